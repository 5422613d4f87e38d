// Stand-in for Expo's AppContext: what a module reaches of the app.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context

class AppContext(val reactContext: Context?) {
  var currentActivity: Activity? = null
}
