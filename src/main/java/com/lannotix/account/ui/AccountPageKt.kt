/*
 * Builds the account screen as a two-state MotionLayout: at progress 0 the account scaffold covers
 * the page over the social profile, and at progress 1 that scaffold fades out while a 68 dp bar
 * docks above the navigation bar. AccountPage owns a progress MutableState, animates it with a
 * spring and hands the same state object to Account. A tap on the header (when the RN social
 * profile flag is off) or on the bar writes 0 into that state, so the layout springs back to the
 * start set, and reports 0 through setAnimationProgress. Account lays out the header card, an
 * optional coachmark, the passkey bottom sheets and the scrolling banner and menu list. When the
 * account state is neither success nor loading, a bare clickable view that triggers a retry
 * replaces the whole layout.
 */
@file:JvmName("AccountPageKt")

package com.lannotix.account.ui

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionLayoutDebugFlags
import androidx.constraintlayout.compose.DebugFlags
import androidx.constraintlayout.compose.MotionScene
import com.lannotix.account.AccountHelper
import com.lannotix.account.R
import com.lannotix.account.models.AccountData
import com.lannotix.account.models.SocialMedia
import com.lannotix.account.models.SocialProfileData
import com.lannotix.account.ui.socialprofile.SocialProfilePageV2
import com.lannotix.chat.util.Utils
import com.lannotix.core.ui.NestedScrollLayout
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.textStyle
import kotlinx.collections.immutable.persistentListOf
import com.lannotix.phoenix.widgets.CoachmarkView
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.ProfileFileUploadData
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import java.util.EnumSet
import kotlin.math.roundToInt

/**
 * Renders the account scaffold that AccountPage's MotionLayout places as view1. animationProgress
 * is the caller's MutableState and is written directly on header taps, while setAnimationProgress
 * reports the same value to the caller. expandStates and changeExpandedState pass through to
 * MenuList unchanged. showPasskeyBottomSheetFlag only controls the coachmark's visibility, with
 * null read as hidden.
 */
