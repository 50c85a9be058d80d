// Stand-in for react-native-screens' screen (npm package only, served by no Maven registry): only its presentation,
// which the app's set-up dispatcher (app.init2.SetupDispatcher) reads through isTransparent().
package com.swmansion.rnscreens

open class Screen {
    enum class StackPresentation { PUSH, MODAL, TRANSPARENT_MODAL }

    var stackPresentation: StackPresentation = StackPresentation.PUSH

    fun isTransparent(): Boolean = stackPresentation == StackPresentation.TRANSPARENT_MODAL
}
