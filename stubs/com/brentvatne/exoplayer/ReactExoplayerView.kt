// Stand-in for react-native-video's player view (npm package only, served by no Maven registry): the type that the
// app's set-up dispatcher (app.init2.SetupDispatcher) casts to. A video player is not rebuilt: it plays nothing.
package com.brentvatne.exoplayer

import android.content.Context
import android.widget.FrameLayout

open class ReactExoplayerView(context: Context) : FrameLayout(context)
