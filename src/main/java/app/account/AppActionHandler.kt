package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.fragments.EditSocialProfileV2Fragment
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
import app.serialization.descriptors.SealedSerialDescriptorBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Runs one of several actions selected by [caseIndex] on the two captured values [first] and [second].
 */
@OptIn(InternalSerializationApi::class)
class AppActionHandler(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * The types of first and second depend on caseIndex. Cases 1, 2 and 4 return their call's
     * result, the default returns a descriptor, and the rest return Unit.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 ->
        {
                val deletedImage = first as MutableState<EditSocialProfileViewModel.ImageType?>
                // Clearing the state after deletion means repeat calls do nothing until a new
                // image is set.
                deletedImage.value?.let {
                    val fragment = second as EditSocialProfileV2Fragment
                    fragment.viewModel.deleteImage(it)
                    deletedImage.value = null
                }
                Unit
            }
            1 ->
        {
                val fragment = first as PublicSocialProfileV2Fragment
                fragment.accountAnalytics.trackPublicShareProfileTap()
                // A null profile url is passed to share as is.
                fragment.share((second as State<SocialProfileData>).value.userProfileInfo?.profileUrl)
            }
            2 ->
        {
                (first as ((ShippingAddress) -> Unit)).invoke(second as ShippingAddress)
            }
            3 ->
        {
                (first as DeepLinkRouter).listener?.handleNotificationModel(second as NotificationModel)
                Unit
            }
            4 ->
        {
                val userProperties = first as UserProperties
                GlobalApplicationHelper.userProperties = userProperties
                val bridge = second as AnalyticBridge
                // User properties are stored globally before being logged, so the logged map comes
                // from the same values plus preferences.
                val client: CnhClientManager = bridge.cnhClientManager.value
                client.logUserProperties(GlobalApplicationHelper.getMap(bridge.preferenceHelper.value, userProperties))
            }
            5 ->
        {
                val fragment = first as AddressBookFragmentV2
                val shippingAddress =
                    (second as State<ShippingAddressData>).value.shippingAddress
                // A null list counts as 0. For example, 9 addresses opens the add form, while 10
                // shows the limit snackbar.
                if ((shippingAddress?.size ?: 0) >= 10) {
                    // With no binding, the limit is hit silently.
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
                // A preferred address is never deleted here. Only a snackbar is shown.
                if ((second as State<ShippingScreenAddressInfo>).value.isPreferred) {
                    fragment.showSnackBar(fragment.getString(R.string.cannot_delete_default_address))
                } else {
                    fragment.addressBookViewModel.deleteAddress()
                }
                Unit
            }
            else ->
        {
                val serialName = first as String
                val serializer = second as SealedClassSerializer<*>
                // This builds a sealed polymorphic descriptor named serialName, with entries
                // supplied by the serializer's builder.
                buildSerialDescriptor(
                    serialName,
                    PolymorphicKind.SEALED,
                    builder = SealedSerialDescriptorBuilder(serializer, 0)
                )
            }
        }
    }
}
