/*
 * Returns the owner's current value on every call and ignores its argument.
 */
package caldebex.collector

internal class ValueProvider(private val owner: ProbeHolder) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? = owner.value
}
