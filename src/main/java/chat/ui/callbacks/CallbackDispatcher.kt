/*
 * Routes a one-argument callback to one of many screen handlers chosen by an integer case id, so a
 * single class can serve for chat, search, orders, rewards, identity-match and password screens.
 * The constructor fixes caseId, a receiver in target and an extra value in arg. invoke casts p1,
 * target and arg to the types that case expects, acts on them and mostly returns Unit. Cases 7, 8,
 * 12 and 13 react to Resource<CurrentStep> status changes: they toggle loading views, inflate
 * error stubs, show a blocking dialog or navigate to the next step, and case 12 hands off to
 * handleGuestMatchStatus. The caller must pair each caseId with matching target and arg types, or
 * the first cast that does not fit fails.
 */
package chat.ui.callbacks

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.lannotix.bigrewards.zenlaLinHistory.adapter.RecentTransactionAdapter
import com.lannotix.bigrewards.zenlaLinHistory.data.PointTransactionModel
import com.lannotix.chat.R as ChatR
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.chat.databinding.FragmentChatWallpaperPreviewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.ChatWallpaperTable
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.ui.fragment.ChatWallpaperPreviewFragment
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.viewmodel.MemberListViewModel
import com.lannotix.chat.viewmodel.toGroupMembers
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.hasDestination
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setHeight
import com.lannotix.core.utils.show
import com.lannotix.core.utils.tryRun
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.R as FacesR
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.FragmentStepMatchFailedBinding
import com.lannotix.faces.databinding.FragmentStepMatchLoadingBinding
import com.lannotix.faces.databinding.FragmentStepMatchSucessBinding
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.MatchStepFragment
import com.lannotix.faces.ui.steps.MatchStepFragmentDirections
import com.lannotix.faces.ui.steps.PassportStepFragment
import com.lannotix.faces.ui.steps.PassportStepFragmentDirections
import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.MatchStepGuestFragmentDirections
import com.lannotix.faces.ui.stepsGuest.PassportStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.PassportStepGuestFragmentDirections
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.mobile.R as MobileR
import com.lannotix.mobile.databinding.FragmentForgetPasswordBinding
import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.widgets.ItemListView
import com.lannotix.phoenix.extensions.hide as hideView
import com.lannotix.phoenix.extensions.show as showView
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.pages.ChatWallpaperData
import com.lannotix.phoenix.pages.FacesErrorPageView
import com.lannotix.phoenix.utils.IconData
import com.lannotix.rn.RNFragment
import com.lannotix.rn.RnHelper
import com.lannotix.ui.sso.ForgetPasswordFragment
import com.lannotix.universalsearch.adapters.RecentSearchAdapter
import com.lannotix.universalsearch.databinding.FragmentInitialSearchBinding
import com.lannotix.universalsearch.ui.InitialSearchFragment
import com.lannotix.universalsearch.ui.SearchResultFragment
import com.lannotix.universalsearch.UniversalSearchViewModel
import com.lannotix.universalsearch.data.RecentSearch
import androidx.lifecycle.ViewModelProvider
import com.brirazo.libs.models.CreateUserResponse
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.ui.viewmodel.ReviewViewModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.moengage.inbox.core.model.InboxMessage
import app.vallelia.DialogClickListener
import app.faces2.ErrorStubInflateListener
import timber.log.Timber

