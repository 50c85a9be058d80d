/*
 * Turns LiveData emissions into screen-specific UI work. Each ResourceObserver holds a target
 * screen object and an integer selector, and every onChanged call casts the value and the target
 * to the types that selector expects, then updates views, view models or navigation. Most branches
 * switch on Resource.Status: they show a loader on LOADING, bind data on SUCCESS and show error UI
 * on ERROR or NETWORK_NOT_CONNECTED. Several branches read or set the resource's handled flag so
 * that a value delivered again is not acted on twice. ResourceHandlers is a separate observer
 * built from per-status lambdas rather than a selector.
 */
package androidx.lifecycle

import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import callbacks.ClickableSpanAction
import com.lannotix.account.fragments.VisitedCountriesFragment
import com.lannotix.chat.R
import com.lannotix.chat.model.ChatTutorialResponse
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.ui.fragment.AllCommunitiesFragment
import com.lannotix.chat.ui.fragment.ChannelsFragment
import com.lannotix.chat.ui.fragment.ChatInterstitialFragment
import com.lannotix.chat.ui.fragment.ChatInterstitialFragmentDirections
import com.lannotix.chat.ui.fragment.ChatMembersFragment
import com.lannotix.chat.ui.fragment.ChatTutorialFragment
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.chat.ui.fragment.GameListFragment
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.ui.fragment.MessageRequestFragment
import com.lannotix.chat.ui.fragment.SearchUserFragment
import com.lannotix.chat.ui.pullrefresh.RefreshIndicatorState
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.ChannelsViewModel
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.getCreditCardExpiryDate
import com.lannotix.core.utils.getCreditCardNumberFormatter
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setClickableString
import com.lannotix.core.utils.show
import com.google.android.material.snackbar.Snackbar
import com.lannotix.core.utils.snack
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.miniapps.ui.naluri.FragmentTermsAndCondition
import com.lannotix.miniapps.ui.naluri.MiniApp
import com.lannotix.miniapps.ui.naluri.PermissionAdapter
import com.lannotix.mobile.MainActivity
import com.lannotix.mobile.MainActivity2
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.sso.R as SsoR
import com.lannotix.sso.account.addresses.AddressBookFragment
import com.lannotix.sso.account.addresses.AddressDetailsFragmentShowDialogListener
import com.lannotix.sso.account.addresses.AddressDetailsFragment
import com.lannotix.sso.account.valleLia.BigMemberSearchFragment
import com.lannotix.sso.account.valleLia.ValleLiaFragment
import com.lannotix.sso.account.valleLia.ValleLiaResponse
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.ui.menu.views.DeleteCardFragment
import com.lannotix.teltezo.databinding.FragmentSuperplusRefferalBinding
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.ui.PassSelectionBottomSheet
import com.lannotix.teltezo.ui.SuperplusRefferalFragment
import app.ui.dispatch.UiActionRunnable
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import chat.ui.callbacks.GameListClickListener
import timber.log.Timber

