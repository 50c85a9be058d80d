/*
 * Shows a group chat's details screen, with its title, an operator-only edit/share toolbar and a
 * paged member list, and handles the per-member and group actions picked from a shared bottom
 * sheet. Three Koin view models feed it: channelLiveData sets the title and the group-full flag,
 * membersLiveData fills the adapter, and channelOperationsLiveData reports admin and removal
 * results, which trigger a member refetch. A username tap stores selectedMember and opens the
 * action sheet. The activity-level sheet handler then reads selectedMember and groupChannel.
 * Navigation outside this graph goes through the static bridge, so those actions do nothing while
 * it is null.
 */
package com.lannotix.chat.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentGroupDetailBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.ui.adapters.ChatMembersAdapter
import com.lannotix.chat.ui.dialog.ExternalLinkDialogFragment
import com.lannotix.chat.viewmodel.ChatMembersViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.GroupDetailsViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.core.utils.snack
import com.lannotix.dialog.generic.ui.GenericDialog
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupDetailFragment : BaseFragment<FragmentGroupDetailBinding>() {

    /**
     * Static, so every instance of this fragment shares one bridge; it must be set elsewhere
     * before profile, chat, deep-link or settings actions can do anything.
     */
    companion object {
        var bridge: GroupDetailsBridge? = null
    }

    val groupDetailsViewModel by viewModel<GroupDetailsViewModel>()
    val chatMembersViewModel by viewModel<ChatMembersViewModel>()
    val chatViewModel by viewModel<ChatViewModel>()

    /**
     * Supplies channelId, which keys every channel, member and metadata request in this screen.
     */
    val navArgs by navArgs<GroupDetailFragmentArgs>()

    override var customStyleId: Int? = R.style.MaterialTheme

    override val layoutId: Int get() = R.layout.fragment_group_detail

    /**
     * Set by a username tap and read later by the bottom sheet handlers, so those actions apply to
     * the last member tapped.
     */
    private var selectedMember: Member? = null
    /**
     * Filled by channelObserver and by admin-update results; admin and removal requests are
     * skipped while it is null.
     */
    var groupChannel: GroupChannel? = null
    /**
     * Together with pendingAdminUserId and isAdminUpdateDone this drives the leave-with-handover
     * path: leave (id 11) promotes pendingAdminUserId first, and the admin success result then
     * closes the screen and leaves.
     */
    var pendingAdminUpdate = false
    var isGroupFull = false
    var pendingAdminUserId = ""
    var isAdminUpdateDone = false

    /**
     * Prefetch threshold for the scroll listener: more members are fetched once the last visible
     * row is within this many rows of the list end.
     */
    private val itemCountLazy = lazy { 18 }
    /**
     * Lazy because requireActivity() fails before attachment; it is first read only when a link is
     * about to be opened.
     */
    private val packageManagerLazy = lazy { requireActivity().packageManager }



    /**
     * Built at construction, before any view exists; its click callbacks read view-model state
     * only when a tap happens.
     */
    val membersAdapter: ChatMembersAdapter =
        ChatMembersAdapter(
            object : ChatMembersAdapter.OnGroupMemberClick {
                override fun onAvatarClick(member: Member) {
                    val ssoMemberId = member.id
                    // A tap on your own avatar opens your own profile instead of the public one.
                    if (isClickOnSelf(ssoMemberId)) {
                        bridge?.openMyProfile(this@GroupDetailFragment)
                    } else {
                        // Members without a name are not opened, because the public profile call
                        // needs a nickname.
                        member.name?.let {
                            bridge?.openPublicSocialProfile(
                                this@GroupDetailFragment,
                                member.id, it
                            )
                        }
                    }
                }

                override fun onUserNameClick(member: Member) {
                    // No action sheet for yourself.
                    if (isClickOnSelf(member.id)) return

                    // Stored before the sheet opens because the sheet's result arrives later
                    // through the activity-level handler.
                    this@GroupDetailFragment.selectedMember = member

                    // ids match the cases handled by the bottom sheet events below
                    val operatorActions = mutableListOf(
                        ActionModel(
                            id = 1,
                            name = getString(R.string.view_profile)
                        ),
                        ActionModel(
                            id = 2,
                            name = getString(R.string.send_private_msg)
                        ),
                        ActionModel(
                            id = if (selectedMember?.isOperator!!) {
                                // Operators get the dismiss action (4) and other members get the
                                // promote action (3), so the same slot toggles by role.
                                4
                            } else {
                                3
                            },
                            name = if (selectedMember?.isOperator!!) {
                                getString(R.string.dismiss_as_an_admin)
                            } else {
                                getString(R.string.set_as_an_admin)
                            }
                        ),
                        ActionModel(
                            id = 5,
                            name = getString(R.string.remove_user_from_group)
                        )
                    )
                    val memberActions = mutableListOf(
                        ActionModel(
                            id = 1,
                            name = getString(R.string.view_profile)
                        ),
                        ActionModel(
                            id = 2,
                            name = getString(R.string.send_private_msg)
                        )
                    )

                    // A null name gives a null model, so no sheet is shown for unnamed members.
                    val moreActionModel = member.name?.let {
                        MoreActionModel(
                            title = it,
                            actions = if (chatViewModel.isCurrentUserIsOperator() == true) {
                                operatorActions
                            } else {
                                memberActions
                            }
                        )
                    }
                    if (moreActionModel != null) {
                        findNavController().navigate(
                            NavGraphChatDirections.actionToMoreActionBottomSheet(moreActionModel)
                        )
                    }
                }
            }, true
        )

    private val channelOperationsObserver =
        Observer<Resource<GroupChannel>?> {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    // Results are told apart by the message string the view model puts on a
                    // SUCCESS resource.
                    when (it?.message) {
                        GroupDetailsViewModel.SUCCESS_ADMIN_UPDATE -> {
                            it?.data?.let { channel -> groupChannel = channel }
                            binding?.lottieAnimationView?.hide()
                            // During a leave-with-handover the screen closes once the promotion
                            // succeeds, and the group is left only if the leave action started the
                            // handover; an ordinary promote or dismiss just refreshes the member
                            // list.
                            if (pendingAdminUpdate) {
                                findNavController().navigateUp()
                                if (isAdminUpdateDone) {
                                    chatViewModel.leaveChannel()
                                }
                            } else {
                                lifecycleScope.launch {
                                    chatMembersViewModel.fetchMembers(navArgs.channelId)
                                }
                            }
                        }

                        GroupDetailsViewModel.SUCCESS_ADMIN_UPDATE -> {
                            it?.data?.let { channel -> groupChannel = channel }
                            binding?.lottieAnimationView?.hide()
                            lifecycleScope.launch {
                                chatMembersViewModel.fetchMembers(navArgs.channelId)
                            }

                        }

                        GroupDetailsViewModel.SUCCESS_REMOVE_USER_FROM_GRP -> {
                            // Removal success refreshes members on the IO dispatcher, and the new
                            // list reaches the adapter through membersObserver.
                            lifecycleScope.launch(Dispatchers.IO) {
                                chatMembersViewModel.fetchMembers(navArgs.channelId)
                            }
                        }
                    }
                }

                // Any failed operation stops the progress animation and shows the generic error
                // snackbar.
                Resource.Status.ERROR -> {
                    binding?.lottieAnimationView?.hide()
                    showErrorSnackbar(it?.message.orEmpty())
                }

                else -> {}
            }
        }

    /**
     * Every successful page replaces the whole adapter list.
     */
    private val membersObserver =
        Observer<Resource<List<Member>>?> { membersResource ->
            when (membersResource?.status) {
                Resource.Status.SUCCESS -> {
                    membersResource?.data?.let {
                        // The view model sends the pages merged and sorted, operators first.
                        membersAdapter.setItems(it)
                    }
                }

                Resource.Status.ERROR -> {
                    showErrorSnackbar(membersResource?.message.orEmpty())
                }

                else -> {}
            }
        }

    private val channelObserver = Observer<Resource<GroupChannel>?> {

        when (it?.status) {
            Resource.Status.SUCCESS -> {
                it?.data?.let { channel ->
                    groupChannel = channel
                    // Full only on an exact match: with a maximum of 50 and a count of 50 the
                    // add-people action shows the full message, and at 49 it opens the add screen.
                    isGroupFull = channel.memberCount == groupDetailsViewModel.getMaximumGroupMembersCount()
                    binding?.apply {
                        this.toolbarBinding?.apply {
                            titleTextView.text = channel.name
                            // A null operator state hides both toolbar buttons.
                            val isCurrentUserIsOperator =
                                chatViewModel.isCurrentUserIsOperator() ?: false
                            this.editGroupDetails.isVisible = isCurrentUserIsOperator
                            this.showGroupchatQr.isVisible = isCurrentUserIsOperator
                        }
                    }
                }
            }

            Resource.Status.ERROR -> {
                showErrorSnackbar(it?.message.orEmpty())
            }

            else -> {}
        }
    }

    private fun isClickOnSelf(ssoMemberId: String?): Boolean {
        // Compares against the signed-in user's id from ChatViewModel; both click handlers use it
        // to treat your own entries differently.
        return ssoMemberId == chatViewModel.currentSsoUserId()
    }

    private fun createAndRedirectToChatFragment() {
        // The id is read before the coroutine starts, so the create request uses the member tapped
        // at that moment.
        val ssoId = selectedMember?.id
        lifecycleScope.launch(Dispatchers.IO) {
            val channeUrl = ssoId?.let { chatViewModel.createPrivateConversation(it)?.channelUrl }
            // UI navigation must run on the main thread, so the result is handed back from IO
            // before use.
            withContext(Dispatchers.Main) {
                if (!channeUrl.isNullOrEmpty()) {
                    bridge?.openChatFragment(this@GroupDetailFragment, channeUrl)
                } else {
                    // no conversation could be created, fall back to the member's profile
                    selectedMember?.let {
                        selectedMember?.name?.let { name ->
                            bridge?.openPublicSocialProfile(
                                this@GroupDetailFragment,
                                it.id,
                                name
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onSendPrivateMessageClicked() {
        val ssoId = selectedMember?.id
        lifecycleScope.launch(Dispatchers.IO) {
            // An existing one-to-one channel is looked up first; only when none comes back (null
            // or empty URL) is a new one created.
            val groupChannelUrl = ssoId?.let { chatViewModel.getExistingChannelUrl(it) }
            withContext(Dispatchers.Main) {
                if (!groupChannelUrl.isNullOrEmpty()) {
                    bridge?.openChatFragment(this@GroupDetailFragment, groupChannelUrl)
                } else {
                    createAndRedirectToChatFragment()
                }
            }
        }
    }

    private fun updateOnGroupAdmin(ssoID: String, id: Int) {
        // The view model takes a list of user ids, so the single id is wrapped in one.
        val singleUser = mutableListOf<String>()
        singleUser.add(ssoID)
        // 12 promotes and 13 demotes; other ids and a null groupChannel send nothing.
        when (id) {
            // set as admin
            12 -> {
                groupChannel?.let { groupDetailsViewModel.setUserAsAnAdmin(it, singleUser.toMutableList()) }
            }

            // dismiss as admin
            13 -> {
                groupChannel?.let { groupDetailsViewModel.dismissUserAsAnAdmin(it, singleUser.toMutableList()) }
            }

        }
    }

    fun openEditGroupDetails() {
        findNavController().navigate(
            GroupDetailFragmentDirections.actionToEditGroupDetails(
                channelId = navArgs.channelId,
                isEditGroupDetails = true
            )
        )
    }

    private fun shareGroupLink() {
        // Uses whatever channel ChatViewModel last published; before it loads, an empty URL is
        // passed to the share screen.
        val channel =
            chatViewModel.channelLiveData.value?.data
        val channelUrl = channel?.channelUrl
        findNavController().navigate(NavGraphChatDirections.actionToGroupChatShare(channelUrl ?: ""))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and members are fresh after returning from edit,
        // add-people or settings screens; the observers are already attached because onViewCreated
        // runs first.
        chatViewModel.fetchChannel(navArgs.channelId)
        chatMembersViewModel.fetchMembers(navArgs.channelId)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        groupDetailsViewModel.getMetaDataMemberCount(navArgs.channelId)

        // The adapter and layout manager are set before observers are registered, so the first
        // member page has somewhere to go.
        binding?.membersListView?.apply {
            adapter = membersAdapter
            layoutManager = LinearLayoutManager(context)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = this@apply.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Example: with 40 members loaded and the threshold at 18, a scroll that stops
                    // with row 23 visible passes 23 > 22 and fetches the next page; this check
                    // runs on every scroll-state change, not just at the end of the list.
                    if (lastVisiblePosition > membersAdapter.itemCount - itemCountLazy.value) {
                        chatMembersViewModel.fetchMembers(navArgs.channelId)
                    }
                }
            })
        }

        binding?.toolbarBinding?.apply {

            buttonBack.setOnClickListener {
                findNavController().navigateUp()
            }

            editGroupDetails.setOnClickListener {
                openEditGroupDetails()
            }

            showGroupchatQr.setOnClickListener {
                shareGroupLink()
            }
        }

        // The handler is registered on the activity, so it receives every action sheet opened
        // while this view exists, including member actions (1 to 5) and group actions (6 to 14).
        baseActivity()?.setMoreActionBottomSheetEvents(
            object :
                MoreActionBottomSheet.MoreActionBottomSheetEvents() {
                override fun onClickAction(item: ActionModel) {
                    when (item.id) {
                        // view profile
                        1 -> {
                            selectedMember?.let {
                                selectedMember?.name?.let { name ->
                                    bridge?.openPublicSocialProfile(
                                        this@GroupDetailFragment,
                                        it.id,
                                        name
                                    )
                                }
                            }
                        }

                        // send private message
                        2 -> {
                            onSendPrivateMessageClicked()
                        }


                        // set as admin
                        3 -> {
                            // The progress animation is hidden again by channelOperationsObserver
                            // when the admin or removal result arrives.
                            binding?.lottieAnimationView?.show()
                            updateOnGroupAdmin(
                                selectedMember?.id.toString(),
                                12
                            )
                        }

                        // dismiss as admin
                        4 -> {
                            binding?.lottieAnimationView?.show()
                            updateOnGroupAdmin(
                                selectedMember?.id.toString(),
                                13
                            )
                        }

                        // remove user from group
                        5 -> {
                            binding?.lottieAnimationView?.show()
                            groupChannel?.let {
                                selectedMember?.id?.let { userId ->
                                    groupDetailsViewModel.removeUserFromGroup(
                                        it,
                                        userId
                                    )
                                }
                            }
                        }

                        // add people
                        6 -> {
                            if (isGroupFull) {
                                // When the group is full, the current destination is popped and a
                                // snackbar is shown instead of opening the add screen.
                                findNavController().navigateUp()
                                showSnackBar(getString(R.string.group_is_full))
                            } else {
                                findNavController().navigate(
                                    GroupDetailFragmentDirections
                                        .actionToNewChatMoreOptions(
                                            channelId = navArgs.channelId
                                        )
                                )
                            }
                        }

                        // share chat group
                        7 -> {
                            shareGroupLink()
                        }

                        // edit group details
                        8 -> {
                            // Pops the current destination first, so the edit screen is pushed
                            // from this fragment.
                            findNavController().navigateUp()
                            openEditGroupDetails()

                        }

                        // mute notifications
                        9 -> {
                            binding?.lottieAnimationView?.show()
                            chatViewModel.muteChannel()
                        }

                        // unmute notifications
                        10 -> {
                            binding?.lottieAnimationView?.show()
                            chatViewModel.unMuteChannel()
                        }

                        // leave group
                        11 -> {
                            binding?.lottieAnimationView?.show()
                            // A pending admin handover is done before leaving. The chosen user is
                            // promoted first, and the SET_USER_AS_ADMIN success then closes the
                            // screen and leaves the group.
                            if (pendingAdminUpdate && pendingAdminUserId.isNotEmpty()) {
                                updateOnGroupAdmin(
                                    pendingAdminUserId,
                                    12
                                )
                                // Set after the promotion request is made; the admin-success
                                // branch reads it to decide whether to call leaveChannel after
                                // closing the screen.
                                isAdminUpdateDone = true
                            } else {
                                findNavController().navigateUp()
                                chatViewModel.leaveChannel()
                            }
                        }

                        // chat settings
                        14 -> {
                            bridge?.openChatSettings(
                                this@GroupDetailFragment,
                                channelId = navArgs.channelId
                            )
                        }

                        else -> {}
                    }
                }
            })

        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed, even if the fragment instance stays.
        chatViewModel.channelLiveData.observe(viewLifecycleOwner, channelObserver)

        groupDetailsViewModel.channelOperationsLiveData.observe(
            viewLifecycleOwner,
            channelOperationsObserver
        )

        chatMembersViewModel.membersLiveData.observe(viewLifecycleOwner, membersObserver)

    }

    /**
     * Every key, including "error_admin_update", currently maps to the same generic message, so
     * the key only selects the branch.
     */
    fun showErrorSnackbar(errorKey: String) {
        binding?.apply {
            this.root.let { view ->
                val msg = when (errorKey) {
                    "error_admin_update" -> {
                        getString(R.string.error_msg)
                    }
                    else -> {
                        getString(R.string.error_msg)
                    }
                }

                view.snack(
                    message = msg,
                    length = Snackbar.LENGTH_SHORT,
                    colorResId = R.color.color_4C4C50
                )
            }
        }
    }

    /**
     * Implemented outside this screen to open destinations this fragment cannot reach itself; each
     * call receives the calling fragment.
     */
    interface GroupDetailsBridge {
        fun openChatFragment(
            fragment: Fragment,
            groupChannelUrl: String
        )

        fun openPublicSocialProfile(
            fragment: Fragment,
            loyaltyId: String,
            nickname: String
        )

        fun openNewChatOptionToAddNewMember(
            fragment: Fragment,
            channelId: String
        )

        fun openMyProfile(fragment: Fragment)
        fun openDeepLink(fragment: Fragment, link: String)
        fun openChatSettings(fragment: Fragment, channelId: String?)
    }


    @Suppress("DEPRECATION")
    fun showDialog(link: String) {
        // Does nothing when the fragment has no context, for example after it has been detached.
        context?.also {


            val dlf = ExternalLinkDialogFragment()
            dlf.listener = object : ExternalLinkDialogFragment.ExternalLinkDialogFragmentListener {
                override fun onContinueClicked() {
                    link.let {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it)
                        )
                        // Checks that some activity can handle the URI before starting it;
                        // otherwise a snackbar shows the link inside the error text.
                        if (intent.resolveActivity(packageManagerLazy.value) != null) {
                            intent.apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                            // Started from the dialog fragment, with NEW_TASK and CLEAR_TOP set on
                            // the intent.
                            dlf.startActivity(intent)
                        } else {
                            binding?.apply {
                                root.snack(
                                    message = dlf.getString(R.string.error_opening_link, it),
                                    length = Snackbar.LENGTH_SHORT,
                                    colorResId = R.color.color_4C4C50
                                )
                            }
                        }
                    }
                }

                override fun onStayClicked() {}

            }

            dlf.show(
                childFragmentManager,
                GenericDialog.TAG
            )
        }
    }
}
