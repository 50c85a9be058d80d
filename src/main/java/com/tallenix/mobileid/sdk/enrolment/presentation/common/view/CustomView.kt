/*
 * Reflection helpers: one asserts that a Class is a View subtype, and the other builds an instance
 * through its Context constructor.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

@SuppressLint("Assert")
fun Class<*>.assertIsView() {
    // This check runs only when JVM assertions are enabled.
    assert(View::class.java.isAssignableFrom(this))
}

// Instantiates the given class through its (Context) constructor
fun <T> getView(context: Context, c: Class<*>): T {
    // Throws if there is no public Context constructor, and the cast to T is unchecked.
    return Class.forName(c.name).getConstructor(Context::class.java).newInstance(context) as T
}
