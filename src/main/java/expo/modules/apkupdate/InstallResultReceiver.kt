/*
 * Receives the status broadcast from a PackageInstaller session. A status asking for user action
 * launches the confirmation activity carried in the intent. Success is ignored, and any other
 * status is logged with the installer's message.
 */
package expo.modules.apkupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log

/** Shows the system install-confirmation dialog, or reports failure. */
class InstallResultReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    // A missing status extra defaults to STATUS_FAILURE, so it is logged as a failure.
    val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
    when (status) {
      PackageInstaller.STATUS_PENDING_USER_ACTION -> {
        val confirm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        } else {
          @Suppress("DEPRECATION") intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        }
        // With no confirmation intent attached, nothing is started and nothing is logged.
        if (confirm != null) {
          // NEW_TASK is needed because the activity starts from a receiver Context, not an
          // Activity.
          context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
      }
      PackageInstaller.STATUS_SUCCESS -> {
        // Nothing to report on success
      }
      else -> {
        val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        Log.w("ApkUpdate", "install failed: $message")
      }
    }
  }
}
