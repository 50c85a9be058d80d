// Stand-in for react-native-video's module (npm package only, served by no Maven registry): the two player-view
// lambdas that the app's set-up dispatcher (app.init2.SetupDispatcher) names; with no player there is nothing to do.
package com.brentvatne.react

import com.brentvatne.exoplayer.ReactExoplayerView

object VideoManagerModule {
    @JvmStatic
    fun f(view: ReactExoplayerView) = Unit

    @JvmStatic
    fun d(view: ReactExoplayerView) = Unit
}
