/*
 * Ignores its argument and returns the phone manager's phoneCount as a string.
 */
package caldebex.collector

internal class PhoneCountMapper(
    private val phoneInfo: InputClickListener,
) : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        return (phoneInfo.phoneManager.phoneCount).toString()
    }
}
