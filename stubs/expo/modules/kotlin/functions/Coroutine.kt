// Stand-in for Expo's async functions whose body is a coroutine.
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package expo.modules.kotlin.functions

class AsyncFunctionBuilder(val name: String, val into: MutableMap<String, suspend (List<Any?>) -> Any?>)

infix fun <P0, P1, R> AsyncFunctionBuilder.Coroutine(body: suspend (P0, P1) -> R) {
  into[name] = { body(it[0] as P0, it[1] as P1) }
}
