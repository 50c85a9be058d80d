/*
 * Turns Resource values passed to invoke into UI work on MainActivity2, with caseIndex fixing
 * which payload type is expected and which branch runs. Case 0 reacts to user info by showing one
 * of two 2FA dialogs, and case 1 drives progress, error tracking and check-in redirects from a
 * CheckInStatus. Case 2 navigates to a boarding pass from a Pnr, and every other index handles SSO
 * login, logout and forced-logout events. Cases 1 and 2 toggle the activity's progress indicator
 * as statuses arrive. Cases 1, 2 and the SSO case write resource.isHandled to mark a Resource as
 * consumed; case 0 never does.
 */
package app.callbacks4

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.fregments.MoreActionBottomSheetUpcomingOrderDirections
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.tryRun
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.faces.FacesProfile
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.TwoFANonVerifiedGenericDialogListener
import com.lannotix.phoenix.extensions.safeNavigate
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.checkin.model.CheckInStatus
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.webview.WebViewFragmentDirections
import com.lannotix.util.ConstantHelper
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.PaymentViewModel
import app.logout.SingletonFactory
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

/**
 * Being a (Any?) -> Unit, an instance can be passed wherever a one-argument callback is expected;
 * caseIndex is fixed for its lifetime, and because the generic casts are unchecked, pairing an
 * index with a Resource of another payload type only fails later, when the data is read as the
 * wrong class.
 */
