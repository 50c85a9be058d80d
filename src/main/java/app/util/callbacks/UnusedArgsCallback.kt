/*
 * Wraps a no-argument callback as a two-argument function ignoring both.
 */
package app.util.callbacks

class UnusedArgsCallback<T, V>(private val callback: () -> Unit) : Function2<T, V, Unit> {
    override fun invoke(p1: T, p2: V) {
        callback()
    }

}
