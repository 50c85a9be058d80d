/*
 * Shows another user's public social profile, identified by the loyaltyId navigation argument, and
 * lets the viewer open or start a one-on-one chat with them. A bridge flag chooses the data
 * source: when it is on, the screen collects flows from AccountViewModelV2, and otherwise it
 * observes LiveData from AccountViewModel. Both sources feed the same render methods (bindProfile,
 * showInterests, showCountries, showCommunities and showErrorState), so the two paths stay alike.
 * The contacts friends list is loaded when the contacts permission is held or granted, and it
 * decides whether the birthday is visible. A chat starts by reusing an existing channel URL or by
 * asking ChatViewModel to create one, whose observer then opens the chat screen.
 */
package com.lannotix.account.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountHelper
import com.lannotix.account.AccountViewModel
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.R
import com.lannotix.account.databinding.FragmentAccountPublicSocialProfileBinding
import com.lannotix.account.models.toTileModelUsedCommunities
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.util.getInitialDrawable
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.image.RoundedCornersTransformation
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImageRoundCorner
import com.lannotix.core.utils.show
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.SocialFriend
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.models.UserInterests
import com.sendbird.android.channel.BaseChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PublicSocialProfileFragment : BaseFragment<FragmentAccountPublicSocialProfileBinding>() {

    companion object {
        /**
         * Passed as the first and last arguments to communityList.setLayout in setupView.
         */
        const val DEFAULT_VALUE = 0
    }
    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity,
     * and each call site picks one by checking isAccountV6RevampEnabled at the time of the call.
     */
    val accountViewModel: AccountViewModel by sharedViewModel()
    val accountViewModelV2: AccountViewModelV2 by sharedViewModel()
    val navArgs: PublicSocialProfileFragmentArgs by navArgs()
    private val accountAnalytics: AccountAnalytics by inject()
    override var customStyleId: Int? = com.lannotix.core.R.style.RedMaterialTheme
    private val chatViewModel: ChatViewModel by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    override val layoutId: Int
        get() = R.layout.fragment_account_public_social_profile

    /**
     * Back presses always navigate up in the nav graph instead of using the default activity
     * behaviour.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    /**
     * Loads the contacts friends once the user grants the READ_CONTACTS permission
     */
    private val contactsPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Uses the same flag check as onViewCreated, so the friends list reaches the view
            // model whose friends data this screen is reading. A denied permission loads nothing.
            if (AccountHelper.bridge?.isAccountV6RevampEnabled() == true) accountViewModelV2.getContactsFriends()
            else accountViewModel.getContactsFriends()
        }
    }

    /**
     * LiveData path only. On success the profile sections are filled and the error layout is
     * swapped back for the profile layout, which also undoes an earlier showErrorState after a
     * retry.
     */
    private val socialProfileObserver = Observer<Resource<LifeProfile>> { it ->
        when (it) {
            is Resource.Loading -> showLoadingDialog(true)
            is Resource.Success -> {
                bindProfile(it.data)
                showInterests(it.data?.interests)
                showCountries(it.data?.countriesVisited)
                binding?.apply {
                    socialProfileLayout.show()
                    somethingWentWrongLayout.root.hide()
                }
                hideLoadingDialog()
            }
            is Resource.Error -> {
                // With no connection the user stays on the screen with the error layout and its
                // retry button. Any other error leaves the screen, and showErrorState still runs
                // on the view being left.
                when (it.errorDetail?.type) {
                    ErrorDetails.ErrorType.NO_INTERNET -> {
                        showError(getString(R.string.make_sure_you_connected_internet))
                        showErrorState()
                    }
                    else -> {
                        findNavController().navigateUp()
                        showErrorState()
                    }
                }
                hideLoadingDialog()
            }
        }
    }

    /**
     * Pairs the viewer's friends with the viewed profile. The birthday is visible only when the
     * friends list contains navArgs.loyaltyId and showBirthDate is true. For example, friends [A,
     * B] viewing B with showBirthDate true shows it, but showBirthDate null hides it. A null
     * friends list also hides it, unlike the flow path, which skips empty lists.
     */
    private val mediatorFriendsObserver = Observer< Pair<List<SocialFriend>?, LifeProfile?>> { it ->
        val isFriend = it.first?.any { it1 -> it1.loyaltyId == navArgs.loyaltyId } == true
        binding?.dobText?.isVisible = isFriend && it.second?.showBirthDate == true
    }

    /**
     * Fires after createOnOneChannelConversation in onMessageMeButtonClicked. A success with no
     * channel or no URL only dismisses the loading dialog. The optional textMessage and imageUri
     * arguments are passed on as empty strings when absent.
     */
    private val oneOnOneChannelObserver =
        Observer<Resource<BaseChannel>> {
            when (it) {
                is Resource.Loading -> showLoadingDialog(true)
                is Resource.Success -> {
                    hideLoadingDialog()
                    it.data?.url?.let { channelUrl ->
                        AccountHelper.bridge?.openChatFragment(
                            this,
                            channelUrl,
                            textMessage = navArgs.textMessage ?: "",
                            imageUri = navArgs.imageUri ?: ""
                        )
                    }
                }
                is Resource.Error -> hideLoadingDialog()
            }
        }

    /**
     * Loading is ignored here, so community fetches never show the loading dialog. A missing
     * connection shows only a message and keeps the profile visible, while any other error
     * replaces the whole profile with the error layout.
     */
    private val communitiesObserver = Observer<Resource<List<CommunityChannels>>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                // do nothing
            }
            is Resource.Success -> showCommunities(resource.data)
            is Resource.Error -> {
                when (resource.errorDetail?.type) {
                    ErrorDetails.ErrorType.NO_INTERNET -> {
                        showError(getString(R.string.make_sure_you_connected_internet))
                    }
                    else -> showErrorState()
                }
            }
        }
    }

    /**
     * Explicit removal happens only when the flag reports false. Observers bound to
     * viewLifecycleOwner are also dropped by LiveData when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (AccountHelper.bridge?.isAccountV6RevampEnabled() == false) {
            accountViewModel.socialPublicProfileLiveData.removeObserver(socialProfileObserver)
            accountViewModel.mediatorFriendsLiveData.removeObserver(mediatorFriendsObserver)
            accountViewModel.communitiesLiveData.removeObserver(communitiesObserver)
        }
        chatViewModel.oneOnOneChannelLiveData.removeObserver(oneOnOneChannelObserver)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null bridge counts as the flag being off, so the LiveData path is used.
        if (AccountHelper.bridge?.isAccountV6RevampEnabled() == true) {
            // Each collector runs in the view's lifecycle scope and is cancelled when the view is
            // destroyed. Separate launches are needed because collect suspends for as long as the
            // flow is active.
            viewLifecycleOwner.lifecycleScope.launch {
                accountViewModelV2.mediatorFriendsDataState.collect { mediatorFriendsState ->
                    if (!mediatorFriendsState.first.isNullOrEmpty()) {
                        val isFriend = mediatorFriendsState.first?.any { it.loyaltyId == navArgs.loyaltyId } == true
                        binding?.dobText?.isVisible = isFriend && mediatorFriendsState.second?.lifeProfile?.showBirthDate == true
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // A null emission, or any state other than Loading, Success or Error, falls
                // through to the empty else branch.
                accountViewModelV2.socialPublicProfilesState.collect { it ->
                    when (val state = it?.state) {
                        is State.Loading -> showLoadingDialog(true)
                        is State.Success -> {
                            bindProfile(it?.lifeProfile)
                            showInterests(it?.lifeProfile?.interests)
                            showCountries(it?.lifeProfile?.countriesVisited)
                            binding?.apply {
                                socialProfileLayout.show()
                                somethingWentWrongLayout.root.hide()
                            }
                            hideLoadingDialog()
                        }
                        is State.Error -> {
                            when (state.error.type) {
                                ErrorDetails.ErrorType.NO_INTERNET -> {
                                    showError(getString(R.string.make_sure_you_connected_internet))
                                    showErrorState()
                                }
                                else -> {
                                    findNavController().navigateUp()
                                    showErrorState()
                                }
                            }
                            hideLoadingDialog()
                        }
                        else -> {}
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                accountViewModelV2.communitiesUiState.collect {
                    when (val state = it?.state) {
                        is State.Loading -> {
                            // do nothing
                        }

                        is State.Success -> showCommunities(it?.communityChannels)
                        is State.Error -> {
                            when (state.error.type) {
                                ErrorDetails.ErrorType.NO_INTERNET -> {
                                    showError(getString(R.string.make_sure_you_connected_internet))
                                }
                                else -> showErrorState()
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Requested only after the three collectors are launched, so they are in place for the
            // states this call produces.
            accountViewModelV2.getPublicSocialProfile(navArgs.loyaltyId)

        } else {
            accountViewModel.mediatorFriendsLiveData.observe(
                viewLifecycleOwner,
                mediatorFriendsObserver
            )
            accountViewModel.socialPublicProfileLiveData.observe(
                viewLifecycleOwner,
                socialProfileObserver
            )
            accountViewModel.communitiesLiveData.observe(viewLifecycleOwner, communitiesObserver)
            // As on the flow path, the observers are attached before the profile request.
            accountViewModel.getPublicSocialProfile(navArgs.loyaltyId)
        }

        // Observed on both paths, because chat creation goes through ChatViewModel whatever the
        // flag says.
        chatViewModel.oneOnOneChannelLiveData.observe(
            viewLifecycleOwner,
            oneOnOneChannelObserver
        )
        // check if user grant permission to read contact or not
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            if (AccountHelper.bridge?.isAccountV6RevampEnabled() == true) accountViewModelV2.getContactsFriends()
            else accountViewModel.getContactsFriends()
        } else {
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
        // Recorded each time the view is created, including when the user returns to this screen
        // from the back stack.
        accountAnalytics.trackPublicSocialProfileView(navArgs.loyaltyId)
        // Set up click listeners and the communities list
        binding?.setupView()
        // Show gifting only when its feature flag is enabled
        if (CoreManager.isFlagEnabled("android_enable_gifting_feature")) binding?.sendGiftLayout?.show()
    }

    /**
     * Wires the buttons and the communities list. "See more" opens the community screen for the
     * same loyaltyId, and tapping a community tile opens its chat.
     */
    private fun FragmentAccountPublicSocialProfileBinding.setupView() {
        closeButton.setOnClickListener { findNavController().navigateUp() }
        profileImage.setOnClickListener { }
        messageMeLayout.setOnClickListener { onMessageMeButtonClicked(navArgs.loyaltyId) }
        labelCommunitiesSeeMore.setOnClickListener {
            findNavController().navigate(
                R.id.global_action_community,
                CommunityFragmentArgs(navArgs.loyaltyId).toBundle()
            )
        }
        communityList.apply {
            setLayout(DEFAULT_VALUE, 0f, 4f, DEFAULT_VALUE)
            setListener(object : TileCardAdapterListener {
                override fun onItemClicked(tileCardData: TileCardData) {
                    // The tile id is used as the chat channel URL, and a tile with a null id does
                    // nothing when tapped.
                    tileCardData.id?.let { channelUrl ->
                        AccountHelper.bridge?.openChatFragment(
                            this@PublicSocialProfileFragment,
                            channelUrl,
                            textMessage = navArgs.textMessage ?: "",
                            imageUri = navArgs.imageUri ?: ""
                        )
                    }
                }

                // Calls super first, then logs the tapped tile's title and its position in the
                // list.
                override fun onItemClickedWithPosition(tileCardData: TileCardData, position: Int) {
                    super.onItemClickedWithPosition(tileCardData, position)
                    accountAnalytics.trackSocialItemCommunitiesTap(tileCardData.primaryDetail?.title, position)
                }
            })
            setHasFixedSize(true)
        }

        sendGiftLayout.setOnClickListener { }
    }

    fun bindProfile(profile: LifeProfile?) {
        binding?.apply {
            val nickname = if (profile?.nickname.isNullOrBlank()) getString(com.lannotix.chat.R.string.no_nickname_yet) else "@${profile?.nickname}"
            nicknameText.text = nickname
            val bio = if (profile?.biography.isNullOrBlank()) getString(com.lannotix.chat.R.string.no_bio_yet) else profile?.biography
            bioText.text = bio
            if (!profile?.avatar.isNullOrBlank()) {
                profileImage.setAvatar(
                    96,
                    96,
                    profile?.avatar,
                    imageShape = AvatarView.ImageShape.CIRCLE,
                    time = System.currentTimeMillis().toString()
                )
            } else if (!profile?.nickname.isNullOrBlank()) {
                profileImage.setImageDrawable(
                    profile?.nickname?.get(0)?.let {
                        getInitialDrawable(requireContext(), it)
                    }
                )
            }
            // The badge is only ever shown here, never hidden, so a later bind for a non-SuperPlus
            // profile keeps it visible.
            if (profile?.isSuperPlusUser == true) {
                imageViewSuperPlus.show()
            }
            // With no background image the view keeps whatever it already had.
            profile?.backgroundImage?.let {
                backgroundImageView.loadImageRoundCorner(requireContext(), it, R.drawable.move_app_social_profile_bg, 40, 0, RoundedCornersTransformation.CornerType.BOTTOM)
            }
            val dateOfBirth = profile?.dateOfBirth
            // A missing date shows the literal "DD-MM" placeholder. Otherwise it is reformatted
            // from the ddMMyyyy pattern to dd MMMM, which keeps only the day and month.
            val dob = if (dateOfBirth.isNullOrEmpty()) "DD-MM" else dateOfBirth.getDateFormatter("ddMMyyyy", "dd MMMM")
            dobText.text = dob
        }
    }

    fun showInterests(interests: List<UserInterests>?) {
        // A null or empty list returns early and leaves any chips already set in place.
        if (interests.isNullOrEmpty()) return
        // "See more" appears only above six interests. For example, eight interests give six chips
        // plus the link. It is never hidden here, unlike countriesSeeMore.
        if (interests.size > 6) {
            binding?.userInterestsSeeMore?.show()
            binding?.userInterestsSeeMore?.setOnClickListener { }
        }
        val chipListData = mutableListOf<ChipData>()
        // map is used only for its side effect of filling chipListData. The chip title is the
        // interest id, or empty when the id is null.
        interests.take(6).map {
            chipListData.add(ChipData(title = it.id.orEmpty(), label = it.value))
        }
        binding?.chipList?.apply {
            setList(chipListData)
            setHasFixedSize(true)
        }
    }

    /**
     * Empty or null shows the "no visited countries" text and hides both the chips and "see more".
     * Seven countries show six chips with "see more", while exactly six show all six without it.
     */
    fun showCountries(countries: List<String>?) {
        if (countries.isNullOrEmpty()) {
            binding?.apply {
                visitedCountriesDescription.text = getString(R.string.no_visited_countries_yet)
                countriesChips.hide()
                countriesSeeMore.hide()
            }
            return
        }
        binding?.apply {
            visitedCountriesDescription.text = getString(R.string.description_share_where_you_been)
            countriesChips.show()
            if (countries.size > 6) {
                countriesSeeMore.show()
                countriesSeeMore.setOnClickListener { }
            } else {
                countriesSeeMore.hide()
            }
            val chipListData = countries.take(6).map {
                // Each country string serves as both the chip title and its label.
                ChipData(title = it, label = it)
            }
            countriesChips.apply {
                setList(chipListData)
                setHasFixedSize(true)
            }
        }
    }

    fun showCommunities(
        communities: List<CommunityChannels>?
    ) {
        binding?.apply {
            // The threshold is three or more, while at most three tiles are shown. Five
            // communities give three tiles plus "see more", two give two tiles without it, and
            // none hide the whole section.
            if ((communities?.size ?: 0) >= 3) labelCommunitiesSeeMore.show() else labelCommunitiesSeeMore.hide()
            val items: ArrayList<TileCardData> = arrayListOf()
            communities?.take(3)?.map {
                items.add(it.toTileModelUsedCommunities())
            }
            if (items.isEmpty()) {
                viewCommunities.hide()
            } else {
                communityList.setList(items)
                viewCommunities.show()
            }
        }
    }

    /**
     * The retry listener checks the flag when tapped and requests the profile again from the
     * matching view model. The success handlers then restore the profile layout.
     */
    fun showErrorState() {
        binding?.apply {
            somethingWentWrongLayout.apply {
                retryButton.setOnClickListener {
                    if (AccountHelper.bridge?.isAccountV6RevampEnabled() == true) accountViewModelV2.getPublicSocialProfile(navArgs.loyaltyId)
                    else accountViewModel.getPublicSocialProfile(navArgs.loyaltyId)
                }
            }
            socialProfileLayout.hide()
            somethingWentWrongLayout.root.show()
        }
    }

    /**
     * The generic unknown-error toast appears only when the base implementation returns true, and
     * that result is passed back to the caller.
     */
    override fun showError(message: String): Boolean {
        if (super.showError(message)) {
            showToast(getString(com.lannotix.account.R.string.error_unknown))
            return true
        }
        return false
    }

    /**
     * The existing-channel lookup runs on the IO dispatcher, and the result is handled on Main. It
     * uses the fragment's lifecycleScope, not the view's. A non-empty URL opens the chat directly,
     * while an empty one asks ChatViewModel to create a channel, and oneOnOneChannelObserver opens
     * it when ready.
     */
    private fun onMessageMeButtonClicked(otherUserId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val channelUrl = if (AccountHelper.bridge?.isAccountV6RevampEnabled() == true) accountViewModelV2.getExistingChannelUrl(otherUserId)
                            else accountViewModel.getExistingChannelUrl(otherUserId)
            withContext(Dispatchers.Main) {
                if (channelUrl.isNotEmpty()) {
                    AccountHelper.bridge?.openChatFragment(
                        this@PublicSocialProfileFragment,
                        channelUrl,
                        textMessage = navArgs.textMessage ?: "",
                        imageUri = navArgs.imageUri ?: ""
                    )
                } else {
                    // Reads the nickname from whichever view model's current profile value is in
                    // use. It is null, and so sent as empty, if the profile has not loaded yet.
                    val nickname = if (AccountHelper.bridge?.isAccountV6RevampEnabled() == true) accountViewModelV2.socialPublicProfilesState.value?.lifeProfile?.nickname
                    else accountViewModel.socialPublicProfileLiveData.value?.data?.nickname
                    // A blank id skips channel creation and its analytics event, so the tap does
                    // nothing.
                    if (otherUserId.isNotBlank()) {
                        chatViewModel.createOnOneChannelConversation(otherUserId, nickname.orEmpty())
                        analyticsWrapper.trackChatBeginConversation(otherUserId)
                    }
                }
            }
        }
    }
}
