// Stand-in for react-native-screens' screen container (npm package only, served by no Maven registry): the view
// that the app's dispatchers (app.callbacks7.CallbackDispatcher, app.tasks2.TaskRunnable) ask to update its screens;
// it holds no screens here, so an update only lays it out again.
package com.swmansion.rnscreens

import android.content.Context
import android.widget.FrameLayout

open class ScreenContainer(context: Context) : FrameLayout(context) {
    fun performUpdates() {
        requestLayout()
    }
}
