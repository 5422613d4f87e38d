package com.elmerix.tellmate

import expo.modules.host
import expo.modules.outcome
import expo.modules.startMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's start: Robolectric creates it from its manifest and starts MainActivity, then the JS
// side calls each module and the answers are printed.
@RunWith(RobolectricTestRunner::class)
class AppLaunch {
  @Test
  fun launch() {
    val activity = startMainActivity().get()
    val host = activity.host
    println("AppIcon.current: ${host.call("AppIcon", "current")}")
    println("AppIcon.set(night): ${host.callAsync("AppIcon", "set", "night").outcome()}")
    println("AppIcon.current: ${host.call("AppIcon", "current")}")
    println("GoogleId.signIn: ${host.callAsync("GoogleId", "signIn", "client-1", "n-1").outcome()}")
    val glass = host.createView("LiquidGlass", activity) as expo.modules.liquidglass.LiquidGlassView
    host.setProp(glass, "LiquidGlass", "cornerRadius", 12f)
    host.setProp(glass, "LiquidGlass", "tint", 0x40FFFFFF)
    println("LiquidGlass: cornerRadius ${glass.cornerRadius} px, tint ${Integer.toHexString(glass.tint)}")
  }
}
