/*
 * Returns the fixed version string "4.6.0" and ignores its argument.
 */
package caldebex.collector

internal object VersionNameProvider : (Void?) -> String? {
    override fun invoke(p1: Void?) = "4.6.0"
}
