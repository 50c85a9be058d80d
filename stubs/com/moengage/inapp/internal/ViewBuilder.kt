// Stand-in for MoEngage in-app's ViewBuilder (the MoEngage SDK is served by no registry here; the tree holds part of
// it): only the log tag that the app's helpers read.
package com.moengage.inapp.internal

class ViewBuilder(val tag: String = "InApp_ViewBuilder")
