// Stand-in for Expo modules' Kotlin core (npm packages only, served by no Maven registry): only the member that the
// app's lambda dispatcher calls. A class component built without a constructor of its own takes the call's arguments
// and builds nothing.
package expo.modules.kotlin.classcomponent

class ClassComponentBuilder {
    companion object {
        @JvmStatic
        fun c(args: Array<Any?>): Any? = Unit
    }
}
