/*
 * Shows the signed-in user's friends list with a nickname search box, a birthday-consent banner
 * and an empty-state view. onViewCreated builds the views through initView, then collects two
 * view-model flows: account state toggles the banner, and friend-list state fills the list and
 * switches between the list and the empty view. It requests contacts permission at start, loading
 * contact friends at once if already granted or after the user grants it, and always loads
 * one-on-one friends. Navigation goes through AccountHelper.bridge, so every navigation call does
 * nothing when the bridge is null.
 */
package com.lannotix.account.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountHelper
import com.lannotix.account.AccountViewModel
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.R
import com.lannotix.account.adapter.FriendsListAdapter
import com.lannotix.account.adapter.FriendsListAdapterListener
import com.lannotix.account.models.FriendItem
import app.account.FriendsListClickListener
import com.lannotix.account.databinding.FragmentAccountFriendsListBinding
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.widgets.ToolbarView
import com.lannotix.sso.account.models.SocialFriend
import com.lannotix.sso.account.models.State
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FriendsListFragment : BaseFragment<FragmentAccountFriendsListBinding>() {
    private val accountViewModel: AccountViewModel by sharedViewModel()

    val accountViewModelV2: AccountViewModelV2 by sharedViewModel()

    private val analytics by inject<AccountAnalytics>()

    private val args by navArgs<FriendsListFragmentArgs>()

    override var customStyleId: Int? = com.lannotix.core.R.style.RedMaterialTheme
    /**
     * Enabled from creation, so system back always navigates up through the bridge instead of the
     * default back handling.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AccountHelper.bridge?.navigateUp(this@FriendsListFragment)
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; registering later, such as in onViewCreated,
     * throws.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::onPermissionResponse
        )

    /**
     * A denied permission loads nothing, leaving only the one-on-one friends requested in
     * onViewCreated.
     */
    private fun onPermissionResponse(granted: Boolean) {
        if (granted) {
            accountViewModelV2.getContactsFriends(true)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_account_friends_list

    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("chat-friends", "chat", "general")

    fun initView() {

        binding?.run {
            toolbarView.apply {
                setTitlePosition(ToolbarView.TitlePosition.START)
                setTitle(this@FriendsListFragment.context?.getString(R.string.chat_title_friends))
                // Uses binding's backButton rather than a toolbar member, so the listener is only
                // set when the binding exists.
                binding?.backButton?.setOnClickListener {
                    AccountHelper.bridge?.navigateUp(this@FriendsListFragment)
                }
                setMenuOptionResource(R.drawable.ic_refresh)
                // Refresh only re-requests one-on-one friends; the new list reaches the screen
                // through the friendListState collector, not here.
                setMenuOptionClickedListener {
                    accountViewModelV2.getOneOnOneFriends()
                }
                showMenuOption()
            }

            // Only text that stays unchanged for 300 ms is filtered, so fast typing triggers one
            // filter pass. The first callback lets every change through.
            val searchListener =
                DebouncingQueryTextListener(
                    this@FriendsListFragment.lifecycle,
                    { true },
                    { newText ->
                        // Filter the friends by nickname as the user types
                        newText?.let {
                            // Filters the view model's full friendsModelList, not the adapter's
                            // current items, so each query starts from the whole list. Matching
                            // ignores case and friends with a null nickname never match: "an"
                            // keeps "Dana" and "ANNA". An empty query matches every non-null
                            // nickname, restoring the list.
                            val result =
                                accountViewModelV2.friendsModelList.filter { s ->
                                    val socialFriendName = s.nickname
                                    socialFriendName?.contains(
                                        newText,
                                        true
                                    )
                                        ?: false
                                }
                            // Copies the matches into a new ArrayList, which is the list type
                            // setItems is given here.
                            val friendsItems: ArrayList<FriendItem> = arrayListOf()

                            result.forEach {
                                friendsItems.add(
                                    it
                                )
                            }
                            binding?.friendsList?.setItems(friendsItems)
                            // A full refresh is needed because the whole item set is replaced, not
                            // single rows.
                            binding?.friendsList?.adapter?.notifyDataSetChanged()
                        }
                    },
                    debouncePeriod = 300L
                )

            editTextSearch.addTextChangedListener(searchListener)
            editTextSearch.setOnClickListener {
                analytics.trackFriendSearch()
            }

            // Tapping the empty-state action is handled by FriendsListClickListener, bound to this
            // fragment.
            emptyFriends.emptyAction.setOnClickListener(FriendsListClickListener(this@FriendsListFragment, 3))

            // Records the consent tap before leaving the screen.
            birthdayNotification.actionButton.setOnClickListener {
                analytics.trackConsentTap()
                AccountHelper.bridge?.navigateUp(this@FriendsListFragment)
            }
            val friendAdapter = FriendsListAdapter()
            friendsList.apply {
                adapter = friendAdapter
                (adapter as FriendsListAdapter).listener = (object :
                    FriendsListAdapterListener {
                    override fun onAvatarClicked(socialFriend: SocialFriend) {

                        // Null ids, nicknames and navigation arguments become empty strings, so
                        // the bridge always gets non-null values.
                        AccountHelper.bridge?.openPublicSocialProfile(
                            this@FriendsListFragment,
                            socialFriend.ssoUserId ?: "",
                            socialFriend.nickname ?: "",
                            args.textMessage ?: "",
                            args.imageUri ?: ""
                        )
                    }

                    override fun onItemClicked(socialFriend: SocialFriend) {
                        // Friends with an existing channel open the chat, passing on the birthday
                        // flag and any text or image handed to this screen; friends without a
                        // channel get their public profile, as an avatar tap does.
                        val channelUrl = socialFriend.channelUrl
                        if (channelUrl != null) {
                            AccountHelper.bridge?.openChatFragment(
                                this@FriendsListFragment,
                                channelUrl,
                                socialFriend.isBirthdayToday ?: false,
                                args.textMessage ?: "",
                                args.imageUri ?: ""
                            )
                        } else AccountHelper.bridge?.openPublicSocialProfile(
                            this@FriendsListFragment,
                            socialFriend.ssoUserId ?: "",
                            socialFriend.nickname ?: "",
                            args.textMessage ?: "",
                            args.imageUri ?: ""
                        )
                    }

                    override fun onGiftClicked(loyaltyId: String?) {
                        analytics.trackFriendGiftTap(loyaltyId)
                        AccountHelper.bridge?.openGiftPage(this@FriendsListFragment)
                    }
                })
                setHasFixedSize(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initView()

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModelV2.accountUiState.collect {
                // Only Success changes the banner; loading or error states leave its visibility as
                // it was.
                if (it.state == State.Success) {
                    // A profile already showing its birth date hides the banner; a missing profile
                    // or false shows it.
                    val lifeProfile = it.lifeProfile?.showBirthDate == true
                    if (lifeProfile) {
                        binding?.birthdayNotification?.root?.hide()
                    } else {
                        binding?.birthdayNotification?.root?.show()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModelV2.friendListState.collect {
                // A null state, like any state other than Loading and Success, takes the error
                // branch and shows the snackbar.
                when (it?.state) {
                    State.Loading -> {
                        showLoadingDialog()
                    }
                    State.Success -> {
                        binding?.friendsList?.setItems(it.friendItems ?: arrayListOf())
                        @Suppress("UNCHECKED_CAST")
                        (binding?.friendsList?.adapter as FriendsListAdapter).notifyDataSetChanged()
                        // The empty view is chosen from friendsModelList, not from the friendItems
                        // just set on the list.
                        if (accountViewModelV2.friendsModelList.isEmpty()) {
                            binding?.friendsList?.hide()
                            binding?.emptyFriends?.root?.show()
                        } else {
                            binding?.friendsList?.show()
                            binding?.emptyFriends?.root?.hide()
                        }
                        // The dialog opened in Loading is closed in both Success and error
                        // branches.
                        hideLoadingDialog()
                    }
                    else -> {
                        showSnackBar(getString(R.string.something_went_wrong))
                        hideLoadingDialog()
                    }
                }
            }
        }

        // Checking first avoids the permission prompt when access is already granted; otherwise
        // the launcher's result decides through onPermissionResponse.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            accountViewModelV2.getContactsFriends(true)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        // Runs regardless of the contacts permission.
        accountViewModelV2.getOneOnOneFriends()
        // Reports the same screen values that visibleViewArgument returns.
        updateVisibleScreenArgument(
            VisibleScreenModel(
                "chat-friends",
                "chat",
                "general"
            )
        )
    }
}
