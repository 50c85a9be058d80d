// Stand-in for MoEngage in-app's campaign evaluator (the MoEngage SDK is served by no registry here): only the
// log tag that the app's helpers read.
package com.moengage.inapp.internal

class Evaluator(val tag: String = "InApp_Evaluator")
