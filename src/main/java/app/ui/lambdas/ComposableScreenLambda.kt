/*
 * Stands in for many different two-argument callbacks with one class. Each secondary constructor
 * records a kind code and packs its arguments into four untyped slots, one Boolean and two Ints,
 * often in a different order from its own parameters. invoke then switches on kind and casts the
 * slots back to the types the target call expects. Kinds 0, 1 and 5 to 8 treat p1 as a Composer
 * and recompute the changed mask from firstInt. Kinds 2 to 4 take the mask from p2. Any other kind
 * treats p1 as a URLBuilder for the chat messages request.
 */
package app.ui.lambdas

import android.view.View
import android.widget.CompoundButton

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.lannotix.account.ui.ExpandableMenu
import com.lannotix.account.ui.Item
import com.lannotix.account.ui.socialprofile.VisitedCountriesView
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.pages.ChatCommunityListingPage
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.AvatarGroupView
import com.lannotix.phoenix.components.SwitchView
import com.lannotix.phoenix.ui.components.avatarGroupViewRecomposed
import com.brirazo.libs.ui.screens.SettingsScreen
import com.brirazo.libs.ui.screens.TopUpScreen
import com.brirazo.libs.ui.screens.WebViewScreen

import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/**
 * Shared two-argument lambda; [kind] selects which screen is recomposed
 * or, for the chat service, how the messages URL is built.
 */
class ComposableScreenLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
    val fourth: Any?,
    val firstInt: Int,
    val secondInt: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 keeps the arguments in order: the two item callbacks go to third and fourth, and
     * changed and defaults go to firstInt and secondInt.
     */
    constructor(
        modifier: Modifier,
        item: Item,
        flag: Boolean,
        firstCallback: (item: Item) -> Unit,
        secondCallback: (item: Item) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, item, flag, firstCallback, secondCallback, changed, defaults)

    /**
     * Callers supply kind here; invoke's casts fit kinds 2 and 4. Those two branches cast second
     * to different Orientation types, so the orientation passed must match the chosen kind.
     */
    constructor(
        modifier: Modifier,
        orientation: Any?,
        list: List<Any?>,
        flag: Boolean,
        text: String,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, modifier, orientation, flag, list, text, changed, defaults)

    /**
     * Kind 9 reaches invoke's else branch. channelId goes to second, messageTs and messageId go to
     * third and fourth, the two limits go to the Int slots and reverse goes to flag.
     */
    constructor(
        service: ChatApiServiceImpl,
        channelId: String,
        prevLimit: Int,
        nextLimit: Int,
        messageTs: String,
        messageId: String,
        reverse: Boolean
    ) : this(9, service, channelId, reverse, messageTs, messageId, prevLimit, nextLimit)

    /**
     * Kind 3 stores modifier in first and the companion in second, which reverses their parameter
     * order; invoke reads them back the same way.
     */
    constructor(
        companion: SwitchView.Companion,
        modifier: Modifier,
        flag: Boolean,
        clickListener: View.OnClickListener,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener,
        changed: Int,
        defaults: Int
    ) : this(3, modifier, companion, flag, clickListener, checkedChangeListener, changed, defaults)

    /**
     * No types are checked when these slots are filled, so a kind that does not fit the stored
     * values fails only later, with a cast exception inside invoke.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, first, second, flag, third, fourth, changed, defaults)

    /**
     * Kind 6 stores valueCallback in third and secondAction in fourth; invoke reverses this when
     * it calls TopUpScreen.
     */
    constructor(
        text: String,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        valueCallback: Function1<in String, Unit>,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) : this(6, text, firstAction, flag, valueCallback, secondAction, changed, defaults)

    /**
     * Kind 1: the list goes in first and the three actions fill second to fourth in order.
     */
    constructor(
        list: List<Any?>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) : this(1, list, firstAction, flag, secondAction, thirdAction, changed, defaults)

    /**
     * Kind 5 shifts all four actions into first to fourth and keeps flag in its own slot.
     */
    constructor(
        flag: Boolean,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(5, firstAction, secondAction, flag, thirdAction, fourthAction, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0, 1 and 5 to 8 return Unit, as does the URL branch. Kinds 2 to 4 return whatever
        // their target call returns.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Bit 0 of the stored mask is set before updateChangedFlags runs, so a stored 6
                // becomes 7. p2 is ignored in this branch and in the other branches that use the
                // same pattern.
                val changed = updateChangedFlags(firstInt or 1)
                ExpandableMenu(
                    first as Modifier,
                    second as Item,
                    flag,
                    third as (item: Item) -> Unit,
                    fourth as (item: Item) -> Unit,
                    composer,
                    changed,
                    secondInt
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(firstInt or 1)
                VisitedCountriesView(
                    first as List<Any?>,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    flag,
                    composer,
                    changed,
                    secondInt
                )
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // Here the changed mask comes from p2 at call time, and firstInt and secondInt are
                // passed unchanged as ordinary arguments ahead of the composer.
                val changed = p2 as Int
                return AvatarGroupView(
                    first as Modifier,
                    second as Orientation,
                    third as List<Any?>,
                    flag,
                    fourth as String,
                    firstInt,
                    secondInt,
                    composer,
                    changed
                )
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The companion is read from second and the modifier from first, matching the
                // swapped storage in the kind 3 constructor.
                val companion = second as SwitchView.Companion
                return SwitchView.Companion.composeWithFlags(
                    companion,
                    first as Modifier,
                    flag,
                    third as View.OnClickListener,
                    fourth as CompoundButton.OnCheckedChangeListener,
                    firstInt,
                    secondInt,
                    composer,
                    changed
                )
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This cast uses com.lannotix.phoenix.ui.base.Orientation, not the imported
                // Orientation that kind 2 expects.
                return avatarGroupViewRecomposed(
                    first as Modifier,
                    second as com.lannotix.phoenix.ui.base.Orientation,
                    third as List<Any?>,
                    flag,
                    fourth as String,
                    firstInt,
                    secondInt,
                    composer,
                    changed
                )
            }
            5 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(firstInt or 1)
                SettingsScreen(
                    flag,
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    composer,
                    changed,
                    secondInt
                )
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(firstInt or 1)
                // fourth, the second action, is passed before third, the value callback, which
                // undoes the order the kind 6 constructor stored them in.
                TopUpScreen(
                    first as String,
                    second as () -> Unit,
                    fourth as () -> Unit,
                    third as Function1<in String, Unit>,
                    flag,
                    composer,
                    changed,
                    secondInt
                )
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(firstInt or 1)
                // Both first and second must hold Strings. Only a constructor that takes an
                // explicit kind can produce kind 7.
                WebViewScreen(
                    first as String,
                    flag,
                    second as String,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    composer,
                    changed,
                    secondInt
                )
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(firstInt or 1)
                // Only fourth is cast to a nullable type, so a null view model is passed through.
                // A null in any other slot makes its cast throw.
                ChatCommunityListingPage(
                    first as NavHostController,
                    flag,
                    second as SnackbarHostState,
                    third as ChatClientManager,
                    fourth as CommunityListingViewModel?,
                    composer,
                    changed,
                    secondInt
                )
                return Unit
            }
            else -> {
                // The builder is changed in place and p2 is unused. Every kind outside 0 to 8
                // lands here, not only 9.
                val url = p1 as URLBuilder
                val service = first as ChatApiServiceImpl
                // The protocol and host come from the service's client settings and environment
                // rather than from anything stored in this lambda.
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = ChatApiServiceImpl.Companion.host(service.clientHost, service.environment)
                url.path(ChatApiService.PATH_MESSAGES(second as String))
                // append adds a value rather than replacing one, so invoking this twice on the
                // same builder repeats each query parameter. With prevLimit 20 and reverse true,
                // the query gets prevLimit=20 and reverse=true.
                url.parameters.append("prevLimit", firstInt.toString())
                url.parameters.append("nextLimit", secondInt.toString())
                url.parameters.append("message_ts", third as String)
                url.parameters.append("message_id", fourth as String)
                url.parameters.append("reverse", flag.toString())
                return Unit
            }
        }
    }
}