// Routes each observed value to the handler selected by [branch], acting on [target].
class ResourceObserver(
    val target: Any?,
    val branch: Int
) : Observer<Any?> {

    /**
     * The branch is fixed at construction, so one observer instance always runs the same handler.
     * The casts are unchecked, so a target or value of the wrong type for the branch, or a null
     * value where a non-null type is cast, throws at this call.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            // trySend returns at once without suspending; its result is not checked, so a value
            // the channel refuses is not delivered.
            0 -> (target as ProducerScope<Any?>).trySend(value)
            1 -> {
                val res = value as Resource<*>
                val fragment = target as BigMemberSearchFragment
                when (res.status) {
                    Resource.Status.LOADING -> fragment.showLoadingDialog()
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        val message = res.message
                        // Only a SUCCESS whose message equals this exact string resets the view
                        // model and leaves the screen; any other SUCCESS only hides the dialog.
                        if (message == "suceuss_search") {
                            fragment.viewModel.resetToSuccess()
                            fragment.onBackPressed()
                        }
                    }
                    Resource.Status.ERROR -> fragment.hideLoadingDialog()
                    else -> {}
                }
            }
            2 -> {
                val res = value as Resource<ValleLiaResponse>
                val fragment = target as ValleLiaFragment
                when (res.status) {
                    // Both the content coordinator and the full-screen error layout are hidden, so
                    // only the loading dialog is visible while the request runs.
                    Resource.Status.LOADING -> {
                        fragment.showLoadingDialog()
                        fragment.binding?.coordinatorLayout?.visibility = View.GONE
                        fragment.binding?.fullScreenBinding?.root?.visibility = View.GONE
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        fragment.binding?.coordinatorLayout?.visibility = View.VISIBLE
                        fragment.binding?.fullScreenBinding?.root?.hide()
                        val fav = res.data?.favoriteMembers
                        // A non-null, non-empty favourites list shows the RecyclerView and hides
                        // the empty-state contentLayout. A null or empty list does the reverse.
                        if (!fav.isNullOrEmpty()) {
                            fragment.binding?.recyclerView?.visibility = View.VISIBLE
                            fragment.binding?.contentLayout?.visibility = View.GONE
                            fragment.adapter.addItems(fav)
                            // A non-negative pos is posted to the RecyclerView's message queue, so
                            // the runnable runs after the adapter update. pos is then set to -1,
                            // so a later delivery of the same resource fails the index check. For
                            // example, pos 3 posts once, and the next delivery sees -1 and posts
                            // nothing.
                            res.pos?.let {
                                val index = it.toInt()
                                if (index >= 0) {
                                    fragment.binding?.recyclerView?.post(UiActionRunnable(fragment, index, 4))
                                }
                                res.pos = -1
                            }
                        } else {
                            fragment.binding?.recyclerView?.visibility = View.GONE
                            fragment.binding?.contentLayout?.visibility = View.VISIBLE
                        }
                        val message = res.message
                        // The message picks the snackbar text; any message other than these two
                        // shows no snackbar.
                        if (message == "deleted") fragment.showSnackBar(fragment.getString(SsoR.string.fav_member_deleted))
                        else if (message == "added") fragment.showSnackBar(fragment.getString(SsoR.string.account_profile_info_dialog_profile_saved_message))
                    }
                    Resource.Status.ERROR -> {
                        fragment.hideLoadingDialog()
                        // The full-screen error replaces the content only while the resource is
                        // not marked handled; this branch does not set the flag itself.
                        if (res.isNotHandled()) {
                            fragment.binding?.coordinatorLayout?.hide()
                            fragment.binding?.fullScreenBinding?.root?.show()
                        }
                    }
                    else -> {}
                }
            }
            // The permission list comes from the emitted MiniApp. The terms text is read from the
            // view model's current miniappLiveData value instead, and it is left unchanged when
            // that value or its tncHighlighted is null.
            4 -> {
                val app = value as MiniApp
                val fragment = target as FragmentTermsAndCondition
                (fragment.viewModel.miniappLiveData.value as MiniApp?)?.tncHighlighted?.let {
                    fragment.binding?.tncText?.setClickableString(
                        it,
                        onClick = ClickableSpanAction(14, fragment, it)
                    )
                }
                // With a fixed size and nested scrolling off, adapter changes do not resize the
                // list, and scrolling is left to the enclosing scroll container.
                fragment.binding?.permissionList?.setHasFixedSize(true)
                fragment.binding?.permissionList?.isNestedScrollingEnabled = false
                fragment.binding?.permissionList?.adapter = PermissionAdapter(app.permissions)
            }
            // Acts once per resource after it leaves LOADING, whatever the final status. It
            // updates user properties before the mandatory sign-in check and then marks the
            // resource handled, so redeliveries of the same object are skipped.
            5 -> {
                val res = value as Resource<Boolean?>
                val activity = target as MainActivity
                if (res.status != Resource.Status.LOADING && res.isNotHandled()) {
                    activity.updateUserPropreties()
                    activity.checkForMandatorySignIn()
                    res.isHandled = true
                }
            }
            // There is no status check here. The first delivery of any resource marks it handled
            // before routing, so the link is consumed even when data or deepLinkRouter is null.
            6 -> {
                val res = value as Resource<Uri?>
                if (!res.isHandled) {
                    res.isHandled = true
                    res.data?.let { (target as MainActivity2).deepLinkRouter?.route(target as MainActivity2, it) }
                }
            }
            // Fills the delete-card form from the emitted BriraZo. The same card becomes the view
            // model's initialValue and the fragment's cardObject.
            7 -> {
                val card = value as BriraZo
                val fragment = target as DeleteCardFragment
                fragment.requestCardDetailsViewModel.initialValue = card
                fragment.requestCardDetailsViewModel.cardType.value = card.cardType
                fragment.cardObject = card
                fragment.binding?.firstInput?.setText(card.creditCardNumber.getCreditCardNumberFormatter())
                fragment.binding?.fourthInput?.setText(card.accountHolder)
                fragment.binding?.thirdInput?.setText(card.expiryDate.getCreditCardExpiryDate())
                // The preferred card's consent box is shown checked and locked. For example,
                // preferredCard true gives isChecked true and isEnabled false, and false gives an
                // unchecked, editable box.
                fragment.binding?.consentCheckBox?.isEnabled = !card.preferredCard
                fragment.binding?.consentCheckBox?.isChecked = card.preferredCard
                // Uppercasing with Locale.ENGLISH keeps the result independent of the device
                // locale. A null cardType passes null to setImage.
                fragment.creditCardListViewModel.setImage(card.cardType?.uppercase(Locale.ENGLISH))
            }
            // SUCCESS with null data leaves the communities unchanged. ERROR and
            // NETWORK_NOT_CONNECTED share the same generic snackbar.
            8 -> {
                val res = value as Resource<*>
                val fragment = target as AllCommunitiesFragment
                when (res.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> (res.data as List<Nothing>?)?.let { fragment.communitiesViewModel.updateCommunities(it) }
                    Resource.Status.ERROR, Resource.Status.NETWORK_NOT_CONNECTED -> fragment.binding?.root?.snack(fragment.getString(R.string.error_msg), Snackbar.LENGTH_SHORT, R.color.color_4C4C50)
                    else -> {}
                }
            }
            // The first tab's custom view is cleared and inflated again from the badge layout on
            // every emission. textTab and imageBadge are then looked up again because the earlier
            // views are discarded.
            9 -> {
                val pos = value as Int
                val fragment = target as ChannelsFragment
                // The text colour depends on whether the pager currently shows index 0, and it is
                // read from the channels view model at each emission.
                val isFirst = (fragment.viewModelOfChannel.value as ChannelsViewModel).getCurrentPagerIndex() == 0
                fragment.binding?.tabs?.getTabAt(0)?.apply {
                    this.customView = null
                    this.setCustomView(R.layout.notification_badge)
                    fragment.textTab = this.customView?.findViewById(R.id.textViewTitle)
                    fragment.imageBadge = this.customView?.findViewById(R.id.imageBadge)
                    fragment.textTab?.text = fragment.getString(R.string.tab_chat)
                    if (!isFirst) fragment.textTab?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_5A5D63))
                    else fragment.textTab?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_212124))
                    // A positive value shows the badge dot, and 0 or a negative value hides it.
                    // For example, 3 shows it and 0 hides it.
                    fragment.imageBadge?.let { b -> if (pos > 0) b.show() else b.hide() }
                    fragment.textTab?.contentDescription = fragment.getString(R.string.chat_tab_label)
                }
            }
            // SUCCESS navigates to the chat with the returned id, choosing the V6 destination when
            // Utils reports it enabled. A null or empty id only hides the animation. Both failure
            // statuses show a message and pop this screen off the back stack.
            10 -> {
                val res = value as Resource<String>
                val fragment = target as ChatInterstitialFragment
                when (res.status) {
                    Resource.Status.LOADING -> fragment.binding?.animationView?.show()
                    Resource.Status.SUCCESS -> {
                        fragment.binding?.animationView?.hide()
                        val id = res.data
                        if (!id.isNullOrEmpty()) {
                            if (Utils.isChatroomV6Enabled()) fragment.findNavController().navigate(ChatInterstitialFragmentDirections.actionToChatFragmentV6(id))
                            else fragment.findNavController().navigate(ChatInterstitialFragmentDirections.actionToChatFragment(id))
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.binding?.animationView?.hide()
                        fragment.showError(fragment.getString(R.string.something_went_wrong))
                        fragment.findNavController().popBackStack()
                    }
                    Resource.Status.NETWORK_NOT_CONNECTED -> {
                        fragment.binding?.animationView?.hide()
                        fragment.showError(fragment.getString(R.string.no_internet))
                        fragment.findNavController().popBackStack()
                    }
                    else -> {}
                }
            }
            // LOADING shows the spinner only while the adapter is empty, so a reload over an
            // existing member list keeps the list visible.
            11 -> {
                val res = value as Resource<*>
                val fragment = target as ChatMembersFragment
                when (res.status) {
                    Resource.Status.LOADING -> {
                        if (fragment.adapter.itemCount == 0) {
                            fragment.binding?.loadingAnimationView?.show()
                            fragment.binding?.membersRecyclerView?.hide()
                        }
                    }
                    // SUCCESS binds items once per resource and treats null data as an empty list.
                    // Every status other than LOADING and SUCCESS restores the list and hides the
                    // spinner.
                    Resource.Status.SUCCESS -> {
                        if (!res.isHandled) {
                            fragment.binding?.loadingAnimationView?.hide()
                            fragment.binding?.membersRecyclerView?.show()
                            fragment.adapter.setItems((res.data as List<Nothing>?) ?: emptyList())
                            res.isHandled = true
                        }
                    }
                    else -> {
                        fragment.binding?.loadingAnimationView?.hide()
                        fragment.binding?.membersRecyclerView?.show()
                    }
                }
            }
            // Tutorial items are appended to fragment.carousels, and the whole list is then handed
            // to the page view with the header texts and placeholder. ERROR dismisses the
            // fragment; other statuses change nothing.
            12 -> {
                val res = value as Resource<ChatTutorialResponse?>
                val fragment = target as ChatTutorialFragment
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.chatPageView.visibility = View.VISIBLE
                        val data = res.data
                        val carousels = fragment.carousels
                        data?.tutorialContents?.forEach {
                            carousels.add(CarouselsData(
                                id = it.tutorialContentId,
                                imageUrl = it.tutorialContentUrl,
                                caption = it.tutorialContentTitle,
                                description = it.tutorialContentDesc
                            ))
                        }
                        fragment.binding.chatPageView.setData(carousels, data?.tutorialHeader, data?.tutorialHeaderDesc, ContextCompat.getDrawable(fragment.requireContext(), R.drawable.gift_banner_big_placeholder))
                        fragment.binding.chatPageView.setListener(fragment)
                    }
                    Resource.Status.ERROR -> fragment.dismiss()
                    else -> {}
                }
            }
            // An empty list with an empty or null query hides the placeholder and hands control to
            // the request-contacts view, which is shown only before the first load. An empty list
            // with a query shows the placeholder. In every case the adapter receives the list and
            // scrolls back to the top.
            13 -> {
                val contacts = value as List<Nothing>
                val fragment = target as ContactsFragment
                if (contacts.isEmpty()) {
                    if (fragment.contactsViewModel.queryLiveData.value.isNullOrEmpty()) {
                        fragment.binding?.placeholderLayout?.hide()
                        fragment.contactsViewModel.showRequestContactsView(show = !fragment.hasLoaded, status = if (fragment.hasLoaded) ContactsViewModel.ControlFlags.CallToActionStatus.SYNC else ContactsViewModel.ControlFlags.CallToActionStatus.SYNC)
                    } else fragment.binding?.placeholderLayout?.show()
                } else {
                    fragment.binding?.placeholderLayout?.hide()
                    fragment.contactsViewModel.showResults()
                }
                fragment.contactsAdapter.setItems(contacts)
                fragment.binding?.contactsList?.layoutManager?.scrollToPosition(0)
            }
            // On either failure status the progress bar is hidden, the no-connection layout is
            // shown, and a fresh retry listener is set each time. SUCCESS copies non-null data
            // into a new ArrayList before handing it to the adapter.
            14 -> {
                val res = value as Resource<*>
                val fragment = target as GameListFragment
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.binding?.gameProgress?.hide()
                        fragment.binding?.noConnectionLayout?.root?.hide()
                        res.data?.let { fragment.gamesAdapter.setData(ArrayList(it as List<Nothing>)) }
                    }
                    Resource.Status.ERROR, Resource.Status.NETWORK_NOT_CONNECTED -> {
                        fragment.binding?.gameProgress?.hide()
                        fragment.binding?.noConnectionLayout?.root?.show()
                        fragment.binding?.noConnectionLayout?.retryButton?.setOnClickListener(GameListClickListener(fragment, 1))
                    }
                    Resource.Status.LOADING -> fragment.binding?.gameProgress?.show()
                    else -> {}
                }
            }
            // The inner data field is formatted into a string before the request, so a null inner
            // value becomes the text null. The pull-to-refresh indicator is reset on SUCCESS and
            // ERROR but not on NETWORK_NOT_CONNECTED.
            16 -> {
                val res = value as Resource<ItemAvatarHeaderSubTextDataResponse>
                val fragment = target as MainChatFragmentV2
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        res.data?.let { fragment.getMessagesTabViewModel().getVerticalListData("${it.data}") }
                        fragment.getMessagesTabViewModel().updatePullToRefreshState(RefreshIndicatorState.Default)
                    }
                    Resource.Status.NETWORK_NOT_CONNECTED -> fragment.showNoNetwork.value = true
                    Resource.Status.ERROR -> {
                        fragment.showApiError.value = true
                        fragment.getMessagesTabViewModel().updatePullToRefreshState(RefreshIndicatorState.Default)
                    }
                    else -> {}
                }
            }
            // An empty or null list hides the decline-all button; this code never shows it again.
            // Statuses other than SUCCESS and LOADING log the message and close the loading
            // dialog.
            17 -> {
                val res = value as Resource<*>
                val fragment = target as MessageRequestFragment
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        val list = (res.data as List<Nothing>?) ?: emptyList()
                        if (list.isEmpty()) fragment.binding?.declineAllBtn?.hide()
                        fragment.controller.setData(list)
                        fragment.hideLoadingDialog()
                    }
                    Resource.Status.LOADING -> fragment.showLoadingDialog()
                    else -> {
                        Timber.d(res.message)
                        fragment.hideLoadingDialog()
                    }
                }
            }
            // SUCCESS data is read as a Pair of two lists and passed with the current search text.
            // Null data, or a null half of the pair, passes null for that list. An ERROR with no
            // message shows an empty string.
            18 -> {
                val res = value as Resource<*>
                val fragment = target as SearchUserFragment
                when (res.status) {
                    Resource.Status.SUCCESS -> fragment.controller.setData(fragment.binding?.searchEditText?.text?.toString().orEmpty(), (res.data as Pair<*, *>?)?.first as List<Nothing>?, (res.data as Pair<*, *>?)?.second as List<Nothing>?)
                    Resource.Status.ERROR -> fragment.showError(res.message ?: "")
                    else -> Timber.d(res.message)
                }
            }
            // The target is cast only after a SUCCESS with non-null data, so other statuses never
            // touch the bottom sheet.
            19 -> {
                val res = value as Resource<*>
                if (res.status == Resource.Status.SUCCESS) {
                    (res.data as SuperPlusGsheetResponse?)?.let {
                        val bottomSheet = target as PassSelectionBottomSheet
                        bottomSheet.binding.tvYourSuperplus.text = it.yourSuperPlusPass
                        bottomSheet.binding.btnSelect.text = it.selectPassButton
                    }
                }
            }
            // Selectors 20 to 22 delegate to the private helpers below.
            20 -> bindSuperPlusHeadings(value)
            21 -> handleAddressBook(value)
            22 -> handleAddressDetails(value)
            else -> {
                // Every selector not listed above, 3 and 15 included, ends here. A null account,
                // profile or visited-countries list binds an empty ArrayList.
                val res = value as Resource<*>
                if (res.status == Resource.Status.SUCCESS) {
                    (target as VisitedCountriesFragment).bindCountries((res.data as Account?)?.lifeProfile?.countriesVisited ?: ArrayList())
                }
            }
        }
    }

    /**
     * Returns without change unless the status is SUCCESS, the data is non-null and the fragment's
     * binding is non-null. Each view gets the field on its own line; view and field names do not
     * pair up by order, so stepTwoText receives the terms text.
     */
    private fun bindSuperPlusHeadings(value: Any?) {
        val res = value as Resource<*>
        if (res.status != Resource.Status.SUCCESS) return
        val data = res.data as SuperPlusGsheetResponse? ?: return
        val model = target as SuperplusRefferalFragment
        val binding = model.binding as FragmentSuperplusRefferalBinding?
        if (binding == null) return
        binding.stepOneText?.text = data.superPlusReferralHeading
        binding.stepThreeText?.text = data.superPlusReferralSubHeading
        binding.shareButtonText?.text = data.superPlusReferralCodeHeading
        binding.referralDescription?.text = data.superPlusReferralCopyText
        binding.referralTitle?.text = data.superPlusReferralShareText
        binding.rewardText?.text = data.superPlusReferralHowItWorksHeading
        binding.stepTwoText?.text = data.superPlusReferraltnc
    }

    /**
     * The local named binding is the fragment, and its binding property holds the views.
     * NETWORK_NOT_CONNECTED makes no change here.
     */
    private fun handleAddressBook(value: Any?) {
        val res = value as Resource<*>
        val binding = target as AddressBookFragment
        when (res.status) {
            Resource.Status.LOADING -> {
                binding.showLoadingDialog()
                binding.binding?.coordinatorLayout?.visibility = View.GONE
                binding.binding?.layoutFullScreen?.root?.visibility = View.GONE
            }
            Resource.Status.NETWORK_NOT_CONNECTED -> {}
            Resource.Status.ERROR -> {
                binding.hideLoadingDialog()
                binding.binding?.coordinatorLayout?.visibility = View.GONE
                binding.binding?.layoutFullScreen?.root?.visibility = View.VISIBLE
            }
            // SUCCESS with null data shows the coordinator but leaves the list and empty-state
            // views as they were. Non-empty data follows the same show-list, add-items and
            // one-shot pos pattern as selector 2.
            Resource.Status.SUCCESS -> {
                binding.hideLoadingDialog()
                binding.binding?.coordinatorLayout?.visibility = View.VISIBLE
                val data = res.data as List<Nothing>?
                if (data != null) {
                    if (data.isNotEmpty()) {
                        binding.binding?.recyclerView?.visibility = View.VISIBLE
                        binding.binding?.containerLayout?.visibility = View.GONE
                        binding.adapter.addItems(data)
                        res.pos?.let {
                            val index = it.toInt()
                            // As in selector 2, the scroll action is posted only for a
                            // non-negative pos, and pos is reset to -1 so redeliveries skip it.
                            if (index >= 0) binding.binding?.recyclerView?.post(UiActionRunnable(binding, index, 14))
                            res.pos = -1
                        }
                    } else {
                        binding.binding?.recyclerView?.visibility = View.GONE
                        binding.binding?.containerLayout?.visibility = View.VISIBLE
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * SUCCESS reacts once per resource, keyed on its message. Added and deleted show a snackbar
     * and close the screen through the activity's back handling, while edited stays on the screen;
     * any other message shows nothing.
     */
    private fun handleAddressDetails(value: Any?) {
        val res = value as Resource<String>
        val binding = target as AddressDetailsFragment
        when (res.status) {
            Resource.Status.LOADING -> binding.showLoadingDialog()
            Resource.Status.SUCCESS -> {
                binding.hideLoadingDialog()
                if (res.isNotHandled()) {
                    res.isHandled = true
                    when (res.message) {
                        "added" -> { binding.showSnackbar(binding.getString(SsoR.string.shipping_address_created)); binding.activity?.onBackPressed() }
                        "edited" -> binding.showSnackbar(binding.getString(SsoR.string.shipping_address_updated))
                        "deleted" -> { binding.showSnackbar(binding.getString(SsoR.string.shipping_address_deleted)); binding.activity?.onBackPressed() }
                    }
                }
            }
            // Known error codes map to fixed snackbars. Any other message is shown raw in a
            // generic dialog, and only when the fragment still has a context. The error UI runs on
            // every delivery; the resource is marked handled only afterwards.
            Resource.Status.ERROR -> {
                binding.hideLoadingDialog()
                when (res.message) {
                    "error_add" -> binding.showSnackbar(binding.getString(SsoR.string.add_shipping_address_failed))
                    "error_edit" -> binding.showSnackbar(binding.getString(SsoR.string.error_unknown))
                    "error_delete" -> binding.showSnackbar(binding.getString(SsoR.string.delete_shipping_address_failed))
                    "error_too_many_addresses" -> binding.showSnackbar(binding.getString(SsoR.string.addresses_max_count_reached))
                    else -> {
                        val message = res.message
                        // The dialog listener is set on the lazily created view model before the
                        // dialog is built, so it is in place once the dialog is shown.
                        binding.genericDialogViewModelLazy.value.genericDialogListener = AddressDetailsFragmentShowDialogListener()
                        binding.context?.let {
                            val dialog = GenericDialog.newInstance(GenericDialogUtils.getAddressErrorDialog(it, message.orEmpty()))
                            dialog.show(binding.childFragmentManager, GenericDialog.simpleName)
                        }
                    }
                }
                if (res.isNotHandled()) res.isHandled = true
            }
            // Closes the loading dialog and reports no connection. Any status not matched above is
            // ignored.
            Resource.Status.NETWORK_NOT_CONNECTED -> {
                binding.hideLoadingDialog()
                binding.showSnackbar(binding.getString(SsoR.string.error_no_internet_Connection))
            }
            else -> {}
        }
    }
}

/**
 * An observer of a Resource built from a handler for each status (handleSuccess, handleError, handleLoading) in the
 * screen [owner]'s code; a status with no handler is passed over. T names the resource the screen expects.
 */
fun <T> ResourceObserver(owner: Any?, build: ResourceHandlers<T>.() -> Unit): Observer<Resource<*>> =
    ResourceHandlers<T>().apply(build)

/**
 * Observer that runs the lambda registered for SUCCESS, ERROR or LOADING. Each handler starts as a
 * no-op, and a later call to the same registration method replaces the earlier lambda. Other
 * statuses, such as NETWORK_NOT_CONNECTED, run nothing. The lambdas take no arguments, so any data
 * they need must come from elsewhere than the emitted resource.
 */
class ResourceHandlers<T> : Observer<Resource<*>> {
    private var onSuccess: () -> Unit = {}
    private var onError: () -> Unit = {}
    private var onLoading: () -> Unit = {}

    fun handleSuccess(block: () -> Unit) { onSuccess = block }

    fun handleError(block: () -> Unit) { onError = block }

    fun handleLoading(block: () -> Unit) { onLoading = block }

    override fun onChanged(value: Resource<*>) {
        when (value.status) {
            Resource.Status.SUCCESS -> onSuccess()
            Resource.Status.ERROR -> onError()
            Resource.Status.LOADING -> onLoading()
            else -> {}
        }
    }
}
