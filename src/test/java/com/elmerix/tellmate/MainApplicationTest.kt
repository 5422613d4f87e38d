/*
 * Checks MainApplication's start under Robolectric. onCreate sets the stable release level, forces
 * the accessibility-order flag on and notifies Expo's lifecycle listeners. A warning names only
 * the flags that were read before an override. The React host is built once, when first read, and
 * follows the resumed activity.
 */
package com.elmerix.tellmate

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import expo.modules.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val told = mutableListOf<String>()
  private val listener = object : ApplicationLifecycleListener {
    override fun onCreate(application: Application) { told += "create" }
    override fun onConfigurationChanged(newConfig: Configuration) { told += "configuration" }
  }.also { ApplicationLifecycleDispatcher.listeners += it }

  @After
  fun stopListening() {
    ApplicationLifecycleDispatcher.listeners -= listener
  }

  @Test
  fun appStartAndConfigurationChange() {
    app.onCreate()
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    assertTrue(ReactNativeFeatureFlags.enableAccessibilityOrder())
    app.onConfigurationChanged(Configuration())
    assertEquals(listOf("create", "configuration"), told)
  }

  @Test
  fun warnsOnlyOfFlagsReadBeforeTheOverride() {
    app.onCreate()
    // Clearing the log discards whatever the first start reported. The second start then overrides
    // with nothing read, so it adds nothing. The read at the next step makes the third start log
    // exactly one a11y warning.
    ShadowLog.clear()
    app.onCreate()
    ReactNativeFeatureFlags.enableAccessibilityOrder()
    app.onCreate()
    assertTrue(ShadowLog.getLogsForTag("a11y").single().msg.endsWith("override: enableAccessibilityOrder"))
  }

  @Test
  fun reactHostIsBuiltOnceOnFirstReadAndFollowsTheActivity() {
    // Runs before anything reads reactHost, so no host has been built yet.
    assertEquals(0, ShadowLog.getLogsForTag("ReactHost").size)
    assertSame(app.reactHost, app.reactHost)
    assertEquals(1, ShadowLog.getLogsForTag("ReactHost").size)
    val activity = startMainActivity()
    assertSame(activity.get(), app.host.appContext.currentActivity)
    activity.pause()
    // onHostPause clears currentActivity only when the paused activity is the current one, and
    // here it is.
    assertNull(app.host.appContext.currentActivity)
    // With no activity resumed, current still answers, with null, instead of throwing.
    assertNull(app.host.call("AppIcon", "current"))
  }
}
