// Stand-in for react-native-gesture-handler's fling gesture handler (npm package only, served by no Maven registry),
// which a set-up dispatcher (app.ui.postactions.ViewActionRunnable) makes fail: this build carries no gesture system,
// so the handler only keeps whether it failed.
package com.swmansion.gesturehandler.core

open class FlingGestureHandler {
    var isFailed = false
        private set

    fun fail() {
        isFailed = true
    }
}
