// Stand-in for Expo's native views: the base class, and a view definition's props.
package expo.modules.kotlin.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import expo.modules.kotlin.AppContext
import kotlin.reflect.KClass

open class ExpoView(context: Context, val appContext: AppContext) : FrameLayout(context)

class ViewDefinitionBuilder<T : View>(val type: KClass<T>) {
  val props = mutableMapOf<String, (View, Any?) -> Unit>()

  @Suppress("FunctionName", "UNCHECKED_CAST")
  fun <V> Prop(name: String, body: (T, V) -> Unit) {
    props[name] = { view, value -> body(view as T, value as V) }
  }
}
