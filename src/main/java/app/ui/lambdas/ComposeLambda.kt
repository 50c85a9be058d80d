/*
 * A two-argument function whose variant picks one call. Variants 0 to 14 call a composable with
 * the stored receiver, argument and extra, passing first as the Composer. Any other variant,
 * including the 15 set by the secondary constructor, fills in a user-search URL on the URLBuilder
 * passed as first. The constructor fields keep their general names because each variant casts them
 * to its own types.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.lannotix.account.ui.Subscriptions
import com.lannotix.account.ui.Subscriptions.SubscriptionsData
import com.lannotix.account.ui.socialprofile.CommunityView
import com.lannotix.account.ui.socialprofile.BottomSheetContent
import com.lannotix.chat.client.remote.LifeApiService
import com.lannotix.chat.client.remote.LifeApiServiceImpl
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.ui.compose.NotificationItemList
import com.lannotix.chat.ui.compose.PrivateCommunity
import com.lannotix.chat.ui.compose.ReactionPickerView
import com.lannotix.chat.ui.compose.SearchMessagesView
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.pages.ListItem
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import com.lannotix.sso.account.passkey.ui.PasskeyRegisteredKeys
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.ui.fragment.DashBoardFragment
import com.tallevel.litecore.models.WalletType
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http
import kotlin.Unit

// Shared lambda body: [variant] selects which composable call or URL setup runs.
class ComposeLambda(
    private val receiver: Any?,
    private val number: Int,
    private val argument: Any?,
    private val extra: Any?,
    private val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The inputs are placed as helper to receiver, limit to number, namesStartWith to argument and
     * next to extra. For example, (service, "an", 20, "abc") produces nicknameStartsWith=an,
     * limit=20 and next=abc.
     */
    constructor(helper: LifeApiServiceImpl, namesStartWith: String, limit: Int, next: String) : this(helper, limit, namesStartWith, next, 15)

    /**
     * Every composable branch casts first to Composer, and only variant 5 reads second. If
     * receiver, argument or extra has a different runtime type than its branch expects, the cast
     * throws a ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (variant) {
        // "number or 1" sets the lowest bit before the value goes to updateChangedFlags. For
        // example, 4 becomes 5 and 5 stays 5.
        0 -> Subscriptions(receiver as Modifier, argument as SubscriptionsData, extra as Function2<Composer, Int, Unit>, first as Composer, updateChangedFlags(number or 1))
        1 -> {
            CommunityView(receiver as () -> Unit, argument as List<Nothing>, extra as Function3<Modifier, String, Int, Unit>, first as Composer, updateChangedFlags(number or 1))
        }
        2 -> BottomSheetContent(receiver as String, argument as () -> Unit, extra as () -> Unit, first as Composer, updateChangedFlags(number or 1))
        3 -> {
            com.lannotix.homepage.v3.ui.BriraZoDataIconView(receiver as Modifier, argument as Boolean?, extra as (Boolean) -> Unit, first as Composer, updateChangedFlags(number or 1))
        }
        4 -> {
            com.lannotix.wallet.v3.PopulateSummaryItem(receiver as WalletSummaryItem, argument as (WalletSummaryItem) -> Unit, extra as (WalletSummaryItem) -> Unit, first as Composer, updateChangedFlags(number or 1))
        }

        // Here number is passed as an ordinary argument, and second, cast to Int, is passed
        // unchanged as the flags.
        5 -> com.lannotix.phoenix.ui.pages.ListItem(receiver as com.lannotix.phoenix.ui.components.ListView.Model, argument as MutableState<Int>, extra as Function2<Composer, Int, Unit>, number, first as Composer, second as Int)
        6 -> (receiver as NotificationItemList).Content(argument as Context, extra as () -> Unit, first as Composer, updateChangedFlags(number or 1))
        7 -> (receiver as PrivateCommunity).ShowPrivateCommunityBottomSheet(argument as () -> Unit, extra as () -> Unit, first as Composer, updateChangedFlags(number or 1))
        8 -> (receiver as ReactionPickerView).renderUserMessageDetails(argument as Context, extra as Message, first as Composer, updateChangedFlags(number or 1))
        9 -> (receiver as ReactionPickerView).renderSearch(argument as Context, extra as MutableState<Boolean>, first as Composer, updateChangedFlags(number or 1))
        10 -> (receiver as ReactionPickerView).renderActionList(argument as List<Nothing>, extra as (Any?) -> Unit, first as Composer, updateChangedFlags(number or 1))
        11 -> (receiver as SearchMessagesView).ShowNoNetworkConnection(argument as Context, extra as () -> Unit, first as Composer, updateChangedFlags(number or 1))
        12 -> PasskeyRegisteredKeys(receiver as PasskeyPageState, argument as (Any?) -> Unit, extra as () -> Unit, first as Composer, updateChangedFlags(number or 1))
        13 -> (receiver as DashBoardFragment).HandleAlertDialog(argument as DialogViewUiState, extra as WalletType, first as Composer, updateChangedFlags(number or 1))
        // This calls a different ListItem and ListView.Model than variant 5, and its flags come
        // from number through updateChangedFlags.
        14 -> ListItem(receiver as ListView.Model, argument as MutableState<Int>, extra as Function2<Composer, Int, Unit>, first as Composer, updateChangedFlags(number or 1))
        else -> {
            val url = first as URLBuilder
            val service = receiver as LifeApiServiceImpl
            // The builder passed in is changed in place. The host is formed from the service's
            // host together with its environment.
            url.apply {
                protocol = Http.protocol(service.protocol)
                host = LifeApiServiceImpl.host(service.host, service.environment)
                path(LifeApiService.Companion.PATH_SEARCH_USERS())
                // append adds a value and does not replace one, so running invoke twice on the
                // same builder repeats every parameter.
                parameters.append("nicknameStartsWith", argument as String)
                parameters.append("limit", number.toString())
                parameters.append("next", extra as String)
            }
            // Unit is returned because the result of this branch is the change made to the
            // builder.
            Unit
        }
    }

}
