/*
 * Returns "1" for a demo user, "0" otherwise, or null without a UserManager.
 */
package caldebex.collector

internal class DemoUserCheck(
    private val owner: DeviceInfoHolder,
) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? = owner.userManager?.let {
        (if (it.isDemoUser) 1 else 0).toString()
    }
}
