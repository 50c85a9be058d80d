/*
 * Shows another user's public social profile as a Compose page themed by ThemedFragment, loading
 * the profile for the loyaltyId argument and feeding several SocialProfileViewModel flows into
 * PublicSocialProfilePageV2. User actions go through handler objects bound to this fragment with
 * an integer selector, and some land on the public methods share and onChatClicked. onChatClicked
 * opens an existing chat channel or asks ChatViewModel to create a one-on-one conversation.
 * ThemedContent separately watches ChatViewModel's one-on-one channel LiveData and either accepts
 * the invitation or opens the chat. A QR bitmap of the profile URL is rebuilt whenever the profile
 * info changes.
 */
package com.lannotix.account.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.account.AppActionHandler
import app.account.PublicSocialProfileActions
import app.account.PublicSocialProfileCallbacks
import app.home.callbacks.SwitchableCallback3
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountHelper
import com.lannotix.account.AccountViewModel
import com.lannotix.account.SocialProfileViewModel
import com.lannotix.account.models.SocialProfileData
import com.lannotix.account.ui.socialprofile.PublicSocialProfilePageV2
import com.lannotix.chat.R
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.encodeAsQrCodeBitmap
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.getColorCompat
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.account.models.CommunityChannelsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PublicSocialProfileV2Fragment : ThemedFragment() {

    companion object {
        /**
         * Minimum gap in milliseconds between two accepted calls to share; calls inside the gap
         * are dropped.
         */
        private const val SHARE_DEBOUNCE_MS = 1000L
    }

    private val accountViewModel by sharedViewModel<AccountViewModel>()
    val socialProfileViewModel by activityViewModels<SocialProfileViewModel>()

    private val chatViewModel by inject<ChatViewModel>()
    /**
     * SystemClock.elapsedRealtime value of the last accepted share call; starting at 0 lets the
     * first call through once the device has been up for at least a second.
     */
    private var lastShareTimeMillis = 0L

    val args: PublicSocialProfileV2FragmentArgs by navArgs()

    val accountAnalytics by inject<AccountAnalytics>()

    /**
     * Last bitmap from generateQRCode; stays null until the effect runs, when there is no profile
     * URL, or when generation throws.
     */
    private var qrBitMap: Bitmap? = null

    @Composable
    override fun ThemedContent(theme: Theme) {
        // Keyed on Unit, so the fetch runs once when this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            socialProfileViewModel.getPublicSocialProfile(args.loyaltyId)
        }

        val showSocialMediaBottomSheet =
            socialProfileViewModel.getShowSocialMediaBottomSheetStateFlow().collectAsStateWithLifecycle()
        val publicSocialProfileState =
            socialProfileViewModel.getPublicSocialProfileState().collectAsStateWithLifecycle()

        val selectedSocialMedia =
            socialProfileViewModel.getSelectedSocialMediaStateFlow().collectAsStateWithLifecycle()

        val publicCommunitiesUiState =
            socialProfileViewModel.publicCommunitiesUiState.collectAsStateWithLifecycle()

        // Starts at Resource.loading(), so the SUCCESS branch below is skipped until the LiveData
        // emits.
        val oneOnOneChannelState by chatViewModel.oneOnOneChannelLiveData
            .asFlow()
            .collectAsStateWithLifecycle(Resource.loading())

        // This block runs during composition and may repeat on every recomposition; the
        // isNotHandled check and the isHandled flag make each SUCCESS resource trigger accept or
        // open only once.
        if (oneOnOneChannelState.status == Resource.Status.SUCCESS) {
            val resourceData = oneOnOneChannelState.data
            val isNotHandled = oneOnOneChannelState.isNotHandled()
            if (resourceData != null && isNotHandled) {
                // Only an explicit false accepts the invitation; a null isJoined falls through and
                // opens the chat if a URL is present.
                if (resourceData.isJoined == false) {
                    chatViewModel.acceptInvitation()
                } else {
                    val channelUrl = resourceData.channelUrl
                    if (channelUrl != null) {
                        AccountHelper.bridge?.openChatFragment(
                            this@PublicSocialProfileV2Fragment,
                            groupChannelUrl = channelUrl,
                            textMessage = args?.textMessage ?: "",
                            imageUri = args?.imageUri ?: ""
                        )
                    }
                }
                // Set even when channelUrl is null, so a resource without a URL is not retried on
                // later recompositions.
                oneOnOneChannelState.isHandled = true
            }
        }

        // Keyed on userProfileInfo, so the QR code is rebuilt when the fetch replaces it; a
        // running effect is cancelled when the key changes.
        LaunchedEffect(publicSocialProfileState.value.userProfileInfo) {
            qrBitMap = generateQRCode(publicSocialProfileState.value)
        }

        PhoenixTheme(theme) {
            hideLoadingDialog()

            // Each handler gets this fragment plus an integer selector; the same number appears
            // with different handler types (0 with both PublicSocialProfileCallbacks and
            // PublicSocialProfileActions), so a selector only means something within its own type.
            PublicSocialProfilePageV2(
                socialProfileState = publicSocialProfileState.value,
                communityChannels = publicCommunitiesUiState.value ?: CommunityChannelsData(),
                showSocialMediaBottomSheet = showSocialMediaBottomSheet.value,
                onDisplaySocialMediaBottomSheet = PublicSocialProfileCallbacks(
                    this@PublicSocialProfileV2Fragment,
                    0
                ),
                onDisplaySocialMediaLinkDialog = PublicSocialProfileCallbacks(
                    this@PublicSocialProfileV2Fragment,
                    1
                ),
                selectedSocialMedia = selectedSocialMedia.value,
                onExploreCommunitiesClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    2
                ),

                onCommunityItemClicked = SwitchableCallback3(this@PublicSocialProfileV2Fragment, 6)::invoke,

                onChatClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    3
                ),
                onSendGiftClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    4
                ),
                onCountriesSeeMoreClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    5
                ),
                onCloseClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    6
                ),
                onShareClicked = AppActionHandler(
                    1,
                    this@PublicSocialProfileV2Fragment,
                    publicSocialProfileState
                )::invoke,
                onEmailClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    0
                ),
                onMobileClicked = PublicSocialProfileActions(
                    this@PublicSocialProfileV2Fragment,
                    1
                )
            )
        }
    }

    // Builds a QR code of the profile URL with a placeholder image in the centre.
    private fun generateQRCode(publicSocialProfileState: SocialProfileData): Bitmap? {
        // A null profile info, a null URL or an empty URL all give null, so no QR code is built.
        return publicSocialProfileState.userProfileInfo?.profileUrl?.let {
            if (it.isNotEmpty()) {
                try {
                    // Sizes go through Utils.dpToPx: 500 for the code, and 100 for each side of
                    // the overlay bitmap.
                    val qr_code_size = Utils.dpToPx(500)
                    // getDrawable can return null, in which case the code is encoded with a null
                    // overlay.
                    val placeHolder =
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_move_placeholder
                        )
                            ?.toBitmap(Utils.dpToPx(100), Utils.dpToPx(100))
                    it.encodeAsQrCodeBitmap(
                        dimension = qr_code_size,
                        overlayBitmap = placeHolder,
                        color1 = requireContext().getColorCompat(R.color.color_secondary),
                        color2 = Color.WHITE,
                    )
                } catch (ex: Exception) {
                    // Any exception from drawable loading or encoding is logged and swallowed,
                    // returning null so composition is not interrupted.
                    CrashlyticsHolder.logException(ex)
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * With a null argument nothing is shared, but the timestamp is still updated, so it also
     * starts a new window. Example: a call at 5000 ms is accepted, one at 5600 ms is dropped (600
     * < 1000), and one at 6000 ms is accepted.
     */
    fun share(data: String?) {
        // Check if it's been at least SHARE_DEBOUNCE_MS since the last share.
        if (SystemClock.elapsedRealtime() - lastShareTimeMillis >= SHARE_DEBOUNCE_MS) {
            data?.let {
                // The message is the chat_extra_message_qr string, a space, two newlines, then the
                // data.
                val fullQrMessage =
                    getString(R.string.chat_extra_message_qr) + " \n\n" + data
                ShareUtils.shareText(requireActivity(), fullQrMessage)
            }
            // Update the last share time after sharing.
            lastShareTimeMillis = SystemClock.elapsedRealtime()
        }
    }

    fun onChatClicked() {
        // Reads a single snapshot of the profile state; a missing SSO user id becomes an empty
        // string.
        val publicSocialProfileState = socialProfileViewModel.getPublicSocialProfileState().value
        val profileSsoUserId = publicSocialProfileState.userProfileInfo?.ssoUserId ?: ""
        // The channel lookup runs on the IO dispatcher, and the navigation or creation step
        // switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val existingChannelUrl = socialProfileViewModel.getExistingChannelUrl(profileSsoUserId)
            withContext(Dispatchers.Main) {
                // A null or empty URL counts as no existing channel and falls through to the
                // creation path.
                if (!existingChannelUrl.isNullOrEmpty()) {
                    AccountHelper.bridge?.openChatFragment(
                        this@PublicSocialProfileV2Fragment,
                        groupChannelUrl = existingChannelUrl,
                        textMessage = args?.textMessage ?: "",
                        imageUri = args?.imageUri ?: ""
                    )
                } else {
                    val userName =
                        socialProfileViewModel.getPublicSocialProfileState().value.userProfileInfo?.nickname
                    // With a blank id nothing happens; return@withContext leaves only the
                    // withContext block, which is the last step of the coroutine.
                    if (profileSsoUserId.isBlank()) {
                        return@withContext
                    } else {
                        chatViewModel.createOnOneChannelConversation(
                            receiverId = profileSsoUserId,
                            nickname = userName?:""
                        )
                        // Only the creation path is tracked; opening an existing channel sends no
                        // analytics event here.
                        analyticsWrapper.trackChatBeginConversation(profileSsoUserId)
                    }
                }
            }
        }
    }
}
