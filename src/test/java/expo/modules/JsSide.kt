@file:OptIn(ExperimentalCoroutinesApi::class)

package expo.modules

import android.content.Context
import android.os.Looper.getMainLooper
import com.elmerix.tellmate.MainActivity
import com.facebook.react.ReactApplication
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowServiceManager

// The app's React host, through which the JS side reaches the modules.
val Context.host get() = (applicationContext as ReactApplication).reactHost as ExpoReactHost

// Starts MainActivity, with sign-in going to the app's provider, not Robolectric's silent service.
fun startMainActivity(): ActivityController<MainActivity> {
  ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
  return Robolectric.buildActivity(MainActivity::class.java).setup()
}

// What the JS side's promise settles to.
fun Deferred<Any?>.outcome(): Result<Any?> {
  shadowOf(getMainLooper()).idle()
  return getCompletionExceptionOrNull()?.let { Result.failure(it) } ?: Result.success(getCompleted())
}
