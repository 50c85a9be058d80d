// Stand-in for Expo modules' Kotlin core (npm packages only, served by no Maven registry): only the member that the
// app's lambda dispatcher calls. The type lambda hands the Kotlin type it is given on unchanged.
package expo.modules.kotlin.types

import kotlin.reflect.KType

fun a(type: KType): Any? = type
