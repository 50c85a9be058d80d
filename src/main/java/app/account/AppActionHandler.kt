/*
 * Dispatches one of seven account actions chosen by caseIndex, casting the two stored values to
 * the types that case needs. The actions are sharing a public social profile, passing an address
 * to a callback, forwarding a notification to a router's listener, publishing user properties,
 * opening the new-address screen, and submitting or deleting an address. Each invocation reads
 * caseIndex once and runs only its own case. The caller must pair each index with values of the
 * matching types, or the casts throw. Index 0, and any index outside 1 to 7, does nothing and
 * returns Unit.
 */
package app.account

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import com.lannotix.account.models.SocialProfileData
import com.lannotix.account.fragments.PublicSocialProfileV2Fragment
import com.lannotix.analytics.UserProperties
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.model.NotificationModel
import com.lannotix.sso.R
import com.lannotix.sso.account.addresses.view.AddressBookFragmentV2
import com.lannotix.sso.account.addresses.view.AddressBookFragmentV2Directions
import com.lannotix.sso.account.addresses.view.AddressDetailsFragmentV2
import com.lannotix.sso.account.models.ShippingAddressData
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.lannotix.sso.userInfo.model.ShippingScreenAddressInfo
import com.lannotix.util.DeepLinkRouter
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.util.AnalyticBridge
import com.google.android.material.snackbar.Snackbar
import kotlinx.collections.immutable.ImmutableList

/**
 * Runs one of several actions selected by [caseIndex] on the two captured values [first] and [second].
 */
class AppActionHandler(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * The types of first and second depend on caseIndex. Cases 1, 2 and 4 return their call's
     * result, and the rest return Unit.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            1 ->
        {
                val fragment = first as PublicSocialProfileV2Fragment
                // The tap is tracked before sharing, and a profile without userProfileInfo or
                // profileUrl still reaches share, with null.
                fragment.accountAnalytics.trackPublicShareProfileTap()
                fragment.share((second as State<SocialProfileData>).value.userProfileInfo?.profileUrl)
            }
            2 ->
        {
                (first as ((ShippingAddress) -> Unit)).invoke(second as ShippingAddress)
            }
            3 ->
        {
                (first as DeepLinkRouter).listener?.handleNotificationModel(second as NotificationModel)
                // The listener's result is dropped, and Unit is returned even when listener is
                // null and nothing runs.
                Unit
            }
            4 ->
        {
                val userProperties = first as UserProperties
                // The global userProperties is replaced before logging, so the map built for
                // logging and the global value come from the same object.
                GlobalApplicationHelper.userProperties = userProperties
                val bridge = second as AnalyticBridge
                val client: CnhClientManager = bridge.cnhClientManager.value
                client.logUserProperties(GlobalApplicationHelper.getMap(bridge.preferenceHelper.value, userProperties))
            }
            5 ->
        {
                val fragment = first as AddressBookFragmentV2
                val shippingAddress =
                    (second as State<ShippingAddressData>).value.shippingAddress
                // A null address list counts as zero. Nine saved addresses open the details
                // screen, while ten or more show the limit snackbar instead.
                if ((shippingAddress?.size ?: 0) >= 10) {
                    // When binding or its root is null, no snackbar is shown and no navigation
                    // happens either.
                    fragment.binding?.root?.let {
                        Snackbar.make(it, R.string.addresses_max_count_reached, Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    fragment.findNavController()
                        .navigate(AddressBookFragmentV2Directions.actionAddressBookFragmentToAddressDetailsV2Fragment())
                }
                Unit
            }
            6 ->
        {
                (first as AddressDetailsFragmentV2)
                    .addressBookViewModel.submitNewAddress(second as ImmutableList<Nothing>)
                Unit
            }
            7 ->
        {
                val fragment = first as AddressDetailsFragmentV2
                // A preferred address is never deleted: the user sees a snackbar and deleteAddress
                // is not called.
                if ((second as State<ShippingScreenAddressInfo>).value.isPreferred) {
                    fragment.showSnackBar(fragment.getString(R.string.cannot_delete_default_address))
                } else {
                    fragment.addressBookViewModel.deleteAddress()
                }
                Unit
            }
            else -> Unit
        }
    }
}
