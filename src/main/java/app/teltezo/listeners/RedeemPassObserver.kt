/*
 * Observes the redeem-pass screen's LiveData streams and writes each Resource into the fragment's
 * views. The integer resourceType fixed at construction says which stream this instance serves:
 * gsheet texts (0), user data (1), promo code assignment (2), or any other value for fetching the
 * current promo code. In types 1, 2 and the fetch branch, LOADING shows the fragment's loading
 * dialog, and ERROR, EMPTY and SUCCESS hide it. Both promo code branches attach a
 * RedeemItemClickListener to the redeem button and show the button only when a code is present.
 */
package app.teltezo.listeners

import androidx.lifecycle.Observer
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.teltezo.R
import com.lannotix.teltezo.model.AssignRedemptionModel
import com.lannotix.teltezo.model.RedemptionModel
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.UnlimitedUserDataResponse
import com.lannotix.teltezo.ui.RedeemPassFragment
import com.lannotix.teltezo.ui.RedeemPassEditNameListener

/**
 * resourceType must match the LiveData this observer is attached to. Each branch casts
 * resource.data to that stream's model type, and a mismatched pairing throws ClassCastException.
 */
class RedeemPassObserver(val fragment: RedeemPassFragment, val resourceType: Int) : Observer<Any> {
    override fun onChanged(resource: Any) {
        // This is an unchecked cast, so any value that is not a Resource throws here. After it,
        // the smart cast lets resource.status and resource.data be read.
        resource as Resource<*>
        when (resourceType) {
            // texts from the gsheet
            0 -> {
                // Only SUCCESS with non-null data updates the labels. Every other status,
                // including LOADING and ERROR, leaves the current texts as they are.
                if (resource.status == Resource.Status.SUCCESS) {
                    val data = resource.data as SuperPlusGsheetResponse?
                    if (data != null) {
                        // A null binding skips every label update.
                        fragment.binding?.run {
                            redemptionMessage.text = data.hereYourPromo
                            promoCodeText.text = data.yourPromoCode
                            generateNewCodeButton.text = data.generateNewPromoCode
                            tnc.text = data.tnc
                            faqText.text = data.faq
                            redeemButton.text = data.redeem
                            redeemText.text = data.howToRedeem
                        }
                    }
                }
            }

            // get user data
            1 -> {
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        fragment.showSnackBar(resource.message.orEmpty())
                        fragment.hideLoadingDialog()
                    }

                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog(true)
                    }

                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        val data = resource.data as UnlimitedUserDataResponse?
                        val superPlusData = (fragment.viewModel.getSuperPlusGsheetLiveData().value as Resource<SuperPlusGsheetResponse?>?)?.data
                        val binding = fragment.binding ?: return
                        // The template gets one argument built from a string template. With null
                        // data both parts render as the text null, giving "null null".
                        binding.redemptionGreetingMessage.text = String.format(
                            superPlusData?.sayHi ?: fragment.getString(R.string.ud_hi),
                            "${data?.firstName} ${data?.lastName}"
                        )

                        // The edit control is updated only while fragment.context is non-null.
                        fragment.context?.run {
                            // If the user already has a flight redemption, the edit control is
                            // hidden. Otherwise it is shown and RedeemPassEditNameListener is
                            // attached.
                            if (data?.hasFlightRedemption == true) {
                                binding.edit.hide()
                            } else {
                                binding.edit.run {
                                    show()
                                    setOnClickListener(RedeemPassEditNameListener(fragment))
                                }
                            }
                        }
                    }

                    Resource.Status.EMPTY -> {
                        fragment.showEmptyState()
                        fragment.hideLoadingDialog()
                    }
                    else -> {}
                }
            }

            // assign promocode
            2 -> {
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        fragment.showSnackBar(resource.message.orEmpty())
                        fragment.hideLoadingDialog()
                        // The failure event is tracked with resource.message, which may be null.
                        fragment.analyticsWrapper.trackUnlimitedGenerateNewPromoCodeFailure(resource.message)
                    }

                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog(true)
                    }

                    Resource.Status.SUCCESS -> {
                        val data = resource.data as AssignRedemptionModel?
                        val pass = data?.user?.code ?: ""
                        // This picks the first widget whose title equals the title of the widget
                        // in the fragment's arguments. With no match, widget is null and is still
                        // passed to the listener.
                        val widget = (resource.data as AssignRedemptionModel?)?.promoCode?.widgets?.firstOrNull {
                            it.title == fragment.args.extraLobWidget.title
                        }
                        fragment.binding?.run {
                            // This branch passes 1 as the listener's last argument, while the
                            // fetch branch passes 0.
                            redeemButton.setOnClickListener(
                                RedeemItemClickListener(
                                    widget,
                                    fragment,
                                    1
                                )
                            )
                            promoCode.text = pass
                            if (pass.isNotEmpty()) {
                                redeemButton.show()
                            } else {
                                redeemButton.hide()
                            }
                            // analytics for new promocode generated
                            fragment.analyticsWrapper
                                .trackTelteZoPromoGenerated(pass)
                        }
                        // This call sits outside the run block, so the dialog is hidden even when
                        // binding is null.
                        fragment.hideLoadingDialog()
                    }

                    Resource.Status.EMPTY -> {
                        fragment.showEmptyState()
                        fragment.hideLoadingDialog()
                    }
                    else -> {}
                }
            }

            // get promocode
            else -> {
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        fragment.showSnackBar(resource.message.orEmpty())
                        fragment.hideLoadingDialog()
                        fragment.analyticsWrapper.trackUnlimitedRefreshNewPromoCodeFailure(resource.message)
                    }

                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog(true)
                    }

                    Resource.Status.SUCCESS -> {
                        // In this response the code is nested under promoCode.redemptionCode,
                        // whereas the assign response reads it from user.code.
                        val data = (resource.data as RedemptionModel?)?.promoCode
                        fragment.binding?.run {
                            val pass = data?.redemptionCode?.code ?: ""
                            val widget = data?.widgets?.firstOrNull {
                                it.title == fragment.args.extraLobWidget.title
                            }
                            promoCode.text = pass
                            redeemButton.setOnClickListener(
                                RedeemItemClickListener(
                                    widget,
                                    fragment,
                                    0
                                )
                            )
                            // An empty or missing code keeps the redeem button hidden, as in the
                            // assign branch.
                            if (pass.isNotEmpty()) {
                                redeemButton.show()
                            } else {
                                redeemButton.hide()
                            }
                        }

                        // This runs after the binding block, so it still executes when binding is
                        // null.
                        fragment.hideLoadingDialog()
                    }

                    Resource.Status.EMPTY -> {
                        fragment.showEmptyState()
                        fragment.hideLoadingDialog()
                    }
                    else -> {}
                }
            }
        }
    }
}
