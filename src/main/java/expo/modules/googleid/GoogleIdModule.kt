/*
 * Defines the GoogleId Expo module, whose signIn function asks Android's Credential Manager for a
 * Sign in with Google credential bound to the caller's client ID and nonce. It needs a current
 * activity, turns failures into coded errors, and returns only the ID token string of a Google ID
 * token credential.
 */
package expo.modules.googleid

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.functions.Coroutine
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleIdModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("GoogleId")

    // Sign in by querying Google's sheet and returning a token from it.
    AsyncFunction("signIn") Coroutine { clientId: String, nonce: String ->
      val activity = appContext.currentActivity ?: throw Exceptions.MissingActivity()

      val signIn = GetSignInWithGoogleOption.Builder(clientId).setNonce(nonce).build()
      val request = GetCredentialRequest.Builder().addCredentialOption(signIn).build()

      val response = try {
        // The credential request is made on the main dispatcher
        withContext(Dispatchers.Main) {
          CredentialManager.create(activity).getCredential(activity, request)
        }
      } catch (e: GetCredentialCancellationException) {
        // GetCredentialCancellationException is a subtype of GetCredentialException, so it must be
        // caught first for a closed sheet to report ERR_CANCELLED instead of ERR_GOOGLE.
        throw CodedException("ERR_CANCELLED", "Google's sheet was closed", e)
      } catch (e: GetCredentialException) {
        throw CodedException("ERR_GOOGLE", e.type, e)
      }

      val credential = response.credential
      if (
        credential is CustomCredential &&
          credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
      ) {
        // createFrom parses the credential's data bundle, and only its ID token string is
        // returned.
        return@Coroutine GoogleIdTokenCredential.createFrom(credential.data).idToken
      } else {
        // Any other credential is rejected with its type in the message.
        throw CodedException("ERR_GOOGLE", "unexpected credential ${credential.type}", null)
      }
    }
  }
}
