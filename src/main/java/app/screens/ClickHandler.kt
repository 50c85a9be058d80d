/*
 * Routes a view click to one action chosen by kind, casting the stored target to the type that
 * action needs. Each numbered kind expects its own target type, so a listener built with a
 * mismatched pair fails with a ClassCastException when clicked. The single-argument constructor
 * stores a no-argument function with kind 18, which matches no numbered branch and so reaches the
 * else branch that invokes it; kinds 0 and 13 land there too.
 */
package app.screens

import android.view.View
import android.widget.Toast
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.fragment.ChildMenuFragment
import com.lannotix.phoenix.adapters.SettingsListAdapterListener
import com.lannotix.phoenix.pages.ChatWallpaperPageListener
import com.lannotix.phoenix.pages.MainCheckInPageView
import com.lannotix.phoenix.pages.MascotLoaderPageView
import com.lannotix.phoenix.pages.ModalView
import com.lannotix.phoenix.pages.SelectionPageViewListener
import com.lannotix.sso.account.addresses.AddressBookViewModel
import com.lannotix.sso.account.addresses.AddressViewHolder
import com.lannotix.teltezo.databinding.ItemAvailablePlanBinding
import com.lannotix.teltezo.databinding.ItemPlanInformationBinding
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.ui.NotifyMeBottomSheet
import com.lannotix.teltezo.ui.PassSelectionBottomSheet
import com.lannotix.teltezo.ui.RedeemPassFragment
import com.lannotix.teltezo.ui.SuperplusRefferalFragment
import com.lannotix.teltezo.ui.TelteZoPlanListingFragment
import com.lannotix.teltezo.utils.toAnalyticsEcommerceEventModel

class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    constructor(function: Function0<Any>) : this(function, 18)

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                (target as ChildMenuFragment).requireActivity().onBackPressed()
            }
            2 -> {
                (target as ChatWallpaperPageListener).onSaveButtonClick()
            }
            // When the page has no listener, the click does nothing.
            3 -> (target as MainCheckInPageView).listener?.onSeeAll()
            4 -> {
                (target as MascotLoaderPageView).dismiss()
            }
            // The target itself may be null, in which case nothing closes.
            5 -> {
                (target as ModalView.Dialog?)?.closeDialog()
            }
            6 -> {
                (target as SelectionPageViewListener).onSaveButtonClick()
            }
            7 -> {
                (target as SettingsListAdapterListener).onResetClicked()
            }
            8 -> {
                val nmbsInstance = target as NotifyMeBottomSheet
                // Hides the keyboard before dismissing, using the sheet's context; a missing
                // dialog is skipped.
                UiUtils.hideKeyBoard(nmbsInstance.requireContext())
                nmbsInstance.dialog?.dismiss()
            }
            9 -> {
                (target as PassSelectionBottomSheet).dialog?.dismiss()
            }
            10 -> {
                target as RedeemPassFragment
                // Swaps the no-connection layout back to the main content, then reloads data; a
                // null binding skips the view changes.
                target.binding?.mainContent?.let { target -> target.show() }
                target.binding?.noConnectionLayout?.root?.let { target -> target.hide() }
                val activePass = target.args.extraActivePass
                // A missing pass id becomes 0, and with no offers the promo id passed below is
                // also 0; only the first offer is used.
                val userPlanId = activePass.id ?: 0
                val promoCode = activePass.passOffers?.firstOrNull()

                target.viewModel.getLatestPromoCode(promoCode?.id ?: 0, userPlanId)
                target.viewModel.callGetUserData()
            }
            11 -> {
                target as SuperplusRefferalFragment
                // Tracks the copy before copying the shown referral code and confirming with a
                // short toast.
                target.analyticsWrapper.value.trackUnlimitedReferralCopyClicked()
                CoreUtils.copyMessage(
                    target.requireActivity(), target.binding?.referralCodeText?.text as String
                )
                Toast.makeText(
                    target.context,
                    "copied to clipboard",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            12 -> {
                target as TelteZoPlanListingFragment
                val _selectedActivePassInfo : ActiveUnlimitedPasses? = target.planListingViewModelLazy.selectedPlanLiveData.value
                // Analytics fire only when a plan is selected and converts to an event model; the
                // currency defaults to empty, the pass type name is sent twice and the period is
                // the fixed text Year.
                _selectedActivePassInfo?.toAnalyticsEcommerceEventModel()?.let {
                    target.analytics.trackTelteZoProceedPaymentClicked(
                        it,
                        _selectedActivePassInfo?.priceCurrency ?: "",
                        _selectedActivePassInfo?.priceCents,
                        _selectedActivePassInfo?.name,
                        _selectedActivePassInfo?.passType?.name,
                        "Year",
                        _selectedActivePassInfo?.passType?.name,
                        _selectedActivePassInfo?.purchasableUntil
                    )
                }
                // The purchase call runs even when no plan is selected, passing null.
                target.telteZoViewModel.purchasePlan(_selectedActivePassInfo)
            }
            14 -> {
                target as AddressBookViewModel
                target.fetchAddressList()
            }
            15 -> {
                // The holder's own root click hands the bound address to its listener; when the
                // bound address is null, the click does nothing.
                (target as AddressViewHolder).itemView.performClick()
            }
            // Forwards the click to the row's radio icon, so tapping anywhere on the row acts like
            // tapping the radio itself.
            16 -> {
                (target as ItemAvailablePlanBinding).ivRadioSelection.callOnClick()
            }
            // Same forwarding for the plan information row's radio icon.
            17 -> {
                (target as ItemPlanInformationBinding).ivRadioSelection.callOnClick()
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
