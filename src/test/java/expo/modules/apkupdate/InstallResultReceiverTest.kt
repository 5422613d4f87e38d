/*
 * Sends InstallResultReceiver broadcasts shaped like a PackageInstaller session result and checks
 * what it does with each. A pending user action starts the enclosed confirmation intent in a new
 * task. A failure, or a missing status, is logged under ApkUpdate. Success does nothing that can
 * be seen.
 */
package expo.modules.apkupdate

import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper.getMainLooper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InstallResultReceiverTest {
  private val app = RuntimeEnvironment.getApplication()

  // As the install session's PendingIntent delivers it
  private fun deliver(status: Int?, extras: Intent.() -> Unit = {}) {
    val intent = Intent(app, InstallResultReceiver::class.java).apply(extras)
    // Passing null leaves the status extra out, which models a result broadcast that has no status
    // at all.
    status?.let { intent.putExtra(PackageInstaller.EXTRA_STATUS, it) }
    app.sendBroadcast(intent)
    // Broadcasts reach the receiver through the main looper, so idling it runs onReceive before
    // the assertions look.
    shadowOf(getMainLooper()).idle()
  }

  @Test
  fun pendingUserActionStartsTheConfirmationInANewTask() {
    val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
    deliver(PackageInstaller.STATUS_PENDING_USER_ACTION) { putExtra(Intent.EXTRA_INTENT, confirm) }
    val started = shadowOf(app).nextStartedActivity
    assertEquals(confirm.action, started.action)
    // A receiver's context has no task, so it can only start the confirmation activity with
    // NEW_TASK. The mask checks that flag whatever other flags are set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
  }

  @Test
  fun failureAndMissingStatusAreLoggedSuccessIsSilent() {
    deliver(PackageInstaller.STATUS_FAILURE) { putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "disk full") }
    deliver(null)
    deliver(PackageInstaller.STATUS_SUCCESS)
    val logged = ShadowLog.getLogsForTag("ApkUpdate").map { it.msg }
    // A failure without a message logs the text null. Success adds no line, and the order of the
    // lines follows the order of the deliveries.
    assertEquals(listOf("install failed: disk full", "install failed: null"), logged)
    assertNull(shadowOf(app).nextStartedActivity)
  }
}
