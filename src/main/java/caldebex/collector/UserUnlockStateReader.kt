/*
 * Maps the user-unlocked flag to "1" or "0"; the result is null when userManager() returns null.
 */
package caldebex.collector

class UserUnlockStateReader(val provider: DeviceInfoHolder) : Function1<Unit, String?> {
    override fun invoke(p1: Unit): String? {
        return provider.userManager()?.isUserUnlocked?.let {
            if (it) 1 else 0
        }?.toString()
    }
}
