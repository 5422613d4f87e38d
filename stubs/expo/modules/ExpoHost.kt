// Stand-ins for Expo's runtime: the lifecycle dispatcher, and the React host that makes the modules
// and plays the JS side's part through its public calls.
package expo.modules

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import com.facebook.react.ReactHost
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import kotlinx.coroutines.*

interface ApplicationLifecycleListener {
  fun onCreate(application: Application) {}
  fun onConfigurationChanged(newConfig: Configuration) {}
}

object ApplicationLifecycleDispatcher {
  val listeners = mutableListOf<ApplicationLifecycleListener>()

  fun onApplicationCreate(application: Application) = listeners.forEach { it.onCreate(application) }

  fun onConfigurationChanged(application: Application, newConfig: Configuration) =
    listeners.forEach { it.onConfigurationChanged(newConfig) }
}

object ExpoReactHostFactory {
  /**
   * Builds a host with no JS runtime, unlike Expo's factory, which creates a React Native host
   * that loads the JS bundle.
   */
  fun getDefaultReactHost(context: Context, packageList: List<Class<out Module>>): ReactHost =
    ExpoReactHost(context, packageList)
}

class ExpoReactHost(context: Context, packageList: List<Class<out Module>>) : ReactHost {
  val appContext = AppContext(context)
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private val modules = packageList.map { type ->
    type.getDeclaredConstructor().newInstance().also { it.appContext = appContext }.definition()
  }.associateBy { it.name }

  init {
    Log.i("ReactHost", "built with ${modules.keys}")
  }

  override fun onHostResume(activity: Activity?) {
    appContext.currentActivity = activity
  }

  override fun onHostPause(activity: Activity?) {
    if (appContext.currentActivity == activity) appContext.currentActivity = null
  }

  fun call(module: String, function: String, vararg args: Any?) =
    module(module).functions.getValue(function)(args.toList())

  // Settles on the main looper, as the JS promise would.
  fun callAsync(module: String, function: String, vararg args: Any?): Deferred<Any?> =
    scope.async { module(module).asyncFunctions.getValue(function)(args.toList()) }

  fun createView(module: String, context: Context): View =
    module(module).view!!.type.java.getConstructor(Context::class.java, AppContext::class.java)
      .newInstance(context, appContext)

  fun setProp(view: View, module: String, prop: String, value: Any?) =
    module(module).view!!.props.getValue(prop)(view, value)

  private fun module(name: String) =
    modules[name] ?: throw CodedException("ERR_MODULE_NOT_FOUND", "no native module $name", null)
}
