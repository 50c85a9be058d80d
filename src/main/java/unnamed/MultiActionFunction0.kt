/*
 * Packs many small UI actions into one Function0: a constructor stores up to three captured values
 * and a case number, and invoke() switches on that number, casts the slots back to the types that
 * case expects and runs that action. Most cases set Compose state holders, call view-model methods
 * or callbacks, hide the keyboard or log analytics, while cases 7 and 25 open a mail app, case 15
 * switches the launcher alias and case 14 builds and returns a scroll state object. Nothing is
 * kept between calls except the captured slots, so each run reads the current values of the states
 * it holds.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lannotix.account.ui.Item
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.models.MuteDuration
import com.lannotix.chat.models.MuteDurationList
import com.lannotix.chat.models.PinnedMessage
import com.lannotix.chat.ui.compose.ChatToolbar.ToolbarMoreOptions
import com.lannotix.chat.ui.compose.ReactionPickerView
import com.lannotix.chat.ui.compose.ScrollIntent
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.core.ui.NestedScrollViewState
import com.lannotix.core.utils.AppIconUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.BannerType
import com.lannotix.homepage.v3.model.HomeData
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.ui.SsoViewModel
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.ui.fragment.DashBoardFragment
import com.tallevel.litecore.models.WalletType



import kotlin.jvm.internal.Ref

/**
 * Several zero-argument actions merged into one class; [caseId] selects which one runs
 * and the slots hold the values each action captured.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionFunction0 : Function0<Any?> {
    /**
     * These three slots have no fixed meaning. Each case gives them its own role and type, so one
     * slot may be a state in one case and a callback or Ref in another.
     */
    private val slotB: Any?
    private val slotC: Any?
    private val slotD: Any?
    private val caseId: Int

    /**
     * This constructor and the next two store the same four fields and differ only in parameter
     * order and declared types. The caller must follow the order of the constructor it picks,
     * because the arguments are positional.
     */
    constructor(slotB: androidx.compose.runtime.MutableState<*>?, slotC: Any?, slotD: Any?, caseId: Int) {
        this.caseId = caseId
        this.slotB = slotB
        this.slotC = slotC
        this.slotD = slotD
    }

    constructor(slotC: Any?, caseId: Int, slotD: Any?, slotB: Any?) {
        this.caseId = caseId
        this.slotC = slotC
        this.slotD = slotD
        this.slotB = slotB
    }

    constructor(slotC: Any?, slotB: androidx.compose.runtime.MutableState<*>?, slotD: Any?, caseId: Int) {
        this.caseId = caseId
        this.slotC = slotC
        this.slotB = slotB
        this.slotD = slotD
    }

    /**
     * Fixes caseId to 1, whose action clears the flag in slotB, runs slotD and then hides the
     * keyboard in slotC.
     */
    constructor(slotB: androidx.compose.runtime.MutableState<*>?, slotD: Function0<*>?, slotC: SoftwareKeyboardController?) {
        this.caseId = 1
        this.slotB = slotB
        this.slotD = slotD
        this.slotC = slotC
    }

    /**
     * Fixes caseId to 2. slotB is a Ref.BooleanRef, so the toggle done in invoke is seen by any
     * other code that holds the same Ref.
     */
    constructor(slotD: Function1<*, *>?, slotC: com.lannotix.account.ui.Item?, slotB: Ref.BooleanRef?) {
        this.caseId = 2
        this.slotD = slotD
        this.slotC = slotC
        this.slotB = slotB
    }

    /**
     * Returns Unit except in case 14, which returns the state it builds. Each case casts its slots
     * to the types it expects, so a caller must pass them in the matching roles or a
     * ClassCastException follows.
     */
    override fun invoke(): Any? {
        // Every branch except 14 falls through to the final return Unit.
        when (caseId) {
            // The safe call skips hiding when no keyboard controller was captured. The query
            // callback still runs in that case.
            0 -> {
                (slotC as SoftwareKeyboardController?)?.hide()
                (slotD as Function1<String, Unit>).invoke(bigMemberSearchQueryValue(slotB as androidx.compose.runtime.MutableState<String>))
            }
            // The flag is cleared before the callback runs, so the callback already sees it as
            // false. The keyboard is hidden last.
            1 -> {
                (slotB as androidx.compose.runtime.MutableState<Boolean>).value = false
                (slotD as Function0<*>).invoke()
                (slotC as SoftwareKeyboardController?)?.hide()
            }
            // Passes the item's id first, then flips the shared boolean: false becomes true, true
            // becomes false.
            2 -> {
                (slotD as Function1<String, Unit>).invoke((slotC as Item).id)
                (slotB as Ref.BooleanRef).element = (slotB as Ref.BooleanRef).element.not()
            }
            // Tracking is skipped when the analytics wrapper is null. The callback and the flag
            // reset still run.
            3 -> {
                (slotC as AnalyticsWrapper?)?.trackAddPasskeyTap()
                (slotD as Function0<*>).invoke()
                (slotB as androidx.compose.runtime.MutableState<Boolean>).value = false
            }
            // Order matters here. The view model is reset before the two states are cleared and
            // the home data is refetched with true, and then account data is fetched.
            4 -> {
                (slotC as HomeFragmentV3).homePageViewModel.resetHomePageViewModel()
                (slotB as androidx.compose.runtime.MutableState<Boolean>).value = false
                (slotD as androidx.compose.runtime.MutableState<Any?>).value = null
                (slotC as HomeFragmentV3).homePageViewModel.fetchHomeData(true)
                (slotC as HomeFragmentV3).accountViewModelv2.fetchAccountData()
                // Runs only when the static bridge is set. Analytics is handled after it either
                // way.
                HomeFragmentV3.homePageBridge?.linkBriraZoCanceled()
                (slotC as HomeFragmentV3).handleAnalytics()
            }
            // Swaps two flags (slotB off, slotD on) before running the callback, so the callback
            // sees the new values.
            5 -> {
                (slotB as androidx.compose.runtime.MutableState<Boolean>).value = false
                (slotD as androidx.compose.runtime.MutableState<Boolean>).value = true
                (slotC as Function0<*>).invoke()
            }
            // Nothing happens unless the banner and its redirection URL are both non-null.
            6 -> {
                (slotC as HomeData).notificationBanner?.redirectionUrl?.let { redirectionUrl ->
                    val data = slotC as HomeData
                    // Only NORMAL banners record their version into the IntRef. A versionId of
                    // "12" gives 12, and null or a non-numeric value gives -1. The callback always
                    // gets the same parsed number.
                    if (data.notificationBanner!!.bannerType == BannerType.NORMAL) {
                        (slotD as Ref.IntRef).element = data.notificationBanner!!.versionId?.toIntOrNull() ?: -1
                    }
                    (slotB as Function3<String, Int, BannerType, Unit>).invoke(redirectionUrl, data.notificationBanner!!.versionId?.toIntOrNull() ?: -1, data.notificationBanner!!.bannerType)
                }
            }
            // The callback in slotC runs before the mail intent is launched, so it runs even when
            // no mail app is found.
            7 -> {
                val context = slotD as Context
                (slotC as Function0<*>).invoke()
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto:" + (slotB as String))
                try {
                    context.startActivity(intent)
                } catch (throwable: ActivityNotFoundException) {
                    // A missing mail handler is logged and not rethrown, so the action ends
                    // quietly.
                    CrashlyticsHolder.logException(throwable)
                }
            }
            // Hides the keyboard if present, then searches with the current query and two empty
            // strings for the remaining arguments.
            8 -> {
                (slotC as SoftwareKeyboardController?)?.hide()
                (slotD as SsoViewModel).bigMemberSearch(bigMemberSearchQueryValue(slotB as androidx.compose.runtime.MutableState<String>), "", "")
            }
            9 -> {
                // The tap is tracked first, whatever the login method.
                SsoAnalytics.trackAccountDeletionIAgreeClicked()
                val userNameMethod = LoginMethod.USER_NAME
                // USER_NAME sets slotB true and slotD false, and any other method does the
                // reverse. After this step exactly one of the two flags is true.
                if ((slotC as LoginMethod) == userNameMethod) {
                    (slotB as androidx.compose.runtime.MutableState<Boolean>).value = true
                    (slotD as androidx.compose.runtime.MutableState<Boolean>).value = false
                } else {
                    (slotB as androidx.compose.runtime.MutableState<Boolean>).value = false
                    (slotD as androidx.compose.runtime.MutableState<Boolean>).value = true
                }
            }
            // Argument order is slotD first, then slotB.
            10 -> (slotC as SsoViewModel).requestEmailOtpForPhoneNumberUpdate(slotD as String, slotB as String)
            14 -> {
                // The only branch that returns a value: a new scroll state built from the fling
                // spec and the two callbacks.
                return NestedScrollViewState(
                    flingAnimationSpec = slotC as DecayAnimationSpec<Float>,
                    onScrolledToTop = slotD as Function1<Boolean, Unit>,
                    consumeScrollDelta = slotB as Function1<Float, Unit>)
            }
            15 -> {
                // The chosen icon is stored through AppIconUtils before any component setting
                // changes.
                AppIconUtils.selectedIcon.value.setAppIcon(slotC as String)
                val context = slotD as Context
                val pm = context.packageManager
                val default = ComponentName(context, "com.lannotix.mobile.MainActivityAliasDefault")
                val raya = ComponentName(context, "com.lannotix.mobile.MainActivityAliasRaya")
                val songkran = ComponentName(context, "com.lannotix.mobile.MainActivitySongkran")
                val cny = ComponentName(context, "com.lannotix.mobile.MainActivityAliasCNY")

                // Maps by enum ordinal, so the declaration order of IconType decides which alias
                // is enabled. An ordinal above 3 throws NoWhenBranchMatchedException.
                fun targetFor(icon: AppIconUtils.IconType): android.content.ComponentName =
                    when (icon.ordinal) {
                        0 -> default
                        1 -> raya
                        2 -> songkran
                        3 -> cny
                        else -> throw NoWhenBranchMatchedException()
                    }

                // For example, an icon with ordinal 2 enables the songkran alias, and the other
                // three are disabled.
                val target = targetFor(slotB as AppIconUtils.IconType)

                // Disable every other launcher alias first, then enable the chosen one
                listOf(default, raya, songkran, cny).forEach { comp ->
                    if (comp != target) {
                        // DONT_KILL_APP keeps the process alive while the enabled state changes.
                        pm.setComponentEnabledSetting(
                            comp,
                            android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            android.content.pm.PackageManager.DONT_KILL_APP
                        )
                    }
                }
                pm.setComponentEnabledSetting(
                    target,
                    android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    android.content.pm.PackageManager.DONT_KILL_APP
                )
            }
            // The menu flag is cleared in every case. A null option only closes the menu and calls
            // no handler.
            16 -> {
                (slotB as androidx.compose.runtime.MutableState<Boolean>).value = false
                val option = slotC as ToolbarMoreOptions?
                if (option != null) {
                    (slotD as (ToolbarMoreOptions) -> Unit)(option)
                }
            }
            // Resets three states together: the flag off, the view type back to MESSAGES, and an
            // empty text field.
            17 -> {
                (slotC as androidx.compose.runtime.MutableState<Boolean>).value = false
                (slotD as androidx.compose.runtime.MutableState<ChatFragmentV6.ViewType>).value = ChatFragmentV6.ViewType.MESSAGES
                (slotB as androidx.compose.runtime.MutableState<androidx.compose.ui.text.input.TextFieldValue>).value = androidx.compose.ui.text.input.TextFieldValue("")
            }
            18 ->
            {
                // Nothing is emitted when the state itself or the pinned message id is null.
                val pinnedState = slotB as MutableState<PinnedMessage?>?
                if (pinnedState != null) {
                    val pinnedMessageId = pinnedState.value?.messageId
                    if (pinnedMessageId != null) {
                        val list = slotC as SnapshotStateList<AbstractMessage>
                        // -1 when the pinned message is not in the list
                        val targetIndex = list.indexOfFirst { abstractMessage ->
                            abstractMessage.baseMessage?.messageId?.trim()?.toString() == pinnedMessageId.trim().toString()
                        }

                        val pin = pinnedState.value
                        val createdAt = pin?.messageCreatedAt
                        // The message is rebuilt from the pinned id and creation time, so the
                        // scroll intent carries them even when targetIndex is -1.
                        val baseMsg = Message(messageId = pinnedMessageId, createdAt = createdAt)

                        (slotD as MutableState<ScrollIntent?>).value = ScrollIntent.JumpTo(targetIndex, baseMsg)
                    }
                }
            }
            19 -> {
                val expandedState = slotB as androidx.compose.runtime.MutableState<Boolean>
                // Toggles first, so the height below is chosen from the new value.
                expandedState.value = expandedState.value.not()
                (slotD as androidx.compose.runtime.MutableState<Dp>).value = (if (expandedState.value) (slotC as Ref.IntRef).element * 115 else 135).dp
            }
            20 -> {
                // Takes the emoji half of the pair at the selected index. The index must lie
                // inside the list.
                val emoji = (slotC as ArrayList<Pair<Emoji?, *>>).map { it.first }[(slotB as MutableIntState).intValue]
                // A null emoji at that index makes the tap do nothing.
                if (emoji != null) {
                    (slotD as Function1<Emoji, Unit>).invoke(emoji)
                }
            }
            // Both states are read when the action runs, so the callback gets their current values
            // and not the values at capture time.
            21 -> {
                (slotC as Function2<Any?, Any?, Unit>).invoke((slotB as androidx.compose.runtime.MutableState<*>).value, (slotD as androidx.compose.runtime.MutableState<*>).value)
            }
            // Picks the duration whose id equals the selected id. When nothing matches or data is
            // null, a default MuteDuration() is passed.
            23 -> {
                (slotD as Function1<MuteDuration, Unit>).invoke((slotC as MuteDurationList).data?.find { it.id == (slotB as androidx.compose.runtime.MutableState<String>).value } ?: MuteDuration())
            }
            25 -> {
                // A null accountState or a fraudLocked that is not true takes the dismiss path.
                if ((slotC as DialogViewUiState).accountState?.fraudLocked == true) {
                    // A null wallet type falls back to LITE when the support contact is looked up.
                    val supportInfo = BrirazoLiteManager.getSupportInfo(slotB as WalletType? ?: WalletType.LITE)
                    val email = supportInfo.email
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:$email")
                        putExtra(Intent.EXTRA_SUBJECT, "Request for Assistance - Account Blocked")
                    }
                    try {
                        (slotD as DashBoardFragment).startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device handles mailto links.
                    }
                } else {
                    (slotD as DashBoardFragment).dashBoardViewModel.onDismissDialog()
                }
            }
            // Connected here means isDisconnected() returned false or null. When it returns true,
            // the list state is left unchanged.
            27 -> {
                if (NetWorkManager.isDisconnected() != true) {
                    (slotB as androidx.compose.runtime.MutableState<List<Any?>>).value = (slotC as LinkedHashMap<String, List<Any?>>).get(slotD as String) ?: ArrayList()
                }
            }

            // Replaces the filter settings with the view model's defaults for the captured
            // fulfillment time, which may be null.
            28 -> {
                (slotC as AvalonViewModel).getDefaultFilterSettings(slotD as Order.FulfillmentTime?).let {
                    (slotB as androidx.compose.runtime.MutableState<FilterSettings?>).value = it
                }
            }

            else -> {
                (slotB as androidx.compose.runtime.MutableState<FilterSettings?>).let { settings ->
                    settings.value = settings.value?.copy(dateFilters = settings.value?.dateFilters?.map { it.copy(isSelected = it.dateId == (slotC as Filter).dateId) })
                }
                // Reached for every caseId not matched above, such as 11, 22 or anything above 28.
                // The statement before this marks as selected only the date filter whose dateId
                // equals the captured Filter's, and leaves null settings null. This line tracks
                // the tap, with an empty name when no fulfillment time was captured.
                AvalonAnalytics.trackOrdersFilterListTapped((slotC as Filter).dateId.toString(), (slotD as Order.FulfillmentTime?)?.name ?: "")
            }
        }
        // Shared result for every branch except 14.
        return Unit
    }
}
