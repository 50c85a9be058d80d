/*
 * Shows the sign-up review form in Compose and drives account creation from it. FragmentContent
 * collects the review view model's dialog and form-info flows, sends a screen-view analytics event
 * once, and starts three observers. Each step's success starts the next one. A successful
 * consent-id result calls createUser with the passcode and mobile number from the navigation
 * arguments and an optional location from the activity's intent extras. A successful account
 * creation calls callSendUserDeviceInfo, and a successful device-info send sets the shared
 * notification flag and navigates to the dashboard. Loading states show the loading dialog and
 * other states hide it.
 */
package com.brirazo.libs.ui.fragment

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.ReviewScreenInfo
import com.brirazo.libs.models.State
import com.brirazo.libs.ui.screens.FullScreenDialog
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.ReviewScreen
import com.brirazo.libs.ui.viewmodel.BrirazoViewModel
import com.brirazo.libs.ui.viewmodel.ReviewViewModel
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.CreateUserError
import com.tallevel.litecore.models.domain.DeviceLocation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle

/**
 * ReviewViewModel is scoped to this fragment through Koin, while BrirazoViewModel comes from
 * activityViewModels, so the notification flag set here is visible to other fragments of the same
 * activity.
 */
class ReviewDetailsFragment : BaseFragment() {
    val reviewViewModel: ReviewViewModel by viewModel<ReviewViewModel>()
    private val brirazoViewModel: BrirazoViewModel by activityViewModels()
    private val navArgs: ReviewDetailsFragmentArgs by navArgs()

