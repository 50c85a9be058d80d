// Stand-in for MoEngage in-app's view-engine log tag (the MoEngage SDK is served by no registry here).
package com.moengage.inapp.internal.engine

const val TAG: String = "InApp_ViewEngine"