@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun Account(
    accountUiState: AccountData,
    animationProgress: MutableState<Float>,
    onMenuOptionClicked: (ChildItem) -> Unit,
    onUserCardBackPressClicked: () -> Unit,
    expandStates: Map<String, Boolean>,
    changeExpandedState: (String) -> Unit,
    onRedirectionClicked: (String, String) -> Unit,
    onStaticMenuItemClicked: (StaticItem) -> Unit,
    setAnimationProgress: (Float) -> Unit,
    isSocialEnabled: Boolean,
    showPasskeyBottomSheetFlag: Boolean? = false,
    passkeyPageState: PasskeyPageState,
    onCoachMarkDismissed: () -> Unit,
    onRNCoachMarkDismissed: () -> Unit,
    onRegisterPasskeyClicked: () -> Unit,
    onViewAndManagePasskeyClicked: () -> Unit,
    showPasskeySuccessBottomSheet: MutableState<State>,
    onPasskeyDismissed: () -> Unit,
    onRNQRCodeClicked: () -> Unit,
    onRNEditProfileClicked: () -> Unit,
    onRNSocialProfileClicked: () -> Unit
) {

    // Local copy of the passkey sheet flag, handed to SetupPasskeyBottomSheet as a MutableState
    // rather than passkeyPageState itself. remember has no key, so it captures only the first
    // value, and the effect below carries later changes in.
    val showPasskeyBottomSheet = remember {
        mutableStateOf(passkeyPageState.showPasskeyBottomSheet)
    }

    // Re-runs only when the page state's flag changes and then overwrites the local copy, so a new
    // value from passkeyPageState wins over any local change, while a local change survives as
    // long as the page flag stays the same.
    LaunchedEffect(passkeyPageState.showPasskeyBottomSheet) {
        showPasskeyBottomSheet.value = passkeyPageState.showPasskeyBottomSheet
    }
    // testTagsAsResourceId exposes the test tags in this subtree, such as accounts_screen, as view
    // resource ids to UI Automator; the layoutId view1 is how the MotionScene JSON in AccountPage
    // finds this scaffold.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .layoutId("view1")
            .testTag("accounts_screen"),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .layoutId("userProfile")
            ) {

                // A profile counts as usable only when firstName is non-null and not blank; a
                // profile with a blank name is replaced by the fallback even if its other fields
                // are filled.
                val userProfile =
                    if (accountUiState.userProfile?.firstName?.isNotBlank() == true) {
                        accountUiState.userProfile
                    } else {
                        // Fallback profile with the default avatar when no first name is set
                        val defaultAvatarModel = AvatarView.Model(
                            size = AvatarView.Size.EXTRA_LARGE,
                        )
                        // Only the avatar and the back arrow drawable are set here; any other
                        // Model parameters take their declared defaults.
                        val model = Model(
                            avatar = defaultAvatarModel,
                            backArrow = R.drawable.account_ic_back_arrow
                        )
                        model
                    }

                userProfile?.let { profile ->
                    Box(
                        modifier = Modifier
                            .then(
                                Modifier.height(
                                    195.dp
                                ).then(
                                    if(!Utils.isRNSocialProfileEnabled()) {
                                        // With the RN social profile flag off, any tap on the
                                        // header writes 0 into the shared progress state, which
                                        // under AccountPage springs the layout back to the start
                                        // set, and reports 0 through setAnimationProgress.
                                        // pointerInput keyed on Unit never restarts, so it keeps
                                        // calling the lambdas captured in the first composition
                                        // even if the caller passes new ones later.
                                        Modifier.pointerInput(Unit) {
                                            detectTapGestures {
                                                animationProgress.value = 0f
                                                setAnimationProgress(0f)
                                            }
                                        }
                                    }else Modifier
                                )
                            )
                            .testTag("accounts_header")
                    ) {
                        // Title size and root position in pixels, filled after layout by
                        // onGloballyPositioned. On the first frame both are zero, so the coachmark
                        // is placed from the origin until layout reports real values.
                        var textSize by remember{ mutableStateOf(IntSize.Zero) }
                        var textOffset by remember{ mutableStateOf(Offset.Zero) }
                        Box(
                            modifier = Modifier
                                .testTag("accounts_header_title")
                                .onGloballyPositioned {
                                    // Both values are in pixels relative to the root layout, and
                                    // each write recomposes the coachmark code that reads them
                                    // whenever the title moves or resizes.
                                    textOffset = it.positionInRoot()
                                    textSize = it.size
                                }
                        ) {
                            //call user card:
                            UserProfileCard(
                                profile,
                                isSocialEnabled,
                                onCoachMarkDismissed,
                                onUserCardBackPressClicked,
                                onRNEditProfileClicked,
                                onRNQRCodeClicked,
                                onRNSocialProfileClicked
                            )

                        }

                        // The coachmark exists only with the RN social profile flag on, the same
                        // flag that removes the header tap above, so the tap handler and the
                        // coachmark never apply together.
                        if(Utils.isRNSocialProfileEnabled()){
                            // Anchor the coachmark below the centre of the header title
                            val centerX = textSize.width / 2.0f + textOffset.x
                            // Example: a title at x 40, y 60 px with size 200 by 120 px gives
                            // centerX 140 and bottomY 180.
                            val bottomY = textOffset.y + textSize.height
                            // Visibility follows showPasskeyBottomSheetFlag, with null treated as
                            // false. The close icon only calls onRNCoachMarkDismissed, so this
                            // code hides the coachmark only once the caller passes a false or null
                            // flag.
                            CoachmarkView(
                                modifier = Modifier
                                    .then(
                                        Modifier
                                            .padding(horizontal = 28.dp, vertical = 8.dp)
                                            .offset {
                                                // x works out to centerX minus half the width, which
                                                // is just textOffset.x (140 − 100 = 40 in the
                                                // example), and y is bottomY (180). The padding
                                                // applied before this offset adds a further 28 dp
                                                // sideways and 8 dp down.
                                                IntOffset(
                                                    x = (centerX - textSize.width / 2.0f).roundToInt(),
                                                    y = bottomY.roundToInt()
                                                )
                                            }
                                    ),
                                coachmarkVisible = showPasskeyBottomSheetFlag ?: false,
                                primaryText = TextView.Model.Default().copy(
                                    text = UiText.StringResource(R.string.account_complete_profile_coachmark).asString(),
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 10.dp
                                        ),
                                    color = pd.comp.coachmark.primaryText.colour.color()
                                ),
                                parentOffset = textOffset,
                                parentSize = textSize,
                                closeIcon = pd.icon.main.navigation.close,
                                onCloseButtonClicked = {
                                    onRNCoachMarkDismissed()
                                },
                                pointer = CoachmarkView.Bottom,
                            )
                        }

                    }
                }
            }
        },
        content = { paddingValues ->
            val bridge = AccountHelper.bridge
            if (bridge != null && bridge.isPasskeyEnabled()) {
                // Both passkey sheets are composed only when AccountHelper.bridge is non-null and
                // reports passkeys enabled; without a bridge neither appears, whatever their
                // states hold.
                SetupPasskeyBottomSheet(
                    state = showPasskeyBottomSheet,
                    onRegisterPasskeyClicked = onRegisterPasskeyClicked
                )
                // The result sheet's open state is the caller's showPasskeySuccessBottomSheet
                // object, whereas the setup sheet uses the local copy kept in sync by the effect
                // above.
                PasskeyResultBottomSheet(
                    openState = showPasskeySuccessBottomSheet,
                    onViewAndManagePasskeyClicked = onViewAndManagePasskeyClicked,
                    onPasskeyCreatedBottomSheetDismissed = onPasskeyDismissed
                )
            }
            NestedScrollLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .layoutId("nestedScroll")
                    .padding(paddingValues)
                    .wrapContentHeight(),
                headerContent = {
                    AccountRedirectionBanner(accountUiState, onRedirectionClicked)
                },
                bodyContent = { _ ->
                    MenuList(
                        accountUiState.menuList ?: persistentListOf(),
                        onMenuOptionClicked,
                        expandStates,
                        changeExpandedState,
                        accountUiState.staticItems ?: persistentListOf(),
                        onStaticMenuItemClicked
                    )
                },
                onScrolledToTop = { },
                onVerticalScrollDirectionChanged = { }
            )
        }
    )
}