    @Composable
    override fun FragmentContent() {
        // Pan mode shifts the window instead of resizing it, which keeps the focused input visible
        // above the keyboard; the call runs again on every recomposition.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val showAlertDialogState = reviewViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        val userDetailsState = reviewViewModel.reviewInfo.collectAsStateWithLifecycle()
        // Keyed on Unit, so the analytics event and the three observers start once while this
        // content stays composed, not on every recomposition. The observers run in the view's
        // lifecycleScope, so they outlive this effect and stop when the fragment's view is destroyed.
        LaunchedEffect(key1 = Unit) {
            // Read once, when the effect first runs, so the event records whether the form arrived
            // complete ("prefill") or not ("empty") and does not change as the user fills it in.
            val isPrefilled = if (userDetailsState.value.isAllFilled()) "prefill" else "empty"
            // With a null bridge no event is sent and the observers below still start.
            BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                eventType = "screen_view",
                component = "BriraZo|signupdetails",
                action = "$isPrefilled|lite",
                label = "Input personal details page"
            )
            // Each observer launches its own coroutine, so the order of these calls does not order
            // the flow; the sequence comes from each success handler triggering the next request.
            observeConsentId()
            observeAccountCreationState()
            observeSendDeviceInfo()
        }
        // A null dialog state draws nothing, so the view model hides any dialog by emitting null.
        HandleAlertDialog(showAlertDialogState.value)
        ShowUserDetails(userDetailsState)
    }

    @Composable
    fun HandleAlertDialog(dialogState: DialogViewUiState?) {
        dialogState?.let { state ->
            if (state.showFullScreenDialog == true) {
                // The dismiss callbacks are empty, so closing this dialog depends on the view
                // model reacting to one of the button events.
                FullScreenDialog(
                    imageId = state.imageId,
                    title = state.title?.let { stringResource(id = it) },
                    subTitle = state.subTitle?.let { stringResource(id = it) },
                    primaryBtnText = state.btnOneText?.let { stringResource(id = it) },
                    secondaryBtnText = state.btnTwoText?.let { stringResource(id = it) },
                    primaryBtnClickListener = remember(state) {
                        {
                            // remember(state) rebuilds both click lambdas when a new dialog state
                            // arrives, so they carry that state's events; a missing event falls
                            // back to UiEvent.Default.
                            reviewViewModel.reviewUiEvent(
                                state.primaryEvent ?: UiEvent.Default
                            )
                        }
                    },
                    secondaryBtnClickListener = remember(state) {
                        {
                            reviewViewModel.reviewUiEvent(
                                state.secondaryEvent ?: UiEvent.Default
                            )
                        }
                    },
                    dismissClickListener = remember { {} },
                    onDismissRequest = remember { {} },
                )
            } else {
                // The simple dialog has one button, and pressing it sends UiEvent.Default whatever
                // events the state carries; its lambda captures nothing from the state, so
                // remember needs no key.
                DialogView(
                    title = state.title?.let { stringResource(id = it) },
                    subTitle = state.subTitle?.let { stringResource(id = it) },
                    contentDescription = "",
                    positiveButtonText = state.btnOneText?.let { stringResource(id = it) },
                    positiveButtonClickListener = remember {
                        {
                            reviewViewModel.reviewUiEvent(UiEvent.Default)
                        }
                    }
                )
            }
        }
    }

    @Composable
    fun ShowUserDetails(userDetailsState: androidx.compose.runtime.State<ReviewScreenInfo>) {
        // Each callback is remembered without a key, so the same lambda instance is passed on
        // every recomposition and ReviewScreen is not recomposed just because a new lambda was
        // created. The State object itself is passed, so ReviewScreen reads its value.
        ReviewScreen(
            onClickReferralStatus = remember { { reviewViewModel.changeReferralInfoStatus() } },
            onClickTermsNCondition = remember { { reviewViewModel.changeTermsNConditionsStatus() } },
            onClickDontKnowMoreTapped = remember { { reviewViewModel.checkDontKnow(it) } },
            onClickDeclarationTapped = remember { { reviewViewModel.checkDeclaration(it) } },
            updateIncomeFlowData = remember { { reviewViewModel.updateIncomeFlowData(it) } },
            onUpdateFirstNameClicked = remember { { reviewViewModel.updateFirstNameData(it) } },
            onUpdateResidencyStatusID = remember { { reviewViewModel.updateResidencyStatus(it) } },
            updateRelatedPerson = remember { { reviewViewModel.updateRelatedPerson(it) } },
            onUpdateMiddleNameClicked = remember { { reviewViewModel.updateMiddleNameData(it) } },
            onUpdateLastNameClicked = remember { { reviewViewModel.updateLastNameData(it) } },
            onUpdateSectorLevelOneClicked = remember { { reviewViewModel.updateSectorData(it) } },
            userDetailsState,
            selectEmploymentStatus = remember { { reviewViewModel.selectEmploymentStatus(it) } }
        )
    }

    private fun observeAccountCreationState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The state sits inside responseData, which may be null; a null falls to the else
            // branch and only hides the loader.
            reviewViewModel.accCreationState.collectLatest { response ->
                when (response.responseData?.state) {
                    State.LOADING -> {
                        showLoadingDialog()
                    }

                    State.SUCCESS -> {
                        hideLoadingDialog()
                        // Device info is sent only after the account has been created; its result
                        // is handled in observeSendDeviceInfo.
                        reviewViewModel.callSendUserDeviceInfo()
                    }

                    State.ERROR -> {
                        hideLoadingDialog()
                        // Only INVALID_DEVICE_LOGIN leads anywhere. Any other error hides the
                        // loader and leaves the user on the form. The account-link screen gets an
                        // error title and description, closeActivity false, and a two-part
                        // secondary text: the first part in neutral70, the second in red70 with
                        // the extra flag set.
                        if (response.createUserError == CreateUserError.INVALID_DEVICE_LOGIN) {
                            findNavController().navigate(
                                ReviewDetailsFragmentDirections.actionReviewFragmentToAccountLinkFragment(
                                    header = getString(R.string.brirazo_login_token_error_title),
                                    description = getString(R.string.brirazo_login_token_error_description),
                                    closeActivity = false,
                                    primaryCTAText = getString(R.string.brirazo_back_to_super_app),
                                    secondaryCTATextStyle = arrayOf(
                                        StyleRange(
                                            R.string.brirazo_account_need_help,
                                            R.color.neutral70
                                        ), StyleRange(
                                            R.string.brirazo_account_get_support, R.color.red70, true
                                        )
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        hideLoadingDialog()
                    }
                }
            }
        }
    }

    private fun observeConsentId() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If the bridge or its consent flow is null, the coroutine ends at once and no consent
            // result is ever handled.
            BrirazoLiteManager.brirazoLiteSdkBridge?.consentIdFlow?.collectLatest { responseState ->
                when (responseState.state) {
                    State.SUCCESS -> {
                        hideLoadingDialog()
                        val args = navArgs
                        // The consent id is carried in the response's message field.
                        val consentId = responseState.message
                        if (consentId != null) {
                            val intent = requireActivity().intent
                            val extras = intent.extras
                            // createUser runs only when both the consent id and the intent extras
                            // exist; without extras no user is created, but the consent data is
                            // still reset below.
                            if (extras != null) {
                                // Each location value arrives as a string extra. A missing or
                                // non-numeric value becomes null.
                                val latitude = extras.getString("latitude")?.toDoubleOrNull()
                                val longitude = extras.getString("longitude")?.toDoubleOrNull()
                                val accuracy = extras.getString("accuracy")?.toDoubleOrNull()
                                val bearing = extras.getString("bearing")?.toDoubleOrNull()
                                // All four values must parse. For example, latitude "1.35",
                                // longitude "103.8" and a missing accuracy give a null location,
                                // and the user is still created without one.
                                val location = if (latitude != null && longitude != null && accuracy != null && bearing != null) {
                                    DeviceLocation(latitude, longitude, accuracy, bearing)
                                } else null
                                reviewViewModel.createUser(
                                    passcode = args.passcode.toString(),
                                    mobileNumber = args.mobileNumber.toString(),
                                    consentId = consentId,
                                    location = location
                                )
                            }
                        }
                        // Runs after every success, including when createUser was skipped.
                        BrirazoLiteManager.brirazoLiteSdkBridge?.resetConsentFlowData()

                    }

                    State.LOADING -> {
                        showLoadingDialog()
                    }

                    State.ERROR -> {
                        hideLoadingDialog()
                    }

                    else -> {
                        hideLoadingDialog()
                    }
                }
            }
        }
    }

    private fun observeSendDeviceInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            reviewViewModel.callUserDeviceInfo.collectLatest { response ->
                when (response.state) {
                    State.LOADING -> {
                        showLoadingDialog()
                    }

                    State.SUCCESS -> {
                        hideLoadingDialog()
                        // the nav arguments are read here but not used
                        navArgs
                        // Navigation happens only while this fragment is still the current
                        // destination; from any other destination the action would not be found
                        // and navigate would throw.
                        val currentDestId = findNavController().currentDestination?.id
                        if (currentDestId == R.id.reviewDetailsFragment) {
                            // The flag is set on the activity-scoped view model before navigating
                            // away.
                            brirazoViewModel.showNotification.value = true
                            findNavController().navigate(
                                ReviewDetailsFragmentDirections.actionReviewDetailFragmentToDashBoardFragment()
                            )
                        }
                    }

                    else -> {
                        hideLoadingDialog()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nationality is requested once per view creation, outside composition, so recompositions
        // do not request it again.
        reviewViewModel.getNationality()
    }
}
