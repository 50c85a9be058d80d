// Stand-in for react-native-screens' fragment wrappers (npm package only, served by no Maven registry): the types
// that the app's set-up dispatcher (app.init2.SetupDispatcher) casts to, with the screen it reads.
package com.swmansion.rnscreens

interface ScreenFragmentWrapper {
    var screen: Screen
}

interface ScreenStackFragmentWrapper : ScreenFragmentWrapper
