/*
 * Adapts one Function1 object to many unrelated callbacks. Each instance pairs a receiver with an
 * opcode, and invoke casts both the receiver and the incoming value to the types that opcode
 * expects before acting. Most branches react to a Resource emitted by a view model, switching
 * loading dialogs, refresh spinners, stubs and lists on the receiver's binding according to
 * Resource.status. Others forward a String or event to a view model, build request headers, or
 * return a computed value. No state is kept beyond the two constructor values, and effects land on
 * the receiver or on the view models and LiveData it exposes. Callers must pair the opcode with
 * the matching receiver and value types, because each branch uses a hard cast and a mismatch
 * throws ClassCastException.
 */
package app.callbacks3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.account.creditAccount.model.CreditHistoryResponse
import com.lannotix.avalon.client.remote.OmsApiService
import com.lannotix.avalon.client.remote.OmsApiServiceImpl
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.ui.adapters.ContactsController
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment
import com.lannotix.chat.ui.fragment.ChannelsFragment
import com.lannotix.chat.ui.fragment.ChatMembersFragment
import com.lannotix.chat.ui.fragment.ChatWallpaperSelectionFragment
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.chat.ui.fragment.SearchUserFragment
import com.lannotix.chat.util.Utils
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.core.utils.removeWhiteSpaces
import com.lannotix.core.utils.safeNavigate
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesGraphDirections
import com.lannotix.faces.ui.SplashFragment
import com.lannotix.faces.ui.SplashFragmentDirections
import com.lannotix.faces.ui.VerifiedFragment
import com.lannotix.faces.ui.VerifiedFragmentDirections
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.payment.client.repositories.PaymentClientRepository
import com.lannotix.phoenix.extensions.visible
import com.lannotix.postbooking.myorders.FilterOrdersPageFragment
import com.lannotix.galmero.GalmeRoHomepageResponse
import com.lannotix.galmero.GalmeroFragment
import com.lannotix.sso.account.passkey.PasskeyManagementFragment
import com.lannotix.ui.menu.creditAccount.CreditAccountFragment
import com.lannotix.ui.menu.creditAccount.adapter.CreditDetailsAdapter
import com.lannotix.ui.menu.views.RequestCardDetailsFragment
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.ui.fragment.OtpFragment
import com.brirazo.libs.ui.fragment.PassCodeFragment
import com.brirazo.libs.ui.fragment.RecoveryCodeFragment
import com.brirazo.libs.ui.fragment.TopUpFragment
import app.ui.common.SplashInflateListener
import app.dispatch5.DispatchRunnable
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.Clock
import kotlin.math.roundToInt

/**
 * Single-argument callback that routes to one of several handlers, selected by [opcode],
 * acting on [receiver].
 */
