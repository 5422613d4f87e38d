/*
 * Checks AppIcon through the host's JS-side calls. set enables exactly one launcher alias of
 * MainActivity and disables the others, and current names the label of the alias that is enabled.
 */
package expo.modules.appicon

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import expo.modules.host
import expo.modules.outcome
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppIconModuleTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * getOrThrow makes a rejected promise fail the test instead of passing unnoticed.
   */
  private fun set(label: String?) = app.host.callAsync("AppIcon", "set", label).outcome().getOrThrow()

  private fun current() = app.host.call("AppIcon", "current")

  private fun state(alias: String) =
    app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.elmerix.tellmate.MainActivity$alias"))

  @Test
  fun setEnablesOnlyThatAliasAndCurrentNamesIt() {
    set("night")
    assertEquals("night", current())
    assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state("Night"))
    for (alias in listOf("Default", "Alarm", "Confirmed", "Focus", "Party", "Snooze")) {
      assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(alias))
    }
  }

  @Test
  fun nullBeforeAnySetNullLabelIsDefaultUnknownLabelDisablesAll() {
    // No alias has been enabled through the package manager yet, so current finds none to name.
    assertNull(current())
    set(null)
    assertEquals("default", current())
    set("no-such-icon")
    assertNull(current())
    // An unknown label disables every alias, Default included, so none is left enabled and current
    // returns null.
    assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state("Default"))
  }
}