/**
 * Shows a retry view or the MotionLayout that switches between the account scaffold and the social
 * profile. Only the first animationProgress is used; the layout moves when progress is written,
 * which in this code happens only by writing 0 on taps. hasPasskey set to true drops both the
 * account scaffold and the bar, leaving the social profile as the only content.
 */
@Composable
@OptIn(ExperimentalMotionApi::class)
fun AccountPage(
    animationProgress: Float,
    accountUiState: AccountData,
    communityChannels: CommunityChannelsData?,
    partnerChannels: CommunityChannelsData?,
    fileUploadData: ProfileFileUploadData?,
    expandStates: Map<String, Boolean>,
    onMenuOptionClicked: (ChildItem) -> Unit,
    onUserCardBackPressClicked: () -> Unit,
    changeExpandedState: (String) -> Unit,
    onBackgroundImageClicked: () -> Unit,
    onEditSocialProfileClicked: () -> Unit,
    onProfileQRScanClicked: () -> Unit,
    onProfileEditCountriesClicked: () -> Unit,
    onEditInterestsClicked: () -> Unit,
    onRedirectionClicked: (String, String) -> Unit,
    onSocialProfileAvatarIconClicked: (String) -> Unit,
    onDOBSocialProfile: () -> Unit,
    onExploreCommunitiesClicked: () -> Unit,
    onUserInterestSeeMoreClicked: () -> Unit,
    onRecommendationSeeMoreClicked: () -> Unit,
    onCommunitiesSeeMoreClicked: () -> Unit,
    onRecommendationItemClicked: (TileCardData, Int, String) -> Unit,
    onCommunityItemClicked: (TileCardData, Int) -> Unit,
    onCountryChipClicked: () -> Unit,
    onCountriesSeeMoreClicked: () -> Unit,
    onChipClicked: () -> Unit,
    onStaticMenuItemClicked: (StaticItem) -> Unit,
    setAnimationProgress: (Float) -> Unit,
    onRetryClicked: () -> Unit,
    socialProfileState: SocialProfileData,
    isSocialEnabled: Boolean,
    onDisplaySocialMediaBottomSheet: (Boolean) -> Unit,
    onDisplaySocialMediaLinkDialog: (SocialMedia?) -> Unit,
    onSocialProfileV2CommunityItemClicked: (String, String, Int) -> Unit,
    socialMedia: SocialMedia?,
    isDismissed: Boolean,
    showPasskeyBottomSheetFlag: Boolean? = false,
    hasPasskey: Boolean = false,
    passkeyPageState: PasskeyPageState,
    onCoachMarkDismissed: () -> Unit,
    onRNCoachMarkDismissed: () -> Unit,
    onRegisterPasskeyClicked: () -> Unit,
    onViewAndManagePasskeyClicked: () -> Unit,
    showPasskeySuccessBottomSheet: MutableState<State>,
    onPasskeyDismissed: () -> Unit,
    onRNQRCodeClicked: () -> Unit,
    onRNEditProfileClicked: () -> Unit,
    onRNSocialProfileClicked: () -> Unit
    ) {
    // remember without a key keeps the first animationProgress for the life of this composition.
    // The same MutableState is passed into Account, so header taps there and bar taps here write
    // into one object.
    val progress = remember { mutableStateOf(animationProgress) }
    // animatedProgress follows progress.value on a soft spring (damping 0.75, stiffness 50); being
    // underdamped, it can overshoot slightly before it settles. Only MotionLayout reads the
    // animated value; the alignments and zIndex below read progress.value and switch at once.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.value,
        animationSpec = spring(
            dampingRatio = 0.75f,
            stiffness = 50f
        ),
        label = ""
    )
    // The bottom navigation bar inset in pixels, converted to dp and truncated to an Int, because
    // the MotionScene JSON reads plain numbers as dp. Example: 132 px at density 2.75 gives 48, so
    // view3's bottom sits 48 dp above the parent bottom; with no navigation bar it is 0.
    val navigationBarHeight = with(LocalDensity.current) {
        WindowInsets.navigationBars.getBottom(this).toDp().value.toInt()
    }
    // The collapsed "view3" bar sits above the navigation bar at the end of the transition
    val motionSceneContent = """
        {
          ConstraintSets: {
            start: {
             view1: {
                width: "spread",
                height: "spread",
                start: ['parent', 'start', 0],
                top: ['parent', 'top', 0],
                end: ['parent', 'end', 0],
                bottom: ['parent', 'bottom', 0],
                translationY: 0,
                alpha: 1,
              },
             view2: {
                width: "spread",
                height: "spread",
                start: ['parent', 'start', 0],
                top: ['parent', 'top', 0],
                end: ['parent', 'end', 0],
                bottom: ['parent', 'bottom', 0],
                alpha: 1
              },
                view3: {
                width: "spread",
                height: 195,
                start: ['parent', 'start', 0],
                top: ['parent', 'top', 0],
                end: ['parent', 'end', 0],
                alpha: 0.5,
              }
            },
            end: {
              view1: {
                width: "spread",
                height: "spread",
                start: ['parent', 'start', 0],
                top: ['view3', 'top', 0],
                bottom: ['view3', 'bottom', 0],
                end: ['parent', 'end', 0],
               alpha: 0
              },
              view2: {
                width: "spread",
                height: "spread",
                start: ['parent', 'start', 0],
                top: ['parent', 'top', 0],
                end: ['parent', 'end', 0],
                bottom: ['parent', 'bottom', 0],
                 alpha: 1
              },
              view3: {
                width: "spread",
                height: 68,
                start: ['parent', 'start', 0],
                bottom: ['parent', 'bottom', $navigationBarHeight],
                end: ['parent', 'end', 0],
                alpha: 1,
                scaleX: 1,
                scaleY: 1
              }
            }
          }
        }
    """.trimIndent()
    val accountState = accountUiState.state
    // State.Success is matched by type and State.Loading by equality, so any other State selects
    // the retry view and the MotionLayout is not composed.
    if (accountState !is State.Success && accountState != State.Loading) {
        // A bare Android View with no content whose only behaviour is calling onRetryClicked on
        // click. factory runs once, so the listener keeps the onRetryClicked from that run.
        AndroidView(
            factory = { context ->
                View(context).apply { setOnClickListener { onRetryClicked() } }
            },
            modifier = Modifier.fillMaxWidth()
        )
    } else {
        // In the start set view1 and view2 both fill the parent and view3 is a half-transparent
        // 195 dp strip at the top. In the end set view1 is pinned to view3 and faded to 0 while
        // view3 shrinks to 68 dp at the bottom. The animated progress interpolates between them: 0
        // shows start, 1 shows end.
        MotionLayout(
            motionScene = MotionScene(content = motionSceneContent),
            progress = animatedProgress,
            modifier = Modifier.fillMaxSize(),
            debugFlags = DebugFlags.None,
            transitionName = "default"
        ) {
            // view2 hosts the social profile. Its content aligns to the bottom only when progress
            // is exactly 1 and to the top otherwise, switching as soon as the target changes
            // rather than with the animation.
            Box(
                modifier = Modifier
                    .layoutId("view2")
                    .fillMaxSize(),
                contentAlignment = if (progress.value == 1f) Alignment.BottomCenter else Alignment.TopCenter
            ) {
                Box(modifier = Modifier.layoutId("socialProfile")) {
                    SocialProfilePageV2(
                        socialProfileState,
                        partnerChannels ?: CommunityChannelsData(),
                        isSocialEnabled,
                        onDisplaySocialMediaBottomSheet,
                        onDisplaySocialMediaLinkDialog,
                        onExploreCommunitiesClicked,
                        { id, name, position -> onSocialProfileV2CommunityItemClicked(id, name, position) },
                        socialMedia,
                        onCountriesSeeMoreClicked,
                        onProfileEditCountriesClicked,
                        onCountryChipClicked,
                        onProfileQRScanClicked,
                        onEditSocialProfileClicked
                    )
                }
            }

            // With a passkey, neither Account nor the bar is composed, so view1 and view3 have no
            // content and only the social profile remains.
            if (!hasPasskey) {
                // Arguments are positional and several neighbours share the type () -> Unit, so
                // reordering Account's parameters would swap callbacks without a compile error. In
                // this order isDismissed fills Account's isSocialEnabled parameter.
                Account(
                    accountUiState,
                    progress,
                    onMenuOptionClicked,
                    onUserCardBackPressClicked,
                    expandStates,
                    changeExpandedState,
                    onRedirectionClicked,
                    onStaticMenuItemClicked,
                    setAnimationProgress,
                    isDismissed,
                    showPasskeyBottomSheetFlag,
                    passkeyPageState,
                    onCoachMarkDismissed,
                    onRNCoachMarkDismissed,
                    onRegisterPasskeyClicked,
                    onViewAndManagePasskeyClicked,
                    showPasskeySuccessBottomSheet,
                    onPasskeyDismissed,
                    onRNQRCodeClicked,
                    onRNEditProfileClicked,
                    onRNSocialProfileClicked
                )
                // The bar is built only with the RN social profile flag off, matching the header
                // tap in Account. Above 0.1 progress it is drawn over its siblings (zIndex 1); at
                // or below 0.1 it goes behind them (−1), so near the start set the full-size
                // scaffold covers it.
                if (!Utils.isRNSocialProfileEnabled()) {
                    // "My account" bar that brings the account header back
                    Box(
                        modifier = Modifier
                            .layoutId("view3")
                            .fillMaxWidth()
                            .height(68.dp)
                            .background(
                                color = pd.sys.colour.on_primary.color(),
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                            .pointerInput(Unit) {
                                // A tap resets progress to 0, springing the layout back to the
                                // start set, and reports 0 to the caller. Like the header tap,
                                // pointerInput keyed on Unit keeps the setAnimationProgress from
                                // the first composition.
                                detectTapGestures {
                                    progress.value = 0f
                                    setAnimationProgress(0f)
                                }
                            }
                            .zIndex(if (progress.value > 0.1f) 1f else -1f),
                        contentAlignment = if (progress.value <= 0.5f) Alignment.TopCenter else Alignment.Center
                    ) {
                        // Above half progress the row is centred in the 68 dp bar; at or below
                        // half it sits at the top with 16 dp padding. Example: at 0.5 the row is
                        // 16 dp below the top edge, while at 0.51 it jumps to the centre.
                        Row(
                            modifier = Modifier.padding(top = if (progress.value <= 0.5f) 16.dp else 0.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ImageView(
                                ImageView.Model(
                                    modifier = Modifier,
                                    drawableId = R.drawable.account_keyboard_double_arrow_up
                                )
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The label is always white on the on_primary background and is cut to
                            // one line with an ellipsis if it does not fit next to the arrow.
                            TextView(
                                text = stringResource(R.string.account_my_account),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = pd.sys.typescale.body_text_medium.textStyle()
                            )
                        }
                    }
                }
            }
        }
    }
}
