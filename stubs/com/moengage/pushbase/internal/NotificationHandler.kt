// Stand-in for MoEngage push's notification handler (the MoEngage SDK is served by no registry here): only the
// log tag that the app's helpers read.
package com.moengage.pushbase.internal

class NotificationHandler(val tag: String = "PushBase_NotificationHandler")
