// Stand-in for MoEngage in-app's local repository (the MoEngage SDK is served by no registry here): only the log
// tag that the app's helpers read.
package com.moengage.inapp.internal.repository.local

class LocalRepositoryImpl(val tag: String = "InApp_LocalRepositoryImpl")
