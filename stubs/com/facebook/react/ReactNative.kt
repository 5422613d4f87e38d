// Stand-ins for React Native's app-side API (its AAR needs Android-only native libraries).
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ExpoModulesPackageList

interface ReactApplication {
  val reactHost: ReactHost
}

interface ReactHost {
  fun onHostResume(activity: Activity?)
  fun onHostPause(activity: Activity?)
}

open class ReactActivity : Activity()

// What React Native's autolinking generates: here, the Expo modules that it links.
class PackageList(application: Application) {
  val packages = ExpoModulesPackageList.getModulesList()
}

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(context: Context) {
    Log.i("ReactNative", "loaded at ${DefaultNewArchitectureEntryPoint.releaseLevel}")
  }
}
