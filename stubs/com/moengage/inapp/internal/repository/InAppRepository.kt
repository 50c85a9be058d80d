// Stand-in for MoEngage in-app's repository (the MoEngage SDK is served by no registry here): only the log tag
// that the app's helpers read.
package com.moengage.inapp.internal.repository

class InAppRepository(val tag: String = "InApp_InAppRepository")
