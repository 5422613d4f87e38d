package com.elmerix.tellmate

import com.facebook.react.ReactActivity
import com.facebook.react.ReactApplication

/** The launcher activity; the modules see it while it is resumed. */
class MainActivity : ReactActivity() {
  private val reactHost get() = (application as ReactApplication).reactHost

  override fun onResume() {
    super.onResume()
    reactHost.onHostResume(this)
  }

  override fun onPause() {
    reactHost.onHostPause(this)
    super.onPause()
  }
}