class CallbackDispatcher(val receiver: Any?, val opcode: Int) :
    Function1<Any?, Any?> {
    /**
     * Dispatches on opcode and returns Unit from every branch except three: opcode 1 passes back
     * the contact-click handler's result, opcode 11 returns an IntOffset and opcode 22 returns the
     * receiver itself. Any opcode without its own case falls through to the final branch, which
     * expects a FacesMainActivity receiver and a Resource value.
     */
    override fun invoke(value: Any?): Any? {
        when (opcode) {
            1 -> {
                // Returns whatever onContactClicked returns, so the caller sees the adapter
                // callback's result rather than Unit.
                return (receiver as ContactsController).adapterCallbacks.onContactClicked(value as ContactsItem)
            }
            // Treats the value as the passkey identifier string and hands it to the fragment's
            // view model for deletion; a null value fails the cast.
            2 -> {
                (receiver as PasskeyManagementFragment).viewModel.deletePasskey(value as String)
                return Unit
            }
            3 -> {
                // logError is resolved inside the Log scope, so it is called with the
                // PaymentClientManager as its receiver; the exception is then forwarded to the
                // shared ClientException.listener, so global handling runs after logging.
                with(Log) {
                    (receiver as PaymentClientManager).logError(value as ClientException)
                }
                ClientException.listener.invoke(value as ClientException)
                return Unit
            }
            4 -> {
                // Renders the credit history Resource onto the CreditAccountFragment; the bare
                // cast on the next line smart-casts receiver for the rest of the branch.
                val resource = value as Resource<*>
                receiver as CreditAccountFragment
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Success clears both progress indicators, the dialog and pull-to-refresh,
                        // before the list is shown.
                        receiver.hideLoadingDialog()
                        receiver.binding?.refreshLayout?.isRefreshing = false
                        receiver.binding?.transactionList?.show()
                        // A response without data counts as loaded with nothing to show; only this
                        // path sets isTransactionsLoaded, so a populated response keeps the false
                        // value set during LOADING.
                        if ((resource.data as CreditHistoryResponse?)?.data == null) {
                            receiver.isTransactionsLoaded = true
                        } else {
                            (resource.data as CreditHistoryResponse?)?.data?.totalCredits?.let {
                                // The balance header appears only when totalCredits is present; a
                                // null total hides the whole root layout.
                                receiver.binding?.rootLayout?.visibility = View.VISIBLE
                                receiver.binding?.creditBalanceText?.text = it
                            } ?: kotlin.run {
                                receiver.binding?.rootLayout?.visibility = View.GONE
                            }
                            val recyclerView = receiver.binding?.transactionList
                            recyclerView?.apply {
                                // The vertical, non-reversed layout manager is set on every
                                // success, even when collections is null and no adapter gets
                                // attached.
                                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            }
                            val transactionList =
                                (resource.data as CreditHistoryResponse?)?.data?.collections
                            transactionList?.let {
                                recyclerView?.apply {
                                    // A new adapter is built from the collections on each success,
                                    // replacing any earlier list contents.
                                    adapter = CreditDetailsAdapter(it)
                                    addItemDecoration(
                                        DividerItemDecoration(
                                            context,
                                            DividerItemDecoration.VERTICAL
                                        )
                                    )
                                }
                            }
                        }
                        // The empty state shows only when the response lists no credits.
                        receiver.setNoTransactionVisible(
                            (resource.data as CreditHistoryResponse?)?.data?.collections.isNullOrEmpty()
                        )
                    }
                    Status.LOADING -> {
                        // Loading resets the loaded and details flags and hides balance and list,
                        // so stale data is not visible while the request runs.
                        receiver.isTransactionsLoaded = false
                        receiver.binding?.rootLayout?.visibility = View.GONE
                        receiver.isCreditDetailsVisible = false
                        receiver.binding?.transactionList?.hide()
                        // The blocking dialog is skipped during a pull-to-refresh because the
                        // refresh spinner already shows progress; with a null binding the
                        // comparison is null == false, which is false, so no dialog appears then
                        // either.
                        if (receiver.binding?.refreshLayout?.isRefreshing == false) {
                            receiver.showLoadingDialog(true)
                        }
                    }
                    // Errors stop both indicators and set isCreditDetailsVisible to true; the list
                    // and balance keep the hidden state LOADING gave them.
                    Status.ERROR -> {
                        receiver.hideLoadingDialog()
                        receiver.isCreditDetailsVisible = true
                        receiver.binding?.refreshLayout?.isRefreshing = false
                    }
                    else -> {
                    }
                }
                return Unit
            }
            5 -> {
                // Cancels the ByteChannel with the given Throwable only when one was supplied and
                // the channel still accepts writes; a null value or an already closed channel
                // leaves it untouched.
                if (value != null && !(receiver as io.ktor.utils.io.ByteChannel).isClosedForWrite)
                    receiver.cancel(value as Throwable)
                return Unit
            }
            // Fills request headers for the hotel API: an Authorization JWT when it can be built,
            // and a JSON Content-Type on every call.
            6 -> {
                val headers = value as HeadersBuilder
                receiver as OmsApiServiceImpl

                // Division binds tighter than string concatenation, so the token is the
                // environment's API key, a dot, and whole epoch seconds; for example 12345 ms
                // gives 12345 / 1000 = 12, appended as ".12".
                val token =
                    OmsApiService.getHotelAPIKey(receiver.environment) + "." + Clock.System.now()
                    .toEpochMilliseconds() / 1000
                // Without a hotelApiSecret, or when createJWT returns null, no Authorization
                // header is added and only Content-Type is appended.
                receiver.hotelApiSecret?.let { secret ->
                    OmsApiService.createJWT("SHA-256", token, secret)?.let { jwt ->
                        headers.append(HttpHeaders.Authorization, jwt)
                    }
                }
                headers.append("Content-Type", "application/json")
                return Unit
            }
            // Forwards the chosen attachment type string to the view's optional callback; nothing
            // happens when no callback is set.
            7 -> {
                (receiver as ChatInputView).onAttachmentTypeClicked?.invoke(value as String)
                return Unit
            }
            8 -> {
                (receiver as FilterOrdersPageFragment).findNavController().popBackStack()
                return Unit
            }
            // Opens the transfer-points terms through the shared web view bridge only while the
            // dialog has a context; a detached dialog or an unset bridge skips it.
            10 -> {
                (receiver as ChatSendPointsDialogFragment).context?.let { context ->
                    CoreWebViewFragment.webViewModulesBridge?.open(
                        context = context,
                        url = Utils.getTransferPointsTNC(),
                        title = receiver.getString(R.string.transfer_points),
                    )
                }
                return Unit
            }
            11 -> {
                // Converts the swipe offset to an IntOffset on the x axis only, rounding to the
                // nearest pixel: an offset of 12.6 becomes IntOffset(13, 0).
                return IntOffset((receiver as SwipeableState<*>).offset.value.roundToInt(), 0)
            }
            13 -> {
                val resource = value as Resource<*>
                // Routes the splash screen from the current faces step: success hides both error
                // stubs and navigates, error shows the generic failure stub, loading shows the
                // animation, and any other status shows the no-internet stub.
                receiver as SplashFragment
                when (resource.status) {
                    Status.SUCCESS -> {
                        receiver.binding?.stubNoInternetUi?.binding?.root?.hide()
                        receiver.binding?.stubSomethingWentWrong?.binding?.root?.hide()

                        (resource.data as CurrentStep?)?.let { currentStep ->
                            val isCheckInSimplifiedMode =
                                receiver.getFacesViewModel().isCheckInSimplifiedMode

                            // Steps 1 and 2 go to the user's own selfie or passport step only when
                            // the profile belongs to the current user and simplified check-in is
                            // off; otherwise the guest variant is used, so in simplified mode even
                            // the current user takes the guest route.
                            when (currentStep.step) {
                                1 -> {
                                    if (currentStep.facesProfile.isCurrentUser(
                                            currentUserFacesId = receiver.iPreferenceHelper.facesId
                                        ) && !isCheckInSimplifiedMode
                                    ) {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToSelfieStepFragment()
                                        )
                                    } else {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToGuestSelfieStepFragment()
                                        )
                                    }
                                }
                                2 -> {
                                    if (currentStep.facesProfile.isCurrentUser(
                                            currentUserFacesId = receiver.iPreferenceHelper.facesId
                                        ) && !isCheckInSimplifiedMode
                                    ) {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToPassportStepFragment()
                                        )
                                    } else {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToGuestPassportStepFragment()
                                        )
                                    }
                                }
                                // Step 3 asks the view model to repair the profile instead of
                                // navigating.
                                3 -> {
                                    // Flow has corrupted
                                    receiver.getFacesViewModel().fixCorruptedProfile()
                                }
                                4 -> {
                                    // No navigation for this step
                                }
                                // Steps 5 and 6 depend only on whether the profile belongs to the
                                // current user; simplified mode does not change their target.
                                5 -> {
                                    if (!currentStep.facesProfile.isCurrentUser(
                                            currentUserFacesId = receiver.iPreferenceHelper.facesId
                                        )
                                    ) {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToGuestVerificationStepFragment()
                                        )
                                    } else {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToVerificationStepFragment()
                                        )
                                    }
                                }
                                6 -> {
                                    if (!currentStep.facesProfile.isCurrentUser(
                                            currentUserFacesId = receiver.iPreferenceHelper.facesId
                                        )
                                    ) {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToGuestVerifiedFragment()
                                        )
                                    } else {
                                        receiver.findNavController().safeNavigate(
                                            FacesGraphDirections.actionSplashFragmentToVerifiedFragment()
                                        )
                                    }
                                }
                                else -> {
                                    // For any other step, simplified mode sends a non-owner
                                    // straight to the guest selfie step; this check passes false
                                    // as the first argument to isCurrentUser, unlike the other
                                    // calls, and these targets come from SplashFragmentDirections.
                                    if (isCheckInSimplifiedMode && !currentStep.facesProfile.isCurrentUser(
                                            false, receiver.iPreferenceHelper.facesId
                                        )
                                    ) {
                                        receiver.findNavController().safeNavigate(
                                            SplashFragmentDirections.actionSplashFragmentToGuestSelfieStepFragment()
                                        )
                                    } else {
                                        // Otherwise a non-owner starts at the first guest intro,
                                        // while the owner goes to the selfie step in simplified
                                        // mode or to the first intro when it is off.
                                        if (!currentStep.facesProfile.isCurrentUser(
                                                currentUserFacesId = receiver.iPreferenceHelper.facesId
                                            )
                                        ) {
                                            receiver.findNavController().safeNavigate(
                                                SplashFragmentDirections.actionSplashFragmentToFirstGuestIntroFragment()
                                            )
                                        } else {

                                            if (isCheckInSimplifiedMode) {
                                                receiver.findNavController().safeNavigate(
                                                    SplashFragmentDirections.actionSplashFragmentToSelfieStepFragment()
                                                )
                                            } else {
                                                receiver.findNavController().safeNavigate(
                                                    SplashFragmentDirections.actionSplashFragmentToFirstIntroFragment()
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        receiver.binding?.animationView?.hide()
                        receiver.binding?.let { binding ->
                            val stub = binding.stubSomethingWentWrong
                            // The inflate listener is attached before inflate() so it runs when
                            // the stub is first inflated; on later errors the already inflated
                            // root is simply shown again.
                            stub.setOnInflateListener(SplashInflateListener(receiver, 0))
                            if (!stub.isInflated) {
                                stub.viewStub?.inflate()
                            } else {
                                stub.binding?.root?.show()
                            }
                        }
                    }

                    // Loading hides both stubs and shows the animation, so a retry clears any
                    // earlier error screen.
                    Status.LOADING -> {
                        receiver.binding?.stubNoInternetUi?.binding?.root?.hide()
                        receiver.binding?.stubSomethingWentWrong?.binding?.root?.hide()
                        receiver.binding?.animationView?.show()
                    }

                    else -> {
                        // Statuses other than success, error and loading hide the animation and
                        // show the no-internet stub, using the same inflate-once pattern with
                        // listener code 1.
                        receiver.binding?.animationView?.hide()
                        receiver.binding?.let { binding ->
                            val stub = binding.stubNoInternetUi
                            stub.setOnInflateListener(SplashInflateListener(receiver, 1))
                            if (!stub.isInflated) {
                                stub.viewStub?.inflate()
                            } else {
                                stub.binding?.root?.show()
                            }
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Handles the current step on the verified screen; every non-success status,
                // loading included, is only logged as an exception.
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        (resource.data as CurrentStep?)?.let { currentStep ->
                            receiver as VerifiedFragment
                            when (currentStep.step) {
                                -1 -> {
                                    // Step -1 finishes the whole hosting activity, if the fragment
                                    // is still attached to one.
                                    receiver.activity?.finish()
                                }
                                2 -> {
                                    // The no-argument Handler uses the current thread's looper, so
                                    // the DispatchRunnable with code 22 runs only after this
                                    // callback returns, which is after the navigate call below has
                                    // been made.
                                    Handler().post(DispatchRunnable(receiver, 22))
                                    receiver.findNavController().navigate(
                                        VerifiedFragmentDirections.actionVerifiedFragmentToPassportStepFragment()
                                    )
                                }
                                6 -> {

                                    // Step 6 fills both document number fields with the same
                                    // value, empty when no document info exists, then the holder
                                    // name and the cropped document photo.
                                    receiver.binding?.let { binding ->
                                        (resource.data as CurrentStep?)?.let { stepData ->
                                            binding.tvDocNumber.text =
                                                stepData.facesProfile.solleBexInfo?.documentNo ?: ""
                                            binding.tvDocNumber2.text =
                                                stepData.facesProfile.solleBexInfo?.documentNo ?: ""

                                            // The name is the first name plus a space and the last
                                            // name: first name A alone gives "A", while a missing
                                            // first name with last name B gives " B" with a
                                            // leading space.
                                            binding.tvName.text = ((stepData.facesProfile.personalInfo?.firstName
                                                ?: "") + (stepData.facesProfile.personalInfo?.lastName?.let { lastName ->
                                                " $lastName"
                                            } ?: ""))
                                            // The passport image is set only when a cropped bitmap
                                            // exists; otherwise the view keeps its previous image.
                                            stepData.facesProfile.biometricInfo?.croppedDocPhotoBitmap?.let { bitmap ->
                                                receiver.binding?.ivPassport?.setImageBitmap(
                                                    bitmap
                                                )
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Unexpected steps are reported with the step number in the
                                    // message, for example "Wrong Routing 4".
                                    CrashlyticsHolder.logException(Throwable("Wrong Routing " + currentStep.step))
                                }
                            }
                        }
                    }
                    else -> {
                        CrashlyticsHolder.logException(Throwable("wrong state"))
                    }
                }
                return Unit
            }
            // Handles the card-add request state; a null Resource does nothing at all.
            15 -> {
                (value as Resource<*>?)?.let { resource ->
                    (receiver as RequestCardDetailsFragment).let { fragment ->
                        when (resource.status) {
                            Status.ERROR -> {
                                // On error the dialog is closed, a toast is shown, an error
                                // Resource is posted to statusCheckLiveData for observers of that
                                // LiveData, and the page is popped.
                                fragment.hideLoadingDialog()
                                Toast.makeText(
                                    fragment.activity,
                                    fragment.getString(com.lannotix.mobile.R.string.already_added_card_msg),
                                    Toast.LENGTH_SHORT
                                ).show()
                                fragment.creditCardListViewModel.statusCheckLiveData.postValue(
                                    Resource.error()
                                )
                                fragment.onBackPressed()
                            }
                            Status.LOADING -> fragment.showLoadingDialog()
                            else -> {
                                // Every status other than error and loading hides the dialog and
                                // reads a Pair whose first element carries the type and redirect
                                // URL and whose second is an optional message.
                                fragment.hideLoadingDialog()
                                (resource.data as Pair<*, *>?)?.let { pair ->
                                    val type = (pair.first as com.lannotix.sso.bigclick.model.Data?)?.type
                                    // REDIRECT opens the returned URL in the web view bridge and
                                    // stays on this page; nothing opens if the context, URL or
                                    // bridge is missing.
                                    if (type == "REDIRECT") {
                                        fragment.context?.let { context ->
                                            (pair.first as com.lannotix.sso.bigclick.model.Data?)?.redirectUrl?.let { url ->
                                                CoreWebViewFragment.webViewModulesBridge?.open(
                                                    context = context,
                                                    url = url,
                                                    title = fragment.getString(com.lannotix.mobile.R.string.add_card),
                                                )
                                            }
                                        }
                                    } else if (type == "NON-REDIRECT") {
                                        // NON-REDIRECT reports success through the shared LiveData
                                        // with the text SAVED_SUCCESSFULLY and then leaves the
                                        // page; postValue hands the value to the main thread
                                        // asynchronously.
                                        fragment.creditCardListViewModel.statusCheckLiveData.apply {
                                            postValue(
                                                Resource.success(
                                                    "SAVED_SUCCESSFULLY"
                                                )
                                            )
                                        }
                                        fragment.onBackPressed()
                                    } else {
                                        // Any other type, including a null Data or type, toasts
                                        // the Pair's second element, or a fixed fallback text when
                                        // that is null.
                                        fragment.showToast(
                                            pair.second as String?
                                                ?: "Having some issue , please try later"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Submits the entered OTP with the mobile number from the fragment arguments, then
            // records the analytics event; the event is sent whatever the verification outcome.
            16 -> {
                (receiver as OtpFragment).otpViewModel.verifyOtp(
                    receiver.args.mobileNumber, value as String
                )
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "aa_bp_signup_otp",
                    "BriraZo Lite|OTP_verification",
                    "OTP",
                    "Input OTP page"
                )
                return Unit
            }
            // Passes each entered key string straight to the passcode view model.
            17 -> {
                (receiver as PassCodeFragment).viewModel.enterKey(value as String)
                return Unit
            }
            // Forwards the entered recovery code string to the view model.
            18 -> {
                (receiver as RecoveryCodeFragment).viewModel.onRecoveryCode(value as String)
                return Unit
            }
            // Copies the account number string to the clipboard under the label Acc no.
            19 -> {
                (receiver as TopUpFragment).let { fragment ->
                    val clipboard =
                        fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Acc no", value as String)
                    clipboard.setPrimaryClip(clip)
                    // The toast appears only on API 32 and below; newer Android versions show
                    // their own confirmation when content is copied to the clipboard.
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Account Number Copied!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // The copy analytics event is sent on every API level.
                    BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                        "tap",
                        "BriraZo Lite|DuitNow",
                        "copy",
                        "Topup page"
                    )
                }
                return Unit
            }
            20 -> {
                // Same forwarding as opcode 3, but logged under a fixed tag, and it also drops the
                // repository's ssoSubscriptionTask reference.
                val exception = value as ClientException
                Log.e("PaymentClientManager", exception)
                ClientException.listener.invoke(exception)
                (receiver as PaymentClientRepository).ssoSubscriptionTask = null
                return Unit
            }
            21 -> {
                // Renders the homepage Resource; a null value makes the status null, which only
                // hides the loading dialog.
                val resource = value as Resource<*>?
                (receiver as GalmeroFragment).let { fragment ->
                    when (resource?.status) {
                        Status.LOADING -> fragment.showLoadingDialog(true)
                        // On success the parsed list is applied only when parseResponse returns
                        // non-null, but the homepage is shown, the error layout hidden and
                        // refreshing stopped either way.
                        Status.SUCCESS -> {
                            (resource?.data as GalmeRoHomepageResponse?)?.let { response ->
                                val parsedData =
                                    fragment.viewModel.parseResponse(response)
                                parsedData?.let { list ->
                                    fragment.binding?.galmeroHomepage?.setList(list)
                                }
                            }
                            fragment.binding?.let { binding ->
                                binding.galmeroHomepage.show()
                                binding.layoutSomethingWentWrong.root.hide()
                            }
                            fragment.hideLoadingDialog()
                            fragment.binding?.swipeRefreshLayout?.isRefreshing =
                                false
                        }
                        null -> fragment.hideLoadingDialog()
                        else -> {
                            // Error and any other status swap the homepage for the error layout
                            // and show the message, an empty string when the Resource has none.
                            fragment.binding?.let { binding ->
                                binding.galmeroHomepage.hide()
                                binding.layoutSomethingWentWrong.root.show()
                            }
                            fragment.hideLoadingDialog()
                            fragment.showError(resource?.message ?: "")
                            fragment.binding?.swipeRefreshLayout?.isRefreshing =
                                false
                        }
                    }
                }
                return Unit
            }
            22 -> {
                // Ignores the value and returns the receiver cast to WebView; any other receiver
                // type throws.
                return receiver as WebView
            }
            24 -> {
                val resource = value as Resource<*>
                // A Resource already marked handled is dropped, so each action is acted on once
                // even when the LiveData emits the same value to a new observer.
                if (!resource.isNotHandled())
                    return Unit
                (receiver as ChannelsFragment).let { fragment ->
                    (resource.data as Int?)?.let {
                        // Data 0 opens the new-chat options and 1 the friends list; other values
                        // and null open nothing but are still marked handled below.
                        if (it == 0) ChannelsFragment.sendBirdChannelsBridge?.openNewChatMoreOptions(
                            fragment
                        )
                    }
                    (resource.data as Int?)?.let {
                        if (it == 1) ChannelsFragment.sendBirdChannelsBridge?.openFriendsListFragment(
                            fragment
                        )
                    }
                    fragment.channelsViewModel.actionsToChannelsFragmentLiveData.let {
                        // Marks the action handled by posting a copy with isHandled set, so
                        // observers receive a new object; when the LiveData currently holds null,
                        // null is posted.
                        it.postValue(it.value?.copy()?.apply { isHandled = true })
                    }
                }
                return Unit
            }
            // Runs a member search in the fragment's channel only for non-null queries; an empty
            // string is still searched.
            25 -> {
                (value as String?)?.let { searchQuery ->
                    (receiver as ChatMembersFragment).viewModel.searchMembers(
                        receiver.args.channelId,
                        searchQuery
                    )
                }
                return Unit
            }
            26 -> {
                (value as ChatThemeTable?)?.let { theme ->
                    theme.bubbleColor
                    (receiver as ChatWallpaperSelectionFragment).javaClass
                }
                return Unit
            }
            // Shows a close icon at the end of the search field while the query is non-empty and
            // clears all compound drawables when it is empty; the icon also stays off when the
            // fragment has no context.
            27 -> {
                (value as String?)?.let { query ->
                    (receiver as ContactsFragment).let { fragment ->
                        val drawable = if (query.length > 0) {
                            fragment.context?.let { context ->
                                ContextCompat.getDrawable(context, R.drawable.ic_close)
                            }
                        } else {
                            null
                        }
                        fragment.binding?.searchEditText?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, drawable, null
                        )
                        // The query passes through removeWhiteSpaces before reaching
                        // queryLiveData, while the icon decision above uses the raw text, so a
                        // query of only spaces still shows the close icon.
                        fragment.contactsViewModel.queryLiveData.postValue(query.removeWhiteSpaces())
                    }
                }
                return Unit
            }
            // Starts a nickname prefix search; the value must be a non-null String, unlike opcode
            // 25 where null is skipped.
            28 -> {
                (receiver as SearchUserFragment).let { fragment ->
                    (value as String).let { searchQuery ->
                        fragment.viewModel.searchUserNicknameStartsWith(searchQuery)
                    }
                }
                return Unit
            }
            else -> {
                // Fallback for every other opcode: shows the feedback view only when the current
                // step is in FacesMainActivity.stepKeys; null data maps to step -1, so visibility
                // then depends on whether -1 is listed.
                val resource = value as Resource<*>
                (receiver as FacesMainActivity).run {
                    binding.feedback.visible(FacesMainActivity.stepKeys.contains((resource.data as CurrentStep?)?.step ?: -1))
                }
                return Unit
            }
        }
    }
}
