/*
 * Prepares the Android process to run React Native under Expo. onCreate sets the release level,
 * loads React Native, installs the feature-flag overrides and then tells Expo's lifecycle
 * dispatcher the app was created. Configuration changes go to Expo the same way. The React host is
 * built lazily, on first access, from the autolinked package list.
 */
package com.elmerix.tellmate

import android.app.Application
import android.content.res.Configuration
import android.util.Log
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

class MainApplication : Application(), ReactApplication {

  override val reactHost: ReactHost by lazy {
    val packages = PackageList(this).packages
    ExpoReactHostFactory.getDefaultReactHost(
        context = applicationContext,
        packageList = packages,
    )
  }

  override fun onCreate() {
    super.onCreate()
    DefaultNewArchitectureEntryPoint.releaseLevel =
        try {
          // "stable".uppercase() yields "STABLE" for valueOf. A name with no matching constant
          // throws IllegalArgumentException, which falls back to STABLE, so the level is STABLE
          // either way.
          ReleaseLevel.valueOf("stable".uppercase())
        } catch (e: IllegalArgumentException) {
          ReleaseLevel.STABLE
        }
    // The release level was assigned just above, so it is already in place when React Native
    // loads.
    loadReactNative(this)
    // Install the accessibility-order flag overrides; a non-null result means some flags
    // were already read before the override took effect.
    ReactNativeFeatureFlags.dangerouslyForceOverride(AccessibilityOrderFlags())?.let {
      Log.w("a11y", "feature flags read before the accessibility-order override: $it")
    }
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }
}
