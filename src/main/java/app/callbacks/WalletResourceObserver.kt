/*
 * Reacts to Resource updates for a wallet transactions screen, with the mode chosen at
 * construction deciding which update it handles. Mode 1 fills the transaction list, mode 0 renders
 * balance and verification status, modes 2, 3 and 4 handle pin, payment and contact results, and
 * any other mode handles encrypted AVA responses. It keeps no state of its own: it reads and
 * writes the fragment's binding, adapter, scroll listener, loading dialog and the wallet view
 * model's LiveData. Several branches reset LiveData to success(null) or clear one-shot flags on
 * the received data, so the same event is not acted on twice.
 */
package app.callbacks

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.show
import com.lannotix.data.wallet.ContactData
import com.lannotix.wallet.R
import com.lannotix.wallet.data.TransactionData
import com.lannotix.wallet.data.ValidatePinData
import com.lannotix.wallet.data.WalletData
import com.lannotix.wallet.fragment.WalletRecentTransactionFragment
import com.lannotix.wallet.fragment.WalletRecentTransactionScrollListener
import timber.log.Timber

/**
 * Binding may be null when an update arrives, so view access goes through safe calls; calls on the
 * adapter, the view model and the loading dialog still run in that case.
 */
class WalletResourceObserver(
    private val fragment: WalletRecentTransactionFragment,
    private val mode: Int,
) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (mode) {
            1 -> {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        (resource.data as? TransactionData)?.let { data ->
                            fragment.binding?.refreshContainer?.isRefreshing = false
                            val transactions = data.transactions
                            val binding = fragment.binding
                            // A null transaction list leaves the empty-state layout as it was, but
                            // the adapter below still receives an empty list.
                            if (binding != null && transactions != null) {
                                if (transactions.isEmpty()) {
                                    binding.recentTransactionEmptyLayout.rootLayout.show()
                                } else {
                                    binding.recentTransactionEmptyLayout.rootLayout.hide()
                                }
                            }
                            // removeLoading runs before submitList on every successful update,
                            // including one with an empty list.
                            fragment.adapter.removeLoading()
                            fragment.adapter.submitList(data.transactions ?: emptyList())
                        }
                    }
                    // On error the refresh spinner stops and the message is shown as a long toast;
                    // the list keeps its previous contents, and LOADING changes nothing in this
                    // mode.
                    Resource.Status.ERROR -> {
                        fragment.binding?.refreshContainer?.isRefreshing = false
                        Toast.makeText(fragment.context, resource.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
            0 -> {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Success undoes the error and loading states: the error stub, if
                        // inflated, is hidden, the loading dialog closes and the root layout is
                        // shown.
                        fragment.binding?.stubSomethingWentWrong?.binding?.root?.hide()
                        fragment.hideLoadingDialog()
                        fragment.binding?.rootLayout?.show()
                        // The paging scroll listener is set up only while the fragment is
                        // attached, wallet data has loaded and no transaction data exists yet, so
                        // wallet refreshes after transactions arrive keep the existing listener.
                        if (fragment.activity != null && fragment.walletViewModel.walletLiveData.value?.data != null && fragment.walletViewModel.transactionLiveData.value?.data==null && fragment.walletViewModel.transactionLiveData.value?.data==null) {

                            // clearOnScrollListeners removes every scroll listener on the list,
                            // not only the previous fragment.scrollListener.
                            if (fragment.scrollListener != null) {
                                // Clear already attached listeners before attaching a new one.
                                fragment.binding?.rvTopUpList?.clearOnScrollListeners()
                            }
                            fragment.scrollListener = WalletRecentTransactionScrollListener(fragment)

                            fragment.scrollListener?.let {
                                // The new listener is handed the RecyclerView before being
                                // registered; nothing is attached when binding is null.
                                fragment.binding?.rvTopUpList?.let { it1 -> it.setLayoutManager(it1) }
                                fragment.binding?.rvTopUpList?.addOnScrollListener(it)
                            }

                        }
                        // Setting remote balance
                        fragment.binding?.tvCurrentBalanceNumber?.text =
                            (resource.data as? WalletData)?.currentBalance

                        // true shows the pro label on the premium background and false the lite
                        // label on the basic one; a null flag or data that is not WalletData
                        // leaves the tag unchanged.
                        when ((resource.data as? WalletData)?.userData?.isVerified) {
                            true -> {
                                fragment.binding?.pocketType?.text =
                                    fragment.context?.getRemoteString(R.string.wallet_home_text_common_kyc_status_pro)
                                fragment.binding?.pocketType?.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.white)
                                )
                                fragment.binding?.pocketType?.setBackgroundResource(R.drawable.wallet_premium_tag_bg)
                            }
                            false -> {
                                fragment.binding?.pocketType?.text =
                                    fragment.context?.getRemoteString(R.string.wallet_home_text_common_kyc_status_lite)
                                fragment.binding?.pocketType?.setTextColor(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.color_212124)
                                )
                                fragment.binding?.pocketType?.setBackgroundResource(R.drawable.wallet_basic_tag_bg)
                            }
                            null -> {}
                        }

                        // The flag is cleared on the received WalletData after the snackbar and
                        // analytics event, so a later emission of the same object does not repeat
                        // them.
                        if ((resource.data as? WalletData)?.userData?.showKycVerifiedMessage == true) {
                            fragment.showSnackBar(
                                fragment.context?.getRemoteString(R.string.wallet_top_up_text_toast_kyc_success_message) ?: ""
                            )
                            //track event called upon successful completion of KYC process
                            fragment.analyticsWrapper.trackPocketUpgradeSuccessful("Pocket Home")
                            (resource.data as? WalletData)?.userData?.showKycVerifiedMessage = false
                        }
                        // The alert needs both a blocked pin status and a validation result that
                        // is explicitly false; a null result does not trigger it. Setting the
                        // result to null afterwards keeps the alert from showing again until a new
                        // false result arrives.
                        if ((resource.data as? WalletData)?.isCDCVMPinActive == "CDCVMPinStatusTypeBlocked"
                            && fragment.walletViewModel.validatePinActionLiveData.value?.data?.isPinValidated == false
                        ) {
                            fragment.showNoBriraZoAlert()
                            fragment.walletViewModel.validatePinActionLiveData.value?.data?.isPinValidated =
                                null
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Unless the error is marked handled, the stub's inflate listener is set
                        // again, then the first error inflates the stub and later ones reshow the
                        // inflated view.
                        if (resource.isHandled != true) {
                            fragment.binding?.let { binding ->
                                binding.stubSomethingWentWrong.setOnInflateListener(ViewStubInflateListener(fragment, 0))
                                if (!binding.stubSomethingWentWrong.isInflated) {
                                    binding.stubSomethingWentWrong.viewStub?.inflate()
                                } else {
                                    binding.stubSomethingWentWrong.binding?.root?.show()
                                }
                            }
                        }
                        fragment.hideLoadingDialog()
                        // With a message, the toast is followed by setting walletLiveData back to
                        // success with its last data, or null if none, which replaces the error
                        // state and notifies active observers of that LiveData straight away.
                        if (!resource.message.isNullOrEmpty()) {
                            fragment.showToast(resource.message)
                            fragment.walletViewModel.walletLiveData.value =
                                Resource.success(fragment.walletViewModel.walletLiveData.value?.data)
                        }
                    }
                    // LOADING hides the content behind the loading dialog; the SUCCESS branch
                    // shows the root layout again.
                    Resource.Status.LOADING -> {
                        fragment.binding?.rootLayout?.hide()
                        fragment.showLoadingDialog()
                    }
                    else -> {
                        fragment.hideLoadingDialog()
                    }
                }
            }
            4 -> {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        // Success with data that is not ContactData hides the dialog and then
                        // returns from invoke.
                        val data = resource.data as? ContactData ?: return
                        // Verified users get paymentLiveData reset to success(null); unverified
                        // users, or an unknown status, see the KYC dialog. postValue delivers on
                        // the main thread later, not during this call.
                        if (fragment.walletViewModel.walletLiveData.value?.data?.userData?.isVerified==true){
                            fragment.walletViewModel.paymentLiveData.postValue(Resource.success(null))
                        }else{
                            fragment.showKycDialog()
                        }
                    }
                    // An error shows a fixed toast and resets both the payment and QR scan
                    // LiveData to success(null).
                    Resource.Status.ERROR -> {
                        fragment.showToast("Invalid QR Code")
                        fragment.walletViewModel.paymentLiveData.postValue(Resource.success(null))
                        fragment.walletViewModel.scanQRodeLiveData.postValue(Resource.success(null))
                    }

                    else -> {
                        fragment.hideLoadingDialog()
                    }
                }
            }

            2 -> {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        // The flag is set to null after use, so the saved-profile snackbar shows
                        // once per result object.
                        if ((resource.data as? ValidatePinData)?.isMobileNumberSuccessfullyUpdated == true) {
                            (resource.data as? ValidatePinData)?.isMobileNumberSuccessfullyUpdated =
                                null
                            fragment.showSnackBar(
                                fragment.context
                                    ?.getRemoteString(R.string.wallet_profile_text_toast_profile_saved_successfully) ?: "")
                        }
                    }
                    else -> {
                        fragment.hideLoadingDialog()
                    }
                }
            }
            3 -> {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                    }
                    // Errors in this mode show a fixed toast and reset only paymentLiveData.
                    Resource.Status.ERROR -> {
                        fragment.showToast("Invalid QR Code")
                        fragment.walletViewModel.paymentLiveData.postValue(Resource.success(null))
                    }

                    else -> {
                        fragment.hideLoadingDialog()
                    }
                }
            }

            else -> {
                // The Resource is destructured into status and data; data counts as an AVA
                // response only if it has that type, otherwise it is null.
                val (status, response) = resource
                val data = response as? AVAEncryptedAPIResponse
                when (status) {
                    Resource.Status.SUCCESS -> {
                        // Success and error both close the loading dialog and, when an AVA view
                        // model exists, remove every observer the fragment registered on its
                        // response LiveData, which ends further updates for this flow.
                        fragment.hideLoadingDialog()
                        Timber.d("AVA Resource.Status.SUCCESS ChiperTExt: %s", "")
                        if (data?.ciphertext.isSet()) data?.ciphertext
                        // removing observer after operation finishes with success
                        if(fragment.avaViewModel!=null){
                            (fragment.avaViewModel as AVAEncryptedDataViewModel).getAvaResponse().removeObservers(fragment)
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.hideLoadingDialog()
                        // removing observer after operation finishes with error
                        if(fragment.avaViewModel!=null){
                            (fragment.avaViewModel as AVAEncryptedDataViewModel).getAvaResponse().removeObservers(fragment)
                        }

                    }
                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog(true)
                    }
                    else -> {}
                }

            }
        }
    }
}