class ResourceEventHandler(private val activity: MainActivity2, private val caseIndex: Int) :
    (Any?) -> Unit {

    /**
     * Observer callbacks selected by [caseIndex]; the untyped argument is cast
     * to the Resource payload type of each case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Any?) {
        // Indexes 0, 1 and 2 have their own branches; any other value, negative included, is
        // treated as an SSO client event.
        when (caseIndex) {
            // 0 — user info (UserInfoResponse)
            0 -> {
                // The cast only checks that the argument is a Resource; a null argument throws
                // here.
                val resource = resource as Resource<UserInfoResponse>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Only SUCCESS reaches this check, and the verified flag is read from
                        // preferences when the event arrives, not from the response.
                        if (!activity.iPreferenceHelper2.isUserPhoneNumberVerified) {
                            //2fa popup
                            val username = resource.data?.username
                            // The listener is set on the view model before the dialog is created
                            // and shown; username is null when the SUCCESS resource carries no
                            // data.
                            activity.genericDialogViewModel.genericDialogListener =
                                TwoFANonVerifiedGenericDialogListener(username, activity)
                            GenericDialog.newInstance(GenericDialogUtils.getTwoFANotVerifiedGenericDialogBox(activity))
                                .show(activity.supportFragmentManager, GenericDialog.TAG)
                            Timber.d("deeplink: not isUserPhoneNumberVerified")
                        } else {
                            Timber.d("deeplink: isUserPhoneNumberVerified")
                            activity.showTwoFAVerifiedGenericDialog()
                        }
                    }
                    else -> {}
                }
            }

            // 1 — check-in status (CheckInStatus)
            1 -> {
                // SUCCESS, ERROR and LOADING are handled; any other status does nothing.
                val resource = resource as Resource<CheckInStatus>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Progress is hidden for every SUCCESS, even when the message is unknown
                        // or the resource was already handled.
                        activity.hideProgress()
                        val message = resource.message
                        if (resource.isNotHandled()) {
                            // Only these three messages act, and each sets isHandled only after
                            // its payload proved non-null; an unknown message or a missing payload
                            // leaves the resource unhandled.
                            when (message) {
                                "redirect_to_faces" -> {
                                    val checkInStatus = resource.data
                                    val redirectToFaces = checkInStatus?.redirectToFaces
                                    if (redirectToFaces != null) {
                                        val shouldShowSkip = redirectToFaces.shouldShowSkip
                                        val comingFrom = redirectToFaces.comingFrom
                                        // The list is cast, not copied, so the same object is
                                        // passed on; a null list stays null rather than becoming
                                        // empty.
                                        val facesProfileList: ArrayList<FacesProfile>? =
                                            if (redirectToFaces.facesProfileList != null) redirectToFaces.facesProfileList as ArrayList<FacesProfile> else null
                                        val pnr = redirectToFaces.pnr
                                        val firstName = redirectToFaces.firstName
                                        val lastName = redirectToFaces.lastName
                                        // The five trailing arguments are always null on this
                                        // path.
                                        activity.redirectToFaces(
                                            shouldShowSkip,
                                            comingFrom,
                                            facesProfileList,
                                            pnr,
                                            firstName,
                                            lastName,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                        resource.isHandled = true
                                    }
                                }

                                "fetch_boarding_pass_details" -> {
                                    val checkInStatus = resource.data
                                    val fetchBoardingPassDetails = checkInStatus?.fetchBoardingPassDetails
                                    if (fetchBoardingPassDetails != null) {
                                        val checkInPWADeepLinkRequestModel = fetchBoardingPassDetails.checkInPWADeepLinkRequestModel
                                        // Both the wrapper and its request model must be non-null;
                                        // if either is missing nothing is fetched and isHandled
                                        // stays false.
                                        if (checkInPWADeepLinkRequestModel != null) {
                                            activity.fetchBoardingPassDetails(
                                                checkInPWADeepLinkRequestModel.pnr,
                                                checkInPWADeepLinkRequestModel.lastname,
                                                null,
                                                null
                                            )
                                            resource.isHandled = true
                                        }
                                    }
                                }

                                "launch_PWA_web_fragment" -> {
                                    val checkInStatus = resource.data
                                    val launchPWAWebFragment = checkInStatus?.launchPWAWebFragment
                                    // Only the wrapper is null-checked; its six fields, url
                                    // included, are forwarded as read.
                                    if (launchPWAWebFragment != null) {
                                        val url = launchPWAWebFragment.url
                                        val isBooking = launchPWAWebFragment.isBooking
                                        val isMMBPayment = launchPWAWebFragment.isMMBPayment
                                        val isCheckIn = launchPWAWebFragment.isCheckIn
                                        val isBounce = launchPWAWebFragment.isBounce
                                        val isCheckInConfirmation = launchPWAWebFragment.isCheckInConfirmation
                                        activity.launchPWAWebFragment(
                                            url,
                                            isBooking,
                                            isMMBPayment,
                                            isCheckIn,
                                            isBounce,
                                            isCheckInConfirmation
                                        )
                                        resource.isHandled = true
                                    }
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        activity.hideProgress()
                        val message = resource.message
                        // The raw message, possibly null, goes to analytics; isHandled is neither
                        // checked nor set here, so every ERROR delivery is tracked.
                        activity.analyticsWrapper.trackCheckInErrorPopUp(message)
                        Timber.d("++++")
                    }
                    Resource.Status.LOADING -> {
                        val message = resource.message
                        // Exact string comparison: a LOADING with message forAutoCheckin leaves
                        // progress hidden, while any other message, including null, shows it,
                        // since null != "forAutoCheckin" is true.
                        if (message != "forAutoCheckin") {
                            activity.showProgress()
                        }
                    }
                    else -> {}
                }
            }

            // 2 — booking search result (Pnr)
            2 -> {
                // Unlike case 1, the whole status switch sits inside the destination and handled
                // checks.
                val resource = resource as Resource<Pnr>
                // A null navController gives a null id, which differs from every destination id,
                // so handling continues; on SUCCESS the final else is chosen, but its
                // ?.safeNavigate call then does nothing.
                val currentDestId = activity.navController
                    ?.currentDestination?.id
                // While the boarding-pass screen is current, or once the resource is handled, no
                // status is acted on; the resource is still marked handled at the end, so a Pnr
                // arriving on that screen is consumed without navigating.
                if (currentDestId != R.id.boardingPassFragmentV2 && resource.isNotHandled()) {
                    when (resource.status) {
                        Resource.Status.LOADING -> activity.showProgress()
                        Resource.Status.ERROR -> {
                            activity.hideProgress()
                            // An ERROR does not stop navigation: after hiding progress the
                            // boarding-pass screen is opened through an activity method that takes
                            // no Pnr.
                            activity.openBoardingPassFragment()
                        }
                        Resource.Status.SUCCESS -> {
                            // A SUCCESS with null data skips navigation but still reaches
                            // hideProgress below.
                            resource.data?.let { pnr ->
                                val currentDestId = activity.navController
                                    ?.currentDestination?.id
                                // The action is chosen by the current destination, since a
                                // non-global Navigation action only resolves from the destination
                                // it is declared on: the web view, three listed screens, the order
                                // bottom sheet, and a fallback for all others.
                                if (currentDestId == R.id.webViewFragment) {
                                    val selectedBoardingPass = pnr.getSelectedBoardingPass()
                                    if (selectedBoardingPass != null) {
                                        val navController = activity.navController
                                        if (navController != null) {
                                            // A missing passenger unique or segment key becomes an
                                            // empty string instead of blocking navigation; pnr.pnr
                                            // and the last name are passed as read, with true as
                                            // the last argument.
                                            navController.safeNavigate(
                                                WebViewFragmentDirections
                                                    .actionWebViewFragmentToNavGraphBoardingPassV2Direct(
                                                        selectedBoardingPass.passenger?.unique ?: "",
                                                        selectedBoardingPass.segmentKey ?: "",
                                                        pnr.pnr,
                                                        selectedBoardingPass.passenger?.lastName,
                                                        true
                                                    )
                                            )
                                        } else {
                                            // The same text is logged when the controller is null,
                                            // so this log line alone does not say which of the two
                                            // was missing.
                                            Timber.e("select eBP is null!")
                                        }
                                    } else {
                                        Timber.e("select eBP is null!")
                                    }
                                } else if (currentDestId == R.id.bookingSearchFragment
                                    || currentDestId == R.id.checkInFragmentAccountV2
                                    || currentDestId == R.id.RNFragment
                                ) {
                                    // These three destinations use the graph-level
                                    // NavGraphDirections action.
                                    activity.navController?.safeNavigate(
                                        NavGraphDirections.actionToNavGraphBoardingPass(
                                            pnr.pnr,
                                            pnr.isMultiPax(),
                                            pnr.selectedSegmentKey,
                                            pnr.getSelectedPassengerId(),
                                            pnr.getSelectedPassengerType()
                                        )
                                    )
                                } else if (currentDestId == R.id.orderActionBottomSheet) {
                                    activity.navController?.safeNavigate(
                                        MoreActionBottomSheetUpcomingOrderDirections
                                            .actionBottomSheetToNavGraphBoardingPass(
                                                pnr.pnr,
                                                pnr.isMultiPax(),
                                                pnr.selectedSegmentKey,
                                                pnr.getSelectedPassengerId(),
                                                pnr.getSelectedPassengerType()
                                            )
                                    )
                                } else {
                                    // Fallback for any other destination, including a null one,
                                    // using the main fragment's action.
                                    activity.navController?.safeNavigate(
                                        MainFragmentDirections.actionMainFragmentToNavGraphBoardingPass(
                                            pnr.pnr,
                                            pnr.isMultiPax(),
                                            pnr.selectedSegmentKey,
                                            pnr.getSelectedPassengerId(),
                                            pnr.getSelectedPassengerType()
                                        )
                                    )
                                }
                            }
                            // Runs after every SUCCESS, whichever branch navigated or none did.
                            activity.hideProgress()
                        }
                        else -> activity.hideProgress()
                    }
                }
                // Set even when the guard above skipped all handling, so a later check of this
                // resource sees it as handled.
                resource.isHandled = true
            }

            // SSO client events
            else -> {
                // This branch tests isHandled directly instead of calling isNotHandled().
                val resource = resource as Resource<GlobalApplicationHelper.SsoClientEvents>
                if (!resource.isHandled) {
                    // Marked handled before any work starts, so even if a handler below throws,
                    // this check skips the event on a later delivery of the same Resource.
                    resource.isHandled = true
                    // OnLogin and OnForceLogout are matched by type, OnLogout by equality; null
                    // data falls to the else branch and is only logged.
                    when (val event = resource.data) {
                        is GlobalApplicationHelper.SsoClientEvents.OnLogin -> {
                            val method = (resource.data as? GlobalApplicationHelper.SsoClientEvents.OnLogin)?.method
                            Timber.d("User logged in via: $method")
                            // After login the user properties and home state are reset, then
                            // profile, payment and the avalon client reload; the CNH client
                            // reloads only when PaymentViewModel.isCnhEnabled is true at event
                            // time.
                            activity.updateUserPropreties()
                            activity.homePageViewModel.resetHomePageViewModel()

                            activity.userInfoViewModel.fetchLifeProfileInfo()
                            activity.paymentViewModel.reload()
                            if (PaymentViewModel.isCnhEnabled)
                                activity.cnhClientManager.reload()
                            activity.avalonClientManager.reload()
                        }

                        GlobalApplicationHelper.SsoClientEvents.OnLogout -> {
                            // Logout clears the shared constants first, then home, wallet, orders
                            // and channel state, and finally the launcher badge count through
                            // ShortcutBadger.
                            ConstantHelper.LogoutReset()
                            activity.homePageViewModel.resetHomePageViewModel()
                            activity.homePageViewModel.clearHomePageDataAndResetPreferences()
                            activity.walletHomeViewModel.clearData()
                            tryRun { SingletonFactory(22).invoke() }
                            activity.ordersViewModel.resetOrdersViewModel()
                            activity.channelsViewModel.onUserLogout()
                            ShortcutBadger.removeCount(activity)
                        }
                        is GlobalApplicationHelper.SsoClientEvents.OnForceLogout -> {
                            // Both fields come through a safe cast, so either can be null; they
                            // are logged and sent to analytics as read.
                            val errorCode = (resource.data as? GlobalApplicationHelper.SsoClientEvents.OnForceLogout)?.errorCode
                            val errorMessage = (resource.data as? GlobalApplicationHelper.SsoClientEvents.OnForceLogout)?.errorMessage
                            // The screen name comes from the active fragment's ARG_VISIBLE_VIEW
                            // argument; no active fragment, no arguments, a missing key or an
                            // empty string all yield others.
                            var screenName  = activity.getActiveFragment(activity.supportFragmentManager)?.arguments?.getString("ARG_VISIBLE_VIEW")
                            if (screenName.isNullOrEmpty()) {
                                screenName = "others"
                            }
                            Timber.d("User forceLogout in via: $errorCode")
                            Timber.d("User forceLogout in via: $errorMessage")
                            // errorMessage fills both of the first two parameters, and the last
                            // two are a fixed key and its English text; this branch only logs and
                            // tracks and runs none of the OnLogout cleanup.
                            activity.analyticsWrapper.trackForceLogout(
                                errorMessage,
                                errorMessage,
                                errorCode,
                                screenName,
                                "inactivity_force_logout_dialog_message",
                                "We're sorry. We've logged you out due to inactivity."
                            )
                        }
                        else -> {
                            // Reached for null data or any other event type; the whole Resource is
                            // logged through its string form.
                            Timber.d("Event: $resource")
                        }
                    }

                }
            }
        }
    }


}
