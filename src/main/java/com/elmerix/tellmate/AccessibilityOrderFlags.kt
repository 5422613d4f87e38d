package com.elmerix.tellmate

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider

/** Feature-flag override: accessibility order on, every other flag at React Native's default. */
class AccessibilityOrderFlags : ReactNativeFeatureFlagsProvider {
  override fun enableAccessibilityOrder() = true
}
