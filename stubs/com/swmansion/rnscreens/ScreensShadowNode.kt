// Stand-in for react-native-screens' shadow node (npm package only, served by no Maven registry): a layout shadow node
// of React Native (served), whose tag app.callbacks7.CallbackDispatcher resolves to the screen container.
package com.swmansion.rnscreens

import com.facebook.react.uimanager.LayoutShadowNode

class ScreensShadowNode : LayoutShadowNode()
