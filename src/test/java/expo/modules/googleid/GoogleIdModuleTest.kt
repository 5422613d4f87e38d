/*
 * Checks GoogleId.signIn against the stub credential provider. A resolved token's claims carry the
 * requested client id and nonce. Failures reject with codes: one for no resumed activity, one for
 * a closed sheet, and one for any other credential error, carrying that error's type as the
 * message.
 */
package expo.modules.googleid

import android.util.Base64
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import expo.modules.host
import expo.modules.kotlin.exception.CodedException
import expo.modules.outcome
import expo.modules.startMainActivity
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoogleIdModuleTest {
  private val host = RuntimeEnvironment.getApplication().host

  private fun signIn(clientId: String, nonce: String) = host.callAsync("GoogleId", "signIn", clientId, nonce).outcome()

  /**
   * A resolved call has no exception, so the cast of null throws and fails the test.
   */
  private fun rejection() = signIn("client-1", "n-1").exceptionOrNull() as CodedException

  @Test
  fun signInGivesTheTokenForThatClientAndNonce() {
    startMainActivity()
    val token = signIn("client-1", "n-1").getOrThrow() as String
    // A JWT's second dot-separated part holds the claims as base64url JSON.
    val claims = JSONObject(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE)))
    assertEquals("client-1", claims.getString("aud"))
    assertEquals("n-1", claims.getString("nonce"))
    assertNotEquals(token, signIn("client-2", "n-2").getOrThrow())
  }

  @Test
  fun errorsRejectWithTheirCodes() {
    // Before startMainActivity no activity is resumed, so the module rejects before it asks the
    // provider.
    assertEquals("ERR_MISSING_ACTIVITY", rejection().code)
    startMainActivity()
    // The provider clears nextError on its next request, so each error set here affects exactly
    // one call.
    CredentialProviderPlayServicesImpl.nextError = GetCredentialCancellationException()
    assertEquals("ERR_CANCELLED", rejection().code)
    CredentialProviderPlayServicesImpl.nextError = NoCredentialException()
    val other = rejection()
    // Any other GetCredentialException rejects with ERR_GOOGLE and the exception's type string as
    // the message.
    assertEquals("ERR_GOOGLE" to NoCredentialException().type, other.code to other.message)
  }
}
