/*
 * Renders the account body below the header: a top spacer, then a shortcut row capped at 100dp
 * when shortcuts exist, then a subscriptions block capped at 100dp when its list has items, each
 * followed by a spacer. AccountBodyContent is a composable function object that holds the data and
 * one click callback. AccountRedirectionBanner builds one and invokes it straight away.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.account.models.AccountData
import com.lannotix.phoenix.models.ThemeRegistry

internal class AccountBodyContent(
    private val data: AccountData,
    private val onShortcut: (String, String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The spacing50 token's px value is used directly as a dp count for every spacer.
        val designTokens = ThemeRegistry.instance
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.wrapContentHeight()
        ) {
            Spacer(modifier = Modifier.height(designTokens.ref.space.spacing50.px.dp))
            // A null shortcutList skips both the row and the spacer after it.
            data.shortcutList?.let { shortcutList ->
                Box(
                    modifier = Modifier.heightIn(0.dp, 100.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // ShortcutList reports (title, deeplink), but onShortcut takes (deeplink,
                    // title), so the order is swapped and nulls become empty strings.
                    ShortcutList(dataList = shortcutList, onShortcutItemClicked = { title, deeplink -> onShortcut(deeplink.orEmpty(), title.orEmpty()) })
                }
                Spacer(modifier = Modifier.height(designTokens.ref.space.spacing50.px.dp))
            }

            // The block and its spacer appear only when subscriptions is non-null and its dataList
            // is neither null nor empty.
            data.subscriptions?.let { subscriptions ->
                if (subscriptions.dataList.isNullOrEmpty().not()) {
                    // The callback is handed over as is, so Subscriptions decides the argument
                    // order.
                    Subscriptions(
                        modifier = Modifier.heightIn(0.dp, 100.dp),
                        data = data.subscriptions,
                        onSubscriptionItemClicked = onShortcut
                    )
                    Spacer(modifier = Modifier.height(designTokens.ref.space.spacing50.px.dp))
                }
            }
        }
    }
}

/**
 * The shortcut row and the subscriptions under the account header. A tap hands on the item's
 * deeplink and title.
 */
@Composable
fun AccountRedirectionBanner(data: AccountData, onRedirectionClicked: (String, String) -> Unit) =
    AccountBodyContent(data, onRedirectionClicked).invoke()
