/*
 * Reacts to three kinds of LiveData updates for the home screen, chosen by type: type 0 receives
 * the home data Resource, type 1 the plan details Resource, and any other type the currently
 * selected active pass. The branches share state through the fragment's telteZoViewModel: the home
 * branch picks and posts a default selected pass, the plan branch rebinds plan details once they
 * load, and the pass branch refreshes the plan title, referral banner and widget list for that
 * pass. Each branch casts the untyped value itself, so an observer must be registered on LiveData
 * whose value type matches its type.
 */
package app.teltezo.listeners

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.show
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.ui.TelteZoHomeFragment
import com.lannotix.teltezo.ui.TelteZoHomeFragmentDirections
import com.lannotix.teltezo.ui.adapters.LobWidgetListAdapter
import handlers.TypedClickListener

class TelteZoHomeObserver(val fragment: TelteZoHomeFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(resourceObj: Any?) {
        when (type) {
            0 -> {
                val resource = resourceObj as Resource<TelteZoHomeData>
                fragment.apply {
                    // This branches on the status ordinal: 0 (SUCCESS) takes the populated path,
                    // LOADING's the loading path, and every other ordinal the message path.
                    when (resource.status.ordinal) {
                        0 -> {
                            val activePassForUserResponse: List<PassesForUserResponse> = resource.data?.userActivePassWithWidget?.activePass
                                ?: arrayListOf()
                            // With no active pass at all, the user is sent to onboarding instead
                            // of seeing an empty home screen.
                            if (activePassForUserResponse.isEmpty()) {
                                findNavController().navigate(TelteZoHomeFragmentDirections.actionTelteZoHomeFragmentToTelteZoOnboardingFragment())
                            } else {
                                val selectedActivePass: PassesForUserResponse? = telteZoViewModel.userCurrentSelectedActivePass.value
                                // An existing selection wins; otherwise the first pass is used
                                // and, only in that case, posted back to the view model so later
                                // reads see it. postValue delivers asynchronously, so the binding
                                // below uses the local value rather than waiting.
                                val currentSelectedActivePass = selectedActivePass ?: activePassForUserResponse.firstOrNull()
                                if (selectedActivePass == null) {
                                    telteZoViewModel.userCurrentSelectedActivePass.postValue(currentSelectedActivePass)
                                }
                                // Plan details may not have loaded yet, in which case null is
                                // bound here and the type 1 branch rebinds once they succeed.
                                val planDetails: SuperPlusGsheetResponse? = telteZoViewModel.getSuperPlusGsheetLiveData().value?.data
                                bindPlanDetails(currentSelectedActivePass, planDetails)
                                // Tapping the selector hands the current pass and the full active
                                // list to TypedClickListener with code 8.
                                binding?.currentPassSelector?.setOnClickListener(TypedClickListener(fragment, 8, currentSelectedActivePass, activePassForUserResponse))
                                // Purchasable passes are read from the view model's current value
                                // rather than from this resource; an empty or missing list hides
                                // the buy button.
                                val purchasablePasses: List<ActiveUnlimitedPasses> = telteZoViewModel.userUnlimitedActivePassesAndWidget.value?.data?.userActivePassWithWidget?.purchaseablePasses
                                    ?: mutableListOf()
                                if (purchasablePasses.isEmpty()) {
                                    binding?.buyNewPassButton?.setVisibility(View.GONE)
                                }

                                binding?.buyNewPassButton?.setOnClickListener(TelteZoClickListener(0, fragment, currentSelectedActivePass))
                                val referralCouponCode = currentSelectedActivePass?.referralCoupons?.firstOrNull()?.code
                                // The banner is hidden here when the pass has no referral code;
                                // showing it also needs the feature flag, which only the last
                                // branch checks.
                                if (!referralCouponCode.isSet()) {
                                    binding?.cardReferralBanner?.hide()
                                }
                                binding?.containerHome?.show()
                                hideLoadingDialog()
                            }
                        }

                        Resource.Status.LOADING.ordinal -> {
                            binding?.containerHome?.hide()
                            showLoadingDialog(true)
                        }

                        else -> {
                            binding?.containerHome?.show()
                            // On any other status the content stays visible and the error message,
                            // or an empty string when there is none, goes to a snackbar.
                            showSnackBar(resource.message.orEmpty())
                            hideLoadingDialog()
                        }
                    }
                }
            }

            1 -> {
                val planDetailsResource = resourceObj as Resource<SuperPlusGsheetResponse>
                val planDetailsResponse = planDetailsResource.data
                // Loading and error updates for plan details are ignored, leaving whatever was
                // bound before.
                if (Resource.Status.SUCCESS == planDetailsResource.status) {
                    fragment.apply {
                        bindPlanDetails(telteZoViewModel.userCurrentSelectedActivePass.value, planDetailsResponse)
                    }
                }
            }

            else -> {
                // super plus plan changed we have the new active pass
                val activePass = resourceObj as PassesForUserResponse?
                activePass?.let {
                    fragment.apply {
                        // The plan name is a format pattern filled with the pass title, so a
                        // pattern "Using %s" with title "Gold" reads "Using Gold"; nothing changes
                        // while plan details are not loaded.
                        telteZoViewModel.getSuperPlusGsheetLiveData().value?.data?.youAreUsingPlanName?.let { userSelectedPlan ->
                            binding?.tvCurrentPlanTitle?.text = String.format(userSelectedPlan, it.passTitle)
                        }
                        // the referral banner needs the feature flag and a referral code
                        if (context != null) {
                            if (CoreManager.isFlagEnabled("android_enable_superplus_referral_banner") && it.referralCoupons?.firstOrNull()?.code.isSet()) {
                                binding?.cardReferralBanner?.show()
                            } else {
                                binding?.cardReferralBanner?.hide()
                            }
                        }
                        // Only widgets whose supportedPassIds contain this pass's id are kept, and
                        // a widget with null ids is dropped because the check compares against
                        // true. For pass id 7, ids [7, 9] keep the widget and [9] drops it.
                        val widgets = telteZoViewModel.userUnlimitedActivePassesAndWidget.value?.data?.userActivePassWithWidget?.widgets?.filter { widget -> widget.supportedPassIds?.contains(it.passId) == true }?.toCollection(ArrayList())
                        // A fresh adapter replaces the old one on each pass change, with an empty
                        // list when widgets are missing.
                        binding?.rvActivePasses?.adapter = LobWidgetListAdapter(widgets ?: arrayListOf(), fragment)
                        binding?.rvActivePasses?.let { rv ->
                            if ((0 until rv.itemDecorationCount).none { index -> rv.getItemDecorationAt(index) is DividerItemDecoration }) {
                                rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))
                            }
                        }
                    }
                }
            }
        }
    }
}
