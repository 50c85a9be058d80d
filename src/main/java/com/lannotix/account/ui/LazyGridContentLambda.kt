/*
 * Supplies the item content for a lazy grid: when invoked with a LazyGridScope, it uses kind to
 * decide how to cast data, then registers one item per entry whose composable body is built from
 * data and the shared content function.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Grid content shared by two screens: kind 0 lays out a shortcut list, any other kind the subscriptions data.
class LazyGridContentLambda(
    val kind: Int,
    val data: Any,
    val content: Function2<Any?, Any?, Any?>
) : Function1<LazyGridScope, Unit> {

    override fun invoke(lazyGridScope: LazyGridScope) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if data is not a List, so kind and data must
                // be set to match.
                val list = data as List<*>
                // Because count is list.size, an empty list adds no items.
                lazyGridScope.items(
                    count = list.size,
                    itemContent = composableLambdaInstance(
                        -1075884197,
                        true,
                        `ShortcutListKt$ShortcutList$1$1$1`(list, content)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
            else -> {
                val subscriptionsData = data as Subscriptions.SubscriptionsData
                val dataList = subscriptionsData.dataList
                // A null dataList adds no items, so the grid stays empty instead of failing.
                if (dataList != null) {
                    lazyGridScope.items(
                        count = dataList.size,
                        itemContent = composableLambdaInstance(
                            -1786547610,
                            true,
                            `SubscriptionsKt$Subscriptions$1$1$1$1$1`(subscriptionsData, content)
                        ) as @Composable LazyGridItemScope.(Int) -> Unit
                    )
                }
            }
        }
    }
}
