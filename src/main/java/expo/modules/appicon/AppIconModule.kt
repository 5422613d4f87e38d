package expo.modules.appicon

import android.content.ComponentName
import android.content.pm.PackageManager
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AppIconModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("AppIcon")

    // Sync: the name of the enabled launcher alias, or null when no alias is enabled.
    Function("current") {
      val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      val pm = context.packageManager
      val launcherPackage = context.packageName
      val base = context.applicationInfo.packageName
      // Only an explicit ENABLED state counts, so an alias left at its manifest default yields
      // null. If several are enabled, the first listed wins.
      aliases(launcherPackage, base).firstOrNull { (_, comp) ->
        pm.getComponentEnabledSetting(comp) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
      }?.first
    }

    // Enables the alias whose name matches `label` (null means "default") and disables all others.
    AsyncFunction("set") { label: String? ->
      val context = appContext.reactContext ?: throw Exceptions.ReactContextLost()
      val pm = context.packageManager
      val launcherPackage = context.packageName
      val base = context.applicationInfo.packageName
      for ((name, comp) in aliases(launcherPackage, base)) {
        // A null label selects the alias named "default"; if no alias matches, all are disabled.
        val state = if (name == (label ?: "default"))
          PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else
          PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        pm.setComponentEnabledSetting(comp, state, PackageManager.DONT_KILL_APP)
      }
    }
  }

  // Returns (name, ComponentName) for each MainActivity* activity alias declared in the manifest.
  private fun aliases(launcherPackage: String, base: String): List<Pair<String, ComponentName>> {
    val context = appContext.reactContext ?: return emptyList()
    // Disabled aliases must be listed too, or they could never be switched back on.
    val flags = PackageManager.GET_ACTIVITIES or PackageManager.GET_DISABLED_COMPONENTS
    return context.packageManager.getPackageInfo(launcherPackage, flags).activities.orEmpty()
      .filter { it.targetActivity != null && it.name.substringAfterLast('.').startsWith("MainActivity") }
      .map { info ->
        // The name comes from the alias class simple name: strip the "MainActivity" prefix,
        // then turn camelCase into kebab-case and lowercase it.
        val suffix = info.name.substringAfterLast('.').removePrefix("MainActivity")
        // "MainActivityDarkBlue" gives "dark-blue"; a bare "MainActivity" alias gives "".
        val name = suffix.replace(Regex("([a-z])([A-Z])"), "$1-$2").lowercase()
        // The component uses the application package, while the lookup above uses the context
        // package.
        name to ComponentName(base, info.name)
      }
  }
}
