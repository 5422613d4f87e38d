// Stand-in for the module list that Expo's autolinking generates from the app's native modules.
package expo.modules

import expo.modules.appicon.AppIconModule
import expo.modules.googleid.GoogleIdModule
import expo.modules.kotlin.modules.Module
import expo.modules.liquidglass.LiquidGlassModule

object ExpoModulesPackageList {
  fun getModulesList(): List<Class<out Module>> =
    listOf(AppIconModule::class.java, GoogleIdModule::class.java, LiquidGlassModule::class.java)
}
