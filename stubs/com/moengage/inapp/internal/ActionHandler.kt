// Stand-in for MoEngage in-app's action handler (the MoEngage SDK is served by no registry here; the tree holds
// part of it): only the tag that the app's helpers read, under its shrunk name.
package com.moengage.inapp.internal

class ActionHandler(@JvmField val c: String = "InApp_ActionHandler")
