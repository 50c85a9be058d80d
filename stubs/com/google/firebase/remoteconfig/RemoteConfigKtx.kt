// Stand-in for Firebase Remote Config's Kotlin extension (firebase-config is served by no registry here): the
// instance of the default app, as FirebaseRemoteConfig.getInstance() gives it.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
