/*
 * Lambda that shares an ObjectRef between its kinds. Kind 0 stores a JsonElement into the ref.
 * Kinds 1 and up are screen-stack predicates that compare their argument by identity against
 * whatever the ref currently holds. A predicate therefore excludes a screen only when that exact
 * object is in the ref.
 */
package app.screenstack

class ScreenFilterLambda(
    private val kind: Int,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return storeElement( p1 )
            1 -> return isOtherTransparent( p1 )
            2 -> return isNotTarget( p1 )
        }
        // Any kind above 2 uses differsFromTarget.
        return differsFromTarget( p1 )
    }

    fun storeElement(p0: Any?): Unit {
        ref.element = p0 as kotlinx.serialization.json.JsonElement
    }

    /**
     * True for a stack fragment wrapper that is not the ref's object and whose screen is
     * transparent.
     */
    fun isOtherTransparent(p0: Any?): Any {
        return (p0 as com.swmansion.rnscreens.ScreenStackFragmentWrapper).let {
            com.swmansion.rnscreens.ScreenStack.Companion
            it !== ref.element && it.screen.isTransparent
        }
    }

    fun isNotTarget(p0: Any?): Any {
        return (p0 as com.swmansion.rnscreens.ScreenFragmentWrapper).let {
            com.swmansion.rnscreens.ScreenStack.Companion
            it !== ref.element
        }
    }

    /**
     * Same identity test as isNotTarget.
     */
    fun differsFromTarget(p0: Any?): Any {
        return (p0 as com.swmansion.rnscreens.ScreenFragmentWrapper).let {
            com.swmansion.rnscreens.ScreenStack.Companion
            it !== ref.element
        }
    }
}