// A Function1 whose behaviour is chosen by [caseId]; [target] and [arg] are the values the chosen callback works on.
class CallbackDispatcher(val caseId: Int, val target: Any?, val arg: Any?) : Function1<Any?, Any?> {
    /**
     * Most cases return Unit. Any caseId outside 0-28 falls to the last branch, so a wrong id
     * fails on that branch's casts.
     */
    override operator fun invoke(p1: Any?): Any? = when (caseId) {
        // Case 0 takes the typed query in p1 and a MutableState of the view type in arg. It logs
        // the tap with the channel's custom type, switches to the search view once the query has
        // more than two characters, and clears the results when the query is empty.
        0 -> {
            val q: String = p1 as String
            val t: ChatFragmentV6 = target as ChatFragmentV6
            // The channel is null while the LiveData holds no value or no data. In that case
            // (channel?.customType).toString() yields the text "null", and that text is what gets
            // tracked.
            val channel: GroupChannel? = t.chatViewModel.channelLiveData.value?.data
            t.trackTapEventOnSearch(
                (channel?.customType).toString(),
                q
            )
            // toCharArray().size equals the query length. "abc" (3) switches to SEARCH, while "ab"
            // (2) leaves the view type unchanged, because the test is strictly greater than two.
            if (q.toCharArray().size > 2) {
                (arg as MutableState<ChatFragmentV6.ViewType>).value = ChatFragmentV6.ViewType.SEARCH
            }
            (q.length == 0).apply {
                if (this) {
                    t.chatViewModel.clearSearchList()
                }
            }
            Unit
        }

        // Case 1 applies a chosen wallpaper row from p1 to the preview page, with arg holding the
        // list of option models shown beside it. A null row does nothing.
        1 -> {
            val m: ChatWallpaperTable? = p1 as ChatWallpaperTable?
            if (m != null) {
                val t: ChatWallpaperPreviewFragment = target as ChatWallpaperPreviewFragment
                val binding: FragmentChatWallpaperPreviewBinding? = t.binding

                // The fragment fields are set inside this apply. If the binding or its page view
                // is null, wallpaperUrl and wallpaperId are not updated either.
                binding?.wallpaperPreviewPageView?.apply {
                    // The url and id are stored on the fragment before the page data is built, so
                    // later reads of these fields match the preview. A null url is stored as the
                    // text "null" through toString.
                    t.wallpaperUrl = m.url.toString()
                    t.wallpaperId  = m.id
                    // This runs before t.previewBubbles is read below, so the page receives the
                    // bubble list as it stands after this call.
                    t.removeDuplicateBubbles()

                    // IconData receives the raw url, two -1 values and the chat placeholder
                    // drawable by position. The fragment itself goes last into ChatWallpaperData.
                    setWallpaperData(
                        ChatWallpaperData(
                            IconData(
                                null,
                                m.url,
                                -1,
                                -1,
                                ChatR.drawable.ic_chat_settings_placeholder
                            ),
                            arg as MutableList<ItemListView.Model>?,
                            t.previewBubbles,
                            t
                        )
                    )
                }
            }
            Unit
        }

        // Case 2 handles a tap on a notification row. It tracks the tap, opens the row's deeplink
        // when one is set, and passes the matching inbox message to the inbox view model.
        2 -> {
            val item: ChatLandingPageView.ItemAvatarHeaderSubTextData =
                p1 as ChatLandingPageView.ItemAvatarHeaderSubTextData
            val t =  target as MainChatFragmentV2

            t.chatAnalytics.trackTapEventOnNotificationItemClick(item.id.toString())
            // Null and empty redirections skip only the deeplink. The inbox lookup below still
            // runs for them.
            if (!item.redirection.isNullOrEmpty()) {
                // bridge is nullable, so when it is not set the deeplink is skipped without any
                // error.
                MainChatFragmentV2.bridge?.openDeeplink(
                    target as MainChatFragmentV2,
                    item.redirection
                )
            }
            // A message matches when its id's string form equals the row id. If several messages
            // share that id, firstOrNull takes the earliest in list order. With no match,
            // onMessageClicked is not called.
            val selectedMessage =
                  (arg as State<List<InboxMessage>>)
                    .value
                    .firstOrNull { it.id.toString() == item.id }
            selectedMessage?.let {
                t.moEngageInboxViewModel.onMessageClicked(it)
            }
            Unit
        }

        // Case 3 handles the encrypted chat response. On SUCCESS or ERROR it opens the chat
        // through RnHelper.bridge and then removes the fragment's observers from that response.
        // LOADING and any other status do nothing.
        3 -> {
            val resource: Resource<AVAEncryptedAPIResponse> = p1 as Resource<AVAEncryptedAPIResponse>
            object {
                fun invoke(p1: Any?): Any? {
                    val self = this@CallbackDispatcher.target as RNFragment

                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The format argument is an empty string, so this log line never
                            // contains the ciphertext.
                            Timber.d(
                                "AVA Resource.Status.SUCCESS ChiperTExt: %s",
                                ""
                            )
                            // SUCCESS must carry data, because data is read with !! and a null
                            // value throws NullPointerException. When isSet reports the ciphertext
                            // as not set, an empty string is sent instead.
                            val cipher =
                                if (resource.data!!.ciphertext.isSet())
                                    resource.data!!.ciphertext
                                else
                                    ""

                            // With no context, nothing opens, but the observers below are still
                            // removed. The second argument is arg as a String, or "" when arg is
                            // null.
                            self.context?.let { ctx ->
                                 RnHelper.bridge?.openAVAChat(
                                    ctx,
                                    cipher,
                                    (arg as String?)
                                        ?: ""
                                )
                            }

                            // Removing the fragment's observers right after the first SUCCESS or
                            // ERROR means later emissions of this response no longer reach them,
                            // so the chat is not opened again by them.
                            self.avaEncryptedDataViewModel.getAvaResponse()
                                .removeObservers(self)
                        }

                        // On ERROR the chat opens with an empty cipher and an empty second
                        // argument, and arg is not used.
                        Resource.Status.ERROR -> {
                            self.context?.let { ctx ->
                                 RnHelper.bridge?.openAVAChat(ctx, "", "")
                            }
                            self.avaEncryptedDataViewModel.getAvaResponse()
                                .removeObservers(self)
                        }

                        else -> Unit
                    }
                    return Unit
                }
            }.invoke(p1)
        }

        // Case 4 ignores p1. It sets accCreationState to a CreateUserResponse whose status is
        // SUCCESS, with null as the second value and arg as the third.
        4 -> {
            (target as ReviewViewModel).accCreationState.value =
                CreateUserResponse(
                    ResponseData(com.brirazo.libs.models.State.SUCCESS),
                    null,
                    arg as String?
                )
            Unit
        }

        // Case 6 calls the community search focus handler only when focus is gained while the
        // Boolean flag in arg is still false. The flag then blocks later calls until other code
        // resets it.
        6 -> {
            if ((p1 as FocusState).isFocused &&
                !(arg as MutableState<Boolean>).value
            ) {
                // The flag is set before the handler runs, so a focus event raised during
                // onSearchCommunityFocus sees true and does not call it again. arg is already
                // smart-cast from the condition above.
                arg.value = true
                val t = target as ChatNavigation
                t.onSearchCommunityFocus()
            }
            Unit
        }

        // Case 7 drives the match step from a Resource<CurrentStep>. LOADING and SUCCESS adjust
        // the loading views; SUCCESS also routes by data.step and refreshes the images on the
        // binding in arg. ERROR picks a dialog, a failed-screen navigation or an error stub by
        // message text. NETWORK_NOT_CONNECTED shows the no-internet stub.
        7 -> {
            val r: Resource<CurrentStep> = p1 as Resource<CurrentStep>
            val t: MatchStepFragment = target as MatchStepFragment

            when (r.status) {
                Resource.Status.SUCCESS -> {
                    // Both inline loading layers are hidden on every SUCCESS, even one with null
                    // data, before any routing.
                    t.hideLoadingContent()
                    t.hideLoadingIndicator()

                    // With null data no routing happens, but the image refresh below still runs
                    // and passes null bitmaps.
                    r.data?.let {
                        (t.matchBinding as? FragmentStepMatchLoadingBinding)?.photoPassport?.show()

                        // On the failed layout, LOADING shows progress as a dialog (see that
                        // branch), so SUCCESS dismisses it here.
                        if (t.matchBinding is FragmentStepMatchFailedBinding) {
                            t.hideLoadingDialog()
                        }

                        // Step values work as follows: -1 finishes the activity, 1 opens the
                        // selfie step, 2 the passport step, 3 the loading destination (failed
                        // layout only), 4 updates the loading caption, and 5 opens success. Any
                        // other value is logged rather than thrown.
                        when (it.step) {
                            -1 -> {
                                // activity is null when the fragment is not attached, and then
                                // nothing finishes.
                                t.activity?.finish()
                            }

                            1 -> {
                                t.findNavController().navigate(
                                    MatchStepFragmentDirections.actionMatchStepFragmentToSelfieStepFragment()
                                )
                            }

                            2 -> {
                                t.findNavController().navigate(
                                    MatchStepFragmentDirections.actionMatchStepFragmentToPassportStepFragment()
                                )
                            }

                            3 -> {
                                // Step 3 navigates only from the failed layout. With any other
                                // binding it has no effect.
                                if (t.matchBinding is FragmentStepMatchFailedBinding) {
                                    t.findNavController().navigate(
                                        MatchStepFragmentDirections.actionMatchStepFragmentSelfLoading()
                                    )
                                }
                            }

                            4 -> {
                                val b = t.matchBinding

                                if (b is FragmentStepMatchLoadingBinding) {
                                    // The display name is passed as is, and may be null when
                                    // personalInfo is null.
                                    b.photoPassport.updateLoadingText(
                                        it.facesProfile.personalInfo?.displayName
                                    )
                                }
                            }

                            5 -> {
                                // Step 5 navigates only when matchBinding is the loading layout,
                                // because the shared-element pairs need its photoPassport and
                                // stepMatchLoadingContent views. With any other layout step 5 does
                                // nothing.
                                val binding =
                                      t.matchBinding as? FragmentStepMatchLoadingBinding

                                binding?.let {
                                    // Each view is paired with a transition name from resources.
                                    // The destination can then treat these views as shared
                                    // elements when it opens.
                                    val extras = FragmentNavigatorExtras(
                                        it.photoPassport to t.getString(
                                            FacesR.string.transition_matching
                                        ),
                                        it.stepMatchLoadingContent to t.getString(
                                            FacesR.string.transition_matching_parent_1
                                        )
                                    )
                                    // The verified-route action is used only when the nav graph
                                    // contains verifiedFragment and simplified check-in mode is
                                    // off. Otherwise the plain success action is used, with the
                                    // same extras.
                                    if (
                                        t.findNavController().hasDestination(FacesR.id.verifiedFragment) &&
                                        !t.viewModel.isCheckInSimplifiedMode
                                    ) {
                                        t.findNavController().navigate(
                                            MatchStepFragmentDirections
                                                .actionMatchStepFragmentSelfSuccessFromVerified(),
                                            extras
                                        )
                                    } else {
                                        t.findNavController().navigate(
                                            MatchStepFragmentDirections
                                                .actionMatchStepFragmentSelfSuccess(),
                                            extras
                                        )
                                    }
                                }
                            }

                            else -> {
                                // An unknown step is reported as a non-fatal Throwable that names
                                // the step, for example "wrong routing! to 6" for step 6. The
                                // screen stays where it is.
                                CrashlyticsHolder.logException(
                                    Throwable(
                                        "wrong routing! to " + it.step
                                    )
                                )
                            }
                        }
                    }

                    // arg is the binding fixed when this dispatcher was built, so it may differ
                    // from t.matchBinding. Its images are refreshed on every SUCCESS, whatever the
                    // step.
                    val binding =
                          (arg as ViewDataBinding?)

                    // The bitmaps come through null-propagating calls, so missing data, profile
                    // parts or biometric info pass null to the setters. A binding of any other
                    // type, or null, is left as is.
                    when (binding) {
                        is FragmentStepMatchLoadingBinding -> {
                            binding.photoPassport.setPhotoImage(
                                r.data?.facesProfile?.biometricInfo?.livePhotoBitmap
                            )

                            binding.photoPassport.setPassportImage(
                                r.data?.facesProfile?.biometricInfo?.croppedDocPhotoBitmap
                            )
                        }

                        is FragmentStepMatchFailedBinding -> {
                            // The failed layout shows the current errorCount, which the
                            // photo-mismatch ERROR path raises before it navigates there.
                            binding.errorPageView.updateErrorType(
                                t.viewModel.errorCount,
                                FacesErrorPageView.ErrorType.FACE_MATCH,
                                t.viewModel.isFromCheckIn
                            )
                        }

                        is FragmentStepMatchSucessBinding -> {
                            binding.photoPassport
                                .setPhotoImage(
                                    r.data?.facesProfile?.biometricInfo?.livePhotoBitmap
                                )

                            binding.photoPassport
                                .setPassportImage(
                                    r.data?.facesProfile?.biometricInfo?.croppedDocPhotoBitmap
                                )
                        }

                        else -> Unit
                    }
                }

                // ERROR is split on the exact message text. A message that differs in any
                // character, letter case included, falls through to the generic branch at the end.
                Resource.Status.ERROR -> {
                    if (
                        r.message == "Document Liked with another Account"
                    ) {
                        // The attempt is recorded with pnr, firstName and lastName taken from the
                        // activity's intent extras. Each value is "" when its key is missing, and
                        // null when there is no activity, intent or extras.
                        t.viewModel.updateCheckInFacesUnsuccessfulAttempt(
                            t.activity?.intent?.extras?.getString(
                                "pnr",
                                ""
                            ),
                            t.activity?.intent?.extras?.getString(
                                "firstName",
                                ""
                            ),
                            t.activity?.intent?.extras?.getString(
                                "lastName",
                                ""
                            )
                        )

                        // The dialog is built only when an activity is present. Without one the
                        // attempt is still recorded, but no dialog appears.
                        val builder = t.activity?.let {
                            MaterialAlertDialogBuilder(
                                it,
                                FacesR.style.FacesAlertDialogTheme
                            )
                        }

                        builder?.setTitle(
                            t.getString(FacesR.string.faces_document_in_use)
                        )
                            ?.setMessage(
                                t.getString(FacesR.string.faces_document_linked)
                            )
                            ?.setPositiveButton(
                                t.getString(FacesR.string.faces_quit),
                                DialogClickListener(
                                    t,
                                    4
                                )
                            )

                        // The dialog cannot be cancelled, so its single positive button is the
                        // only way to close it.
                        builder?.setCancelable(false)

                        builder?.create()?.show()

                    } else if (
                        r.message == "Photos does not match"
                    ) {
                        // A photo mismatch counts only when matchBinding is the loading layout.
                        // With another binding this branch does nothing at all, including the
                        // attempt record and the counter.
                        val loadingBinding =
                              t.matchBinding as? FragmentStepMatchLoadingBinding

                        loadingBinding?.let {

                            t.viewModel.updateCheckInFacesUnsuccessfulAttempt(
                                t.activity?.intent?.extras?.getString(
                                    "pnr",
                                    ""
                                ),
                                t.activity?.intent?.extras?.getString(
                                    "firstName",
                                    ""
                                ),
                                t.activity?.intent?.extras?.getString(
                                    "lastName",
                                    ""
                                )
                            )

                            // errorCount is raised before navigating, so the failed layout's
                            // updateErrorType calls in this case read the new value. For example,
                            // the first mismatch turns 0 into 1.
                            t.viewModel.errorCount++

                            val extras = FragmentNavigatorExtras(
                                it.photoPassport to
                                        t.getString(FacesR.string.transition_matching),

                                it.stepMatchLoadingContent to
                                        t.getString(FacesR.string.transition_matching_parent_1)
                            )

                            // This uses the same shared-element pairs as step 5, with the failed
                            // destination as the target.
                            t.findNavController().navigate(
                                MatchStepFragmentDirections
                                    .actionMatchStepFragmentSelfFailed(),
                                extras
                            )
                        }

                    } else {
                        // For any other error, a failed layout refreshes its error page, while a
                        // loading layout shows the something-went-wrong stub and hides the photo
                        // view. A binding of neither type stays unchanged.
                        val failedBinding =
                              t.matchBinding as? FragmentStepMatchFailedBinding

                        failedBinding?.errorPageView?.updateErrorType(
                            t.viewModel.errorCount,
                            FacesErrorPageView.ErrorType.FACE_MATCH,
                            t.viewModel.isFromCheckIn
                        )

                        val loadingBinding =
                              t.matchBinding as? FragmentStepMatchLoadingBinding

                        loadingBinding?.let {
                            // Inflate the stub, or show its root when it is already inflated.
                            (t.matchBinding as? FragmentStepMatchLoadingBinding)?.let { loading ->
                                val stub = loading.stubSomethingWentWrong
                                // The listener is set before inflate() so it receives this
                                // inflation.
                                stub.setOnInflateListener(ErrorStubInflateListener(1))
                                if (!stub.isInflated) {
                                    stub.viewStub?.inflate()
                                } else {
                                    stub.binding?.root?.show()
                                }
                            }

                            // The photo view hidden here is shown again by the LOADING and SUCCESS
                            // branches.
                            it.photoPassport.hide()
                        }
                    }
                }

                // With no network, only a loading layout reacts. It uses the same stub handling as
                // the generic error, but with stubNoInternetUi, and then hides the photo view.
                Resource.Status.NETWORK_NOT_CONNECTED -> {
                    val loadingBinding =
                          t.matchBinding as? FragmentStepMatchLoadingBinding

                    loadingBinding?.let {
                        // Inflate the stub, or show its root when it is already inflated.
                        (t.matchBinding as? FragmentStepMatchLoadingBinding)?.let { loading ->
                            val stub = loading.stubNoInternetUi
                            stub.setOnInflateListener(ErrorStubInflateListener(0))
                            if (!stub.isInflated) {
                                stub.viewStub?.inflate()
                            } else {
                                stub.binding?.root?.show()
                            }
                        }

                        it.photoPassport.hide()
                    }
                }

                // LOADING hides the inline loading content and indicator and shows the photo view.
                // On the failed layout, progress appears as a dialog instead, which SUCCESS later
                // dismisses.
                Resource.Status.LOADING -> {
                    t.hideLoadingContent()
                    t.hideLoadingIndicator()

                    (t.matchBinding as? FragmentStepMatchLoadingBinding)
                        ?.photoPassport?.show()

                    if (t.matchBinding is FragmentStepMatchFailedBinding) {
                        t.showLoadingDialog()
                    }
                }
                else -> {}
            }

            Unit
        }

        // Case 8 handles the passport scan step. arg is a String that
        // FacesMainActivity.isFromCheckIn tests, and it is cast before any status is checked.
        8 -> {
            val r: Resource<CurrentStep> = p1 as Resource<CurrentStep>
            val s: String =
                  arg as String

            val t: PassportStepFragment =
                target as PassportStepFragment

            when (r.status) {
                // ERROR updates the info banner and still goes to the confirm screen when data is
                // present. The form is built from the returned profile.
                Resource.Status.ERROR,
                -> {
                    t.hideLoadingDialog()
                    t.hideStepContent()

                    t.binding?.let {
                        // The banner appears only when isFromCheckIn is true and errorCount has
                        // reached faces_error_popup_count, with 3 passed to CoreManager.getInt as
                        // the fallback. With a count of 2 it stays hidden; at 3 the bottom bar is
                        // raised and the banner shown.
                        if (
                            FacesMainActivity.isFromCheckIn(s) &&
                            t.viewModel.errorCount >=
                            CoreManager.getInt(
                                "faces_error_popup_count",
                                3
                            )
                        ) {
                            // Only this branch sets the bar height. The else branch hides the
                            // banner but does not change the height.
                            it.bottomAppBar.setHeight(
                                t.resources
                                    .getDimension(
                                        FacesR.dimen.double_bottom_height
                                    ).toInt()
                            )

                            it.infoBanner.visibility =
                                View.VISIBLE

                        } else {
                            it.infoBanner.visibility =
                                View.GONE
                        }
                    }

                    // ERROR with null data only updates the banner and leaves the user on this
                    // step.
                    r.data?.let {
                        t.findNavController().navigate(
                            PassportStepFragmentDirections
                                .actionPassportStepFragmentToPassportConfirmStepFragment(
                                    SolleBexForm.fromFacesProfile(
                                        it.facesProfile,
                                        false,
                                        t.iPreferenceHelper.facesId
                                    )
                                )
                        )
                    }

                    Unit
                }

                // SUCCESS and NETWORK_NOT_CONNECTED share one path, so routing also runs on
                // whatever data a no-network Resource carries.
                Resource.Status.NETWORK_NOT_CONNECTED,
                Resource.Status.SUCCESS,
                -> {
                    t.hideLoadingDialog()
                    t.hideStepContent()

                    // The step list is shown in this branch and in LOADING. ERROR does not show
                    // it.
                    t.binding?.rvSteps?.show()

                    r.data?.let {
                        // Step -1 finishes the activity, 2 stays on this screen, 3 opens the
                        // confirm form, and 4 moves on to matching. Any other value is logged.
                        when (it.step) {
                            -1 -> {
                                t.activity?.finish()
                            }

                            2 -> Unit

                            3 -> {
                                val form =
                                    SolleBexForm.fromFacesProfile(
                                        it.facesProfile,
                                        false,
                                        t.iPreferenceHelper.facesId
                                    )

                                // A form that is not eligible for edit still opens the confirm
                                // screen. First it counts as an error, and for check-in flows it
                                // also records the attempt and tracks the empty fields.
                                if (!form.isFormEligibleForEdit()) {

                                    // This is the same counter the banner threshold above compares
                                    // against, so each such scan moves the flow closer to showing
                                    // the banner.
                                    t.viewModel.errorCount++

                                    if (
                                        FacesMainActivity
                                            .isFromCheckIn(s)
                                    ) {

                                        t.viewModel
                                            .updateCheckInFacesUnsuccessfulAttempt(
                                                t.activity?.intent
                                                    ?.extras?.getString(
                                                        "pnr",
                                                        ""
                                                    ),
                                                t.activity?.intent
                                                    ?.extras?.getString(
                                                        "firstName",
                                                        ""
                                                    ),
                                                t.activity?.intent
                                                    ?.extras?.getString(
                                                        "lastName",
                                                        ""
                                                    )
                                            )

                                        t.analytics
                                            .trackTravelDocumentScannedPartially(
                                                form.getEmptyFields()
                                            )
                                    }
                                }

                                t.findNavController().navigate(
                                    PassportStepFragmentDirections
                                        .actionPassportStepFragmentToPassportConfirmStepFragment(
                                            form
                                        )
                                )
                            }

                            // docType falls back to "P" when solleBexInfo or its documentType is
                            // null.
                            4 ->
                                t.findNavController().navigate(
                                    PassportStepFragmentDirections
                                        .actionPassportStepFragmentToMatchStepFragment(
                                            docType = it.facesProfile.solleBexInfo
                                                ?.documentType
                                                ?: "P"
                                        )
                                )

                            else -> {
                                // Unknown steps are logged as a non-fatal Throwable, for example
                                // "Wrong Routing 7", and no navigation happens.
                                CrashlyticsHolder.logException(
                                    Throwable(
                                        "Wrong Routing " +
                                                it.step
                                    )
                                )
                            }
                        }
                    }

                    Unit
                }

                // LOADING shows a progress dialog over the hidden step content and keeps the step
                // list visible.
                Resource.Status.LOADING -> {
                    t.showLoadingDialog()
                    t.hideStepContent()
                    t.binding?.rvSteps?.show()
                }
                else -> {}
            }

            Unit
        }

        // Case 9 ignores p1. It dismisses the loading dialog and resets the reminder text on the
        // binding in arg to the header string.
        9 -> {
            val t: ForgetPasswordFragment =
                target as ForgetPasswordFragment

            t.hideLoadingDialog()

            (arg as FragmentForgetPasswordBinding)
                .forgetPasswordReminder
                .text = t.getString(MobileR.string.forget_password_header)

            Unit
        }

        // Case 10 ignores p1 and forwards the withheld data from arg to the adapter listener. A
        // null listener makes this case do nothing.
        10 -> {
            (target as RecentTransactionAdapter).listener?.onViewDetailsClicked(
                (arg as PointTransactionModel.WithHeldPoints).withheldData
            )
            Unit
        }

        // Case 11 passes the span type string from p1, together with the order card in arg, to the
        // adapter listener. A null listener skips the call.
        11 -> {
            val type: String = p1 as String
            (target as OrdersV2ViewAdapter)
                .listener
                ?.onEmptyViewTextSpanClicked(
                    arg as OrderCardData,
                    type
                )
            Unit
        }

        // Case 12 is the guest counterpart of case 7. All of its handling lives in
        // handleGuestMatchStatus, whose Unit is returned.
        12 -> {
             handleGuestMatchStatus(p1)
        }

        // Case 13 mirrors case 8 for a guest passport scan. It differs in the email given to the
        // form, the guestErrorCount counter, popping back on step -1, and having no banner and no
        // step 4.
        13 -> {
            val r: Resource<CurrentStep> = p1 as Resource<CurrentStep>
            val t: PassportStepGuestFragment = target as PassportStepGuestFragment

            when (r.status) {
                Resource.Status.ERROR,
                -> {
                    t.hideLoadingDialog()
                    t.hideStepContent()

                    // The email argument is null when viewModel.isMultiPax is true; otherwise it
                    // is the personal email from preferences.
                    r.data?.let {
                        t.findNavController().navigate(
                            PassportStepGuestFragmentDirections
                                .actionPassportStepGuestFragmentToPassportConfirmStepGuestFragment(
                                    SolleBexForm.fromFacesProfile(
                                        it.facesProfile,
                                        false,
                                        t.iPreferenceHelper.facesId,
                                        if (t.viewModel.isMultiPax)
                                            null
                                        else t.iPreferenceHelper.personalEmail
                                    ),
                                )
                        )
                    }
                   Unit
                }
                Resource.Status.NETWORK_NOT_CONNECTED,
                Resource.Status.SUCCESS,
                -> {
                    t.hideLoadingDialog()
                    t.hideStepContent()

                    t.binding?.rvSteps?.show()

                    r.data?.let {
                        when (it.step) {
                            -1 -> {
                                // Step -1 pops back to manageGuestFragment and keeps that
                                // destination on the stack (inclusive is false), instead of
                                // finishing the activity.
                                t.findNavController()
                                    .popBackStack(
                                        FacesR.id.manageGuestFragment,
                                        false
                                    )
                            }

                            2 -> Unit

                            3 -> {
                                val form =
                                    SolleBexForm.fromFacesProfile(
                                        it.facesProfile,
                                        false,
                                        t.iPreferenceHelper.facesId,
                                        if (t.viewModel.isMultiPax)
                                            null
                                        else t.iPreferenceHelper.personalEmail
                                    )

                                // guestErrorCount is a separate counter from the errorCount that
                                // case 8 uses.
                                if (!form.isFormEligibleForEdit()) {

                                    t.viewModel.guestErrorCount++

                                    if (
                                        FacesMainActivity
                                            .isFromCheckIn(arg as String)
                                    ) {

                                        // arg is cast to String only inside the check above, so it
                                        // is read only when an ineligible form arrives.
                                        t.viewModel
                                            .updateCheckInFacesUnsuccessfulAttempt(
                                                t.activity?.intent
                                                    ?.extras?.getString(
                                                        "pnr",
                                                        ""
                                                    ),
                                                t.activity?.intent
                                                    ?.extras?.getString(
                                                        "firstName",
                                                        ""
                                                    ),
                                                t.activity?.intent
                                                    ?.extras?.getString(
                                                        "lastName",
                                                        ""
                                                    )
                                            )

                                        t.analytics
                                            .trackTravelDocumentScannedPartially(
                                                form.getEmptyFields()
                                            )
                                    }
                                }
                               t.findNavController().navigate(
                                    PassportStepGuestFragmentDirections
                                        .actionPassportStepGuestFragmentToPassportConfirmStepGuestFragment(
                                            form
                                        )
                                )
                            }

                            else -> {
                                // Unknown steps, step 4 included, are logged as a non-fatal
                                // Throwable and cause no navigation.
                                CrashlyticsHolder
                                    .logException(
                                        Throwable(
                                            "Wrong Routing " +
                                                    it.step
                                        )
                                    )
                            }
                        }
                    }
                    Unit
                }

                // LOADING shows the progress dialog, hides the step content and keeps the step
                // list visible, as in case 8.
                Resource.Status.LOADING -> {
                    t.showLoadingDialog()
                    t.hideStepContent()
                    t.binding?.rvSteps?.show()
                    Unit
                }
                else -> {}
            }
            Unit
        }

        // Case 15 ignores p1 and reports a reaction tap for the message held in arg.
        15 -> {
            val m: AbstractMessage = arg as AbstractMessage
            (target as ChatFragment.MessageInteractionsListener).onReactionClick(m)
            Unit
        }

        // Case 16 shows recent searches. A null or empty p1 attaches the adapter with no data and
        // hides the section; otherwise the section is shown and the adapter is filled with p1.
        16 -> {
            val r: List<*>? = p1 as List<*>?
            val t: InitialSearchFragment = target as InitialSearchFragment

            // Only the empty path attaches the adapter to rvRecentSearch. A non-empty result
            // updates the adapter through setData without attaching it again.
            if (r.isNullOrEmpty()) {
                (t.binding as FragmentInitialSearchBinding?)
                    ?.rvRecentSearch
                    ?.adapter =  arg as RecentSearchAdapter

                (arg as RecentSearchAdapter).setData(null)

                (t.binding as FragmentInitialSearchBinding?)
                    ?.recentSearchLayout
                    ?.hide()

                Unit
            } else {
                (t.binding as FragmentInitialSearchBinding?)
                    ?.recentSearchLayout
                    ?.show()

                ( arg as RecentSearchAdapter).setData(
                    p1 as MutableList<RecentSearch>
                )
                Unit
            }
        }

        // Case 17 takes the search text from p1 and the result fragment from arg; target is not
        // used. The text is stored as latestSearchedWord, or "" when it is null.
        17 -> {
            val searchText: String? = p1 as String?
            val t: SearchResultFragment = arg as SearchResultFragment

            // The view model is obtained with the activity as owner, so this is the instance
            // shared by every fragment of that activity.
            val viewModel = ViewModelProvider(t.requireActivity())[UniversalSearchViewModel::class.java]
            viewModel.latestSearchedWord = searchText ?: ""
            // A text shorter than 3 characters, such as "ab", resets the search, sets the text and
            // goes back. Null text and longer texts keep the results screen.
            if (searchText != null && searchText.length < 3) {
                viewModel.reset()
                viewModel.setSearchText(searchText)
                t.onBackPressed()
            }
            Unit
        }

        // Case 18 fills the React Native map in p1 with the event name from target and a nested
        // data map copied from arg.
        18 -> {
            (p1 as WritableMap).putString(
                "event",
                target as String
            )
            val dataMap = Arguments.createMap()
            // A null source still produces an empty data map, so the event always carries a data
            // entry. Null values are stored under their keys as they are.
            val source: Map<String, String?>? = arg as Map<String, String?>?
            if (source != null) {
                for ((key, value) in source) {
                    dataMap.putString(
                        key,
                        value
                    )
                }
            }
            (p1 as WritableMap).putMap("data", dataMap)
            Unit
        }

        // Cases 19-22 and 26 run the DAO interface's default clearThenInsert body.
        23 -> {
            // Case 23 rebuilds the member list from the contacts in p1 and drops members whose
            // ssoUserId appears in arg. It then posts the pair of count and members. A null list
            // changes nothing.
            val r: List<ContactsItem>? = p1 as List<ContactsItem>?
            if (r != null) {
                val groupList = r.map {
                    it.toGroupMembers()
                }.toMutableList()
                val t: MemberListViewModel = target as MemberListViewModel
                // The old members are cleared and refilled first, then replaced by the filtered
                // copy below.
                t.members.clear()
                t.members.addAll(groupList)

                // contains scans arg once per member, so the work grows with members times
                // excluded ids.
                val remainingContacts =
                    t.members.filterNot {
                        ( arg as ArrayList<String>)
                            .contains(it.ssoUserId)
                    }

                t.members = ArrayList(remainingContacts)

                // totalCount is the size of arg, not of the remaining members. For example, 10
                // contacts and 3 ids in arg post totalCount 3, whatever number of members remain.
                t.totalCount = ( arg as ArrayList<String>).size

                // postValue allows this to run off the main thread. Observers receive the most
                // recent pair posted.
                t.memberListLiveData.postValue(
                    Resource.success(
                        Pair(t.totalCount, t.members)
                    )
                )
            }
            Unit
        }

        else -> {
            // The fallback treats target as a two-argument function and calls it with the model
            // from arg and the Boolean from p1. A p1 that is not a Boolean fails this cast.
            val m: ListView.Model = arg as ListView.Model
            val b: Boolean = p1 as Boolean
            (target as Function2<ListView.Model, Boolean, Unit?>).invoke(m, b)
            Unit
        }
    }

    /**
     * Handles guest match statuses the same way as case 7, with three differences. It uses
     * guestErrorCount, pops back to manageGuestFragment on step -1, and shows or hides views
     * through the hideView and showView extensions.
     */
    private fun handleGuestMatchStatus(p1: Any?): Any? {
        val r: Resource<CurrentStep> = p1 as Resource<CurrentStep>
        val t: MatchStepGuestFragment = target as MatchStepGuestFragment

        when (r.status) {
            // The no-internet stub and the photo view are touched only when matchBinding is the
            // loading layout.
            Resource.Status.NETWORK_NOT_CONNECTED -> {
                val loadingBinding =
                      t.matchBinding as? FragmentStepMatchLoadingBinding

                loadingBinding?.let {
                    // Inflate the stub, or show its root when it is already inflated.
                    (t.matchBinding as? FragmentStepMatchLoadingBinding)?.let { loading ->
                        val stub = loading.stubNoInternetUi
                        stub.setOnInflateListener(ErrorStubInflateListener(2))
                        if (!stub.isInflated) {
                            stub.viewStub?.inflate()
                        } else {
                            stub.binding?.root?.showView()
                        }
                    }

                    it.photoPassport.hideView()
                }
            }

            Resource.Status.SUCCESS -> {
                // As in case 7, both inline loading layers are hidden on every SUCCESS, even with
                // null data.
                t.hideLoadingContent()
                t.hideLoadingIndicator()
                r.data?.let {
                    (t.matchBinding as? FragmentStepMatchLoadingBinding)?.photoPassport?.showView()
                    if (t.matchBinding is FragmentStepMatchFailedBinding) {
                        t.hideLoadingDialog()
                    }
                    // Routing matches case 7 except for step -1, which pops back to
                    // manageGuestFragment instead of finishing the activity.
                    when (it.step) {
                        -1 -> {
                            t.findNavController()
                                .popBackStack(
                                    FacesR.id.manageGuestFragment,
                                    false
                                )
                        }

                        1 -> {
                            t.findNavController().navigate(
                                MatchStepGuestFragmentDirections
                                    .actionMatchStepGuestFragmentToSelfieStepGuestFragment()
                            )
                        }

                        // Step 3 navigates only from the failed layout. Other layouts ignore it.
                        3 -> {
                            if (
                                t.matchBinding is FragmentStepMatchFailedBinding
                            ) {
                                t.findNavController().navigate(
                                    MatchStepGuestFragmentDirections
                                        .actionMatchStepGuestFragmentSelfLoading()
                                )
                            }
                        }

                        2 -> {
                            t.findNavController().navigate(
                                MatchStepGuestFragmentDirections
                                    .actionMatchStepGuestFragmentToPassportStepGuestFragment()
                            )
                        }

                        4 -> {
                            val b = t.matchBinding

                            if (b is FragmentStepMatchLoadingBinding) {
                                b.photoPassport.updateLoadingText(
                                    it.facesProfile.personalInfo?.displayName
                                )
                            }
                        }

                        // As in case 7, step 5 needs the loading layout to supply the
                        // shared-element views. From other layouts nothing happens.
                        5 -> {
                            val binding =
                                  t.matchBinding as? FragmentStepMatchLoadingBinding

                            binding?.let {
                                val extras =
                                    FragmentNavigatorExtras(
                                        it.photoPassport to
                                                t.getString(FacesR.string.transition_matching),
                                        it.stepMatchLoadingContent to
                                                t.getString(
                                                    FacesR.string.transition_matching_parent_1
                                                )
                                    )
                                // The verified-route action is chosen only when the graph has
                                // verifiedFragment and simplified check-in mode is off.
                                if (
                                    t.findNavController()
                                        .hasDestination(FacesR.id.verifiedFragment) &&
                                    !t.viewModel
                                        .isCheckInSimplifiedMode
                                ) {
                                    t.findNavController().navigate(
                                        MatchStepGuestFragmentDirections
                                            .actionMatchStepGuestFragmentSelfSuccessFromVerified(),
                                        extras
                                    )
                                } else {
                                    t.findNavController().navigate(
                                        MatchStepGuestFragmentDirections
                                            .actionMatchStepGuestFragmentSelfSuccess(),
                                        extras
                                    )
                                }
                            }
                        }

                        else -> {
                            // Unknown steps are logged as non-fatal and leave the screen
                            // unchanged.
                            CrashlyticsHolder.logException(Throwable("wrong routing! to " + it.step))
                        }
                    }
                }
                (arg as ViewDataBinding?)
                    .apply {
                        // The binding in arg gets its images or error page refreshed. Any other
                        // type, or null, matches no branch and is left as is.
                        when (this) {
                            is FragmentStepMatchLoadingBinding -> {
                                photoPassport
                                    .setPhotoImage(
                                        r.data
                                            ?.facesProfile
                                            ?.biometricInfo
                                            ?.livePhotoBitmap
                                    )
                                photoPassport
                                    .setPassportImage(
                                        r.data
                                            ?.facesProfile
                                            ?.biometricInfo
                                            ?.croppedDocPhotoBitmap
                                    )
                            }

                            is FragmentStepMatchFailedBinding -> {
                                // The failed layout shows guestErrorCount, which the
                                // photo-mismatch ERROR path raises before navigating there.
                                errorPageView.updateErrorType(
                                    t.viewModel.guestErrorCount,
                                    FacesErrorPageView.ErrorType.FACE_MATCH,
                                    t.viewModel.isFromCheckIn
                                )
                            }

                            is FragmentStepMatchSucessBinding -> {
                                photoPassport
                                    .setPhotoImage(
                                        r.data
                                            ?.facesProfile
                                            ?.biometricInfo
                                            ?.livePhotoBitmap
                                    )
                                photoPassport
                                    .setPassportImage(
                                        r.data
                                            ?.facesProfile
                                            ?.biometricInfo
                                            ?.croppedDocPhotoBitmap
                                    )
                            }
                        }
                    }

                Unit
            }

            Resource.Status.ERROR -> {
                // The exact message text selects the branch, as in case 7. Any other wording
                // reaches the generic else branch.
                when (r.message) {
                    "Document Liked with another Account" -> {
                        // The attempt is recorded with the intent extras; each is "" when its key
                        // is missing and null without an activity, intent or extras.
                        t.viewModel.updateCheckInFacesUnsuccessfulAttempt(
                            t.activity?.intent?.extras?.getString(
                                "pnr",
                                ""
                            ),
                            t.activity?.intent?.extras?.getString(
                                "firstName",
                                ""
                            ),
                            t.activity?.intent?.extras?.getString(
                                "lastName",
                                ""
                            )
                        )
                        // The dialog is built only when an activity is present. Without one, only
                        // the attempt record above takes effect.
                        val builder = t.activity?.let {
                            MaterialAlertDialogBuilder(
                                it,
                                FacesR.style.FacesAlertDialogTheme
                            )
                        }

                        builder?.setTitle(
                            t.getString(
                                FacesR.string.faces_document_in_use
                            )
                        )?.setMessage(
                            t.getString(
                                FacesR.string.faces_document_linked
                            )
                        )?.setPositiveButton(
                            t.getString(FacesR.string.faces_quit),
                            DialogClickListener(t, 7)
                        )

                        // The dialog cannot be cancelled, so its quit button is the only way to
                        // close it.
                        builder?.setCancelable(false)
                        builder?.create()?.show()
                    }

                    "Photos does not match" -> {
                        // A mismatch takes effect only on the loading layout. With another binding
                        // no attempt is recorded and the counter stays the same.
                        val binding =
                            t.matchBinding as? FragmentStepMatchLoadingBinding

                        binding?.let {
                            t.viewModel.updateCheckInFacesUnsuccessfulAttempt(
                                t.activity?.intent?.extras?.getString(
                                    "pnr",
                                    ""
                                ),
                                t.activity?.intent?.extras?.getString(
                                    "firstName",
                                    ""
                                ),
                                t.activity?.intent?.extras?.getString(
                                    "lastName",
                                    ""
                                )
                            )
                            // The counter rises before navigation, so the failed layout's
                            // updateErrorType in this method reads the new value, for example 1
                            // after the first mismatch.
                            t.viewModel.guestErrorCount += 1
                            val extras =
                                FragmentNavigatorExtras(
                                    it.photoPassport to
                                            t.getString(FacesR.string.transition_matching),
                                    it.stepMatchLoadingContent to
                                            t.getString(
                                                FacesR.string.transition_matching_parent_1
                                            )
                                )
                            t.findNavController().navigate(
                                MatchStepGuestFragmentDirections
                                    .actionMatchStepGuestFragmentSelfFailed(),
                                extras
                            )
                        }
                    }

                    else -> {
                        // A failed layout refreshes its error page with guestErrorCount. A loading
                        // layout shows the something-went-wrong stub instead.
                        val binding =
                            t.matchBinding as? FragmentStepMatchFailedBinding

                        binding?.errorPageView?.updateErrorType(
                            t.viewModel.guestErrorCount,
                            FacesErrorPageView.ErrorType.FACE_MATCH,
                            t.viewModel.isFromCheckIn
                        )
                        val loadingBinding =
                            t.matchBinding as? FragmentStepMatchLoadingBinding

                        loadingBinding?.let {
                            // Inflate the stub, or show its root when it is already inflated.
                            (t.matchBinding as? FragmentStepMatchLoadingBinding)?.let { loading ->
                                val stub = loading.stubSomethingWentWrong
                                // The listener is registered before inflate() so it receives this
                                // inflation.
                                stub.setOnInflateListener(ErrorStubInflateListener(3))
                                if (!stub.isInflated) {
                                    stub.viewStub?.inflate()
                                } else {
                                    stub.binding?.root?.showView()
                                }
                            }

                            // The hidden photo view is shown again by the LOADING and SUCCESS
                            // branches.
                            it.photoPassport.hideView()
                        }
                    }
                }

                Unit
            }

            // As in case 7, progress on the failed layout is a dialog, which SUCCESS dismisses.
            Resource.Status.LOADING -> {
                t.hideLoadingContent()
                t.hideLoadingIndicator()

                (t.matchBinding as? FragmentStepMatchLoadingBinding)
                    ?.photoPassport?.showView()

                if (t.matchBinding is FragmentStepMatchFailedBinding) {
                    t.showLoadingDialog()
                }
            }
            else -> {}
        }
        // Every status path ends here with Unit, which case 12 returns as its result.
        return Unit
    }

}
