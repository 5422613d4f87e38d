// Stand-in for Google's sign-in (Play services' credential provider), found through the manifest:
// an unsigned ID token whose aud and nonce claims carry the request's client id and nonce.
package androidx.credentials.playservices

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.*
import androidx.credentials.exceptions.*
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

class CredentialProviderPlayServicesImpl(context: Context) : CredentialProvider {
  companion object {
    // What the next request fails with (a closed sheet, no account); only a test sets it.
    var nextError: GetCredentialException? = null
  }

  /**
   * Always true in this stub, while the real Play services provider reports whether Google Play
   * services is available on the device.
   */
  override fun isAvailableOnDevice() = true

  override fun onGetCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
      executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) {
    val option = request.credentialOptions.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()
    val error = nextError.also { nextError = null } ?: if (option == null) NoCredentialException() else null
    executor.execute {
      if (error != null) return@execute callback.onError(error)
      val claims = JSONObject().put("aud", option!!.serverClientId).put("nonce", option.nonce)
      val token = listOf(JSONObject().put("alg", "none"), claims).joinToString(".", postfix = ".") {
        Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
      }
      val id = option.serverClientId.hashCode().toString()
      callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder().setId(id).setIdToken(token).build()))
    }
  }

  override fun onCreateCredential(context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?,
      executor: Executor, callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) =
    executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

  override fun onClearCredential(request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?,
      executor: Executor, callback: CredentialManagerCallback<Void?, ClearCredentialException>) =
    executor.execute { callback.onResult(null) }
}
