/*
 * Holds up to seven captured values, an int and a kind, and runs one of seven bodies when invoked
 * with two arguments. Kinds 0 and 2 through 5, and every other kind except 1, treat p1 as a
 * Composer and ignore p2. They cast the captured fields to one composable's parameter types and
 * call it again with the stored flags. Kind 1 is an OTP page action handler built by the secondary
 * constructor: it compares a tapped text against page strings and either asks the view model for a
 * new code or navigates back. Fields are named by position, and the same field holds different
 * types in different kinds.
 */
package app.sso.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.compose.ReactionPickerView
import com.lannotix.chat.ui.compose.SearchMessagesView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.account.models.SolleBexScreenInfo
import com.lannotix.sso.account.models.UserScreenInfo
import com.lannotix.sso.account.ui.GuardianInfoSection
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.VerifyOtpPageStrings
import com.lannotix.sso.solleBex.ui.NationIdCardView
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.ValleLiaPersonalInfoView
import com.lannotix.sso.ui.pages.VerifyOtpScreen
import com.lannotix.sso.ui.pages.readVerifyOtpPage
import java.util.Calendar
import kotlinx.collections.immutable.ImmutableList

/**
 * Two-argument lambdas shared by several screens: composable restart callbacks
 * and the OTP page's link click handler. [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda2(
    val first: Any?,
    val fifth: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds the kind 1 handler and reorders its arguments into the primary fields. The Int passed
     * as sixth goes to changedFlags, seventh goes to the sixth field and eighth goes to the
     * seventh. So constructing with sixth = 3 later writes 3 into the state passed as fifth.
     */
    constructor(
        first: VerifyOtpPageStrings,
        second: SsoViewModel,
        third: VerifyOtpScreen,
        fourth: OTPGenerateRequestBody?,
        fifth: MutableState<Int>,
        sixth: Int,
        seventh: NavHostController,
        eighth: State<*>,
    ) : this(first, fifth, second, third, fourth, seventh, eighth, sixth, 1)

    /**
     * Casts to generic types check only the outer type. A wrong element type inside a MutableState
     * or a function type fails only when the value is used, while a wrong outer type throws
     * ClassCastException here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
                0 -> {
                    val composer = p1 as Composer
                    val valleLia = first as FavouriteMember
                    val chineseTitleName: MutableState<String> = fifth as MutableState<String>
                    val englishTitleName: MutableState<String> = second as MutableState<String>
                    val chineseFullName: MutableState<String> = third as MutableState<String>
                    val englishFullName: MutableState<String> = fourth as MutableState<String>
                    val isChineseCharacterError: MutableState<Boolean> = sixth as MutableState<Boolean>
                    val isEnglishCharacterError: MutableState<Boolean> = seventh as MutableState<Boolean>
                    // ORing the low bit into the stored flags before updateChangedFlags marks the
                    // restart as forced, the form Compose uses for restart lambdas. The call
                    // therefore runs instead of being skipped, and each composable kind below
                    // repeats this pattern.
                    ValleLiaPersonalInfoView(valleLia, chineseTitleName, englishTitleName, chineseFullName, englishFullName, isChineseCharacterError, isEnglishCharacterError, composer, updateChangedFlags(changedFlags or 1))
                    Unit
                }
                // Handles a tapped link, with p1 as the tapped text and p2 ignored. When the text
                // equals neither requestNewOtpText nor updateMobileNumber, nothing happens. If the
                // two strings were equal, only the request branch would run.
                1 -> {
                    val actionText = p1 as String
                    val verifyOtpPageStrings = first as VerifyOtpPageStrings
                    val ssoViewModel = second as SsoViewModel
                    val verifyOtpScreen = third as VerifyOtpScreen
                    val otpGenerateRequestBody = fourth as OTPGenerateRequestBody?
                    val resendTapCount = fifth as MutableState<Int>
                    // In this kind changedFlags holds no Compose flags; it carries the Int that
                    // the secondary constructor received as sixth.
                    val tapCount = changedFlags
                    val navController = sixth as NavHostController
                    val verifyOtpPageState = seventh as State<*>

                    val requestNewOtpText = verifyOtpPageStrings.requestNewOtpText

                    if (actionText == requestNewOtpText) {
                        SsoAnalytics.trackOtpScreenRequestTap()
                        // The error state is reset before any new request starts, whichever screen
                        // ordinal follows.
                        ssoViewModel.resetVerifyOtpErrorState()

                        // Branches on the enum's position rather than a named constant, so
                        // reordering VerifyOtpScreen changes which request is made.
                        when (verifyOtpScreen.ordinal) {
                            2 -> {
                                val mobilePhone = readVerifyOtpPage(verifyOtpPageState).mobilePhone
                                // A mobile login starts only when both the phone number and the
                                // dialing code are non-null; the page state is read once for each.
                                if (mobilePhone != null) {
                                    readVerifyOtpPage(verifyOtpPageState).dialingCode?.let {
                                        ssoViewModel.loginByMobile(it, mobilePhone)
                                    }
                                }
                            }

                            1 -> {
                                ssoViewModel.resendNewOtp()
                            }

                            else -> {
                                // The dialing code is sent with plus signs removed, so "+852"
                                // becomes "852". With no request body, nothing is sent.
                                otpGenerateRequestBody?.let { body ->
                                    ssoViewModel.requestOtp(
                                        body.copy(dialingCode = body.dialingCode.replace("+", "")),
                                    )
                                }
                            }
                        }

                        // The stored count is written after every request branch, even when
                        // nothing was sent because a value was null.
                        resendTapCount.value = tapCount
                    } else if (actionText == verifyOtpPageStrings.updateMobileNumber) {
                        // Pops only the current destination off the back stack.
                        navController.navigateUp()
                    }
                    Unit
                }

                // Renders the reaction picker content with fifth as the Context and second as the
                // emoji data. Third is the recent emoji list, fourth is a string, and sixth and
                // seventh are string callbacks.
                2 -> {
                    val composer = p1 as Composer
                    val reactionPickerView = first as ReactionPickerView
                    val context = fifth as Context
                    val emojisData = second as EmojisData
                    val recentEmojisData = third as List<String>
                    val consumer = fourth as String
                    val messagesView = sixth as (String) -> Unit
                    val emojiGifPickerGridView = seventh as (String) -> Unit
                    reactionPickerView.ReactionPickerContent(context, emojisData, recentEmojisData, consumer, messagesView, emojiGifPickerGridView, composer, updateChangedFlags(changedFlags or 1))
                    Unit
                }

                // Kinds 3 and 4 share one field layout except second, which is a FocusRequester
                // here and a no-argument callback in kind 4. The two kinds also call different
                // members of the same SearchMessagesView.
                3 -> {
                    val composer = p1 as Composer
                    val searchText = first as SearchMessagesView
                    val searchTextState = fifth as MutableState<String>
                    val isSearchViewTypeSearch = second as FocusRequester
                    val searchViewFocusRequester = third as (String) -> Unit
                    val onSearchMessages = fourth as (String) -> Unit
                    val onSearchQueryChanged = sixth as (String) -> Unit
                    val reactionPickerView = seventh as () -> Unit
                    searchText.SearchText(searchTextState, isSearchViewTypeSearch, searchViewFocusRequester, onSearchMessages, onSearchQueryChanged, reactionPickerView, composer, updateChangedFlags(changedFlags or 1))
                    Unit
                }

                4 -> {
                    val composer = p1 as Composer
                    val searchBarWithLeftCloseIcon = first as SearchMessagesView
                    val searchTextState = fifth as MutableState<String>
                    val isSearchViewTypeSearch = second as () -> Unit
                    val searchViewFocusRequester = third as (String) -> Unit
                    val onSearchMessages = fourth as (String) -> Unit
                    val onSearchQueryChanged = sixth as (String) -> Unit
                    val reactionPickerView = seventh as () -> Unit
                    searchBarWithLeftCloseIcon.SearchBarWithLeftCloseIcon(searchTextState, isSearchViewTypeSearch, searchViewFocusRequester, onSearchMessages, onSearchQueryChanged, reactionPickerView, composer, updateChangedFlags(changedFlags or 1))
                    Unit
                }

                // Passes the UserScreenInfo in first, three Calendar callbacks in second through
                // fourth, and string callbacks in fifth, sixth and seventh.
                5 -> {
                    val composer = p1 as Composer
                    val viewColors = first as UserScreenInfo
                    val initTab: (String) -> Unit = fifth as ((String) -> Unit)
                    val calendar: (Calendar) -> Unit = second as ((Calendar) -> Unit)
                    val calender2: (Calendar) -> Unit = third as ((Calendar) -> Unit)
                    val calender3: (Calendar) -> Unit = fourth as ((Calendar) -> Unit)
                    val initEmail: (String) -> Unit = sixth as ((String) -> Unit)
                    val initPhone: (String) -> Unit = seventh as ((String) -> Unit)
                    GuardianInfoSection(viewColors, initTab, calendar, calender2, calender3, initEmail, initPhone, composer, updateChangedFlags(changedFlags or 1))
                    Unit
                }

                else -> {
                    // Every kind other than 0 through 5, negative values included, lands here and
                    // becomes the NationIdCardView call.
                    val composer = p1 as Composer
                    val nationIdCardView = first as SolleBexScreenInfo
                    val verifiedActivityGridReactionPickerView = fifth as ImmutableList<()->Unit>
                    val messageIndicatorView = second as ImmutableList<()->Unit>
                    val searchingActiveView = third as (
                        String,
                        String
                    ) -> Unit
                    val selectedMessageTextView = fourth as (
                        String,
                        String
                    ) -> Unit
                    val handleQuickActionRowVisibility = sixth as (String) -> Unit
                    val reactionPicker = seventh as (String) -> Unit
                    NationIdCardView(nationIdCardView, verifiedActivityGridReactionPickerView, messageIndicatorView, searchingActiveView, selectedMessageTextView, handleQuickActionRowVisibility, reactionPicker, composer, updateChangedFlags(changedFlags or 1))
                    Unit
                }
            }
}
