// Stand-in for Expo's coded errors: the code and message that the JS side's promise rejects with.
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable?) :
  Exception(message, cause)

object Exceptions {
  class ReactContextLost : CodedException("ERR_REACT_CONTEXT_LOST", "The React context is lost", null)

  class MissingActivity : CodedException("ERR_MISSING_ACTIVITY", "No activity is resumed", null)
}
