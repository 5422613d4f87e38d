// Stand-in for React Native's feature flags: answered by the provider in force, reads remembered.
package com.facebook.react.internal.featureflags

interface ReactNativeFeatureFlagsProvider {
  fun enableAccessibilityOrder(): Boolean = false
}

object ReactNativeFeatureFlags {
  private var provider: ReactNativeFeatureFlagsProvider = object : ReactNativeFeatureFlagsProvider {}
  private val read = linkedSetOf<String>()

  fun enableAccessibilityOrder() =
    provider.enableAccessibilityOrder().also { read += "enableAccessibilityOrder" }

  // Returns the flags read before this override, or null when none were.
  fun dangerouslyForceOverride(provider: ReactNativeFeatureFlagsProvider): String? {
    this.provider = provider
    return read.joinToString().ifEmpty { null }.also { read.clear() }
  }
}
