/*
 * Opens the ValleLiaDetail page for the given FavouriteMember, building the route with
 * withMemberDetail. Both kind values lead to the same navigation, and the result of navigate is
 * returned as Any.
 */
package app.sso.callbacks

import androidx.navigation.NavHostController
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withMemberDetail

class ValleLiaNavAction(
    private val controller: NavHostController,
    private val member: FavouriteMember,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> controller.navigate(SsoPages.ValleLiaDetail.withMemberDetail(member))
            else -> controller.navigate(SsoPages.ValleLiaDetail.withMemberDetail(member))
        }
    }
}
