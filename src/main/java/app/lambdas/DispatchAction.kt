/*
 * Runs one of many unrelated UI, state and I/O actions on receiver, chosen by caseId, with
 * receiver cast to whatever type that branch needs. Callers pair a receiver with its matching
 * caseId and invoke later, so a mismatched pair fails with ClassCastException only at invoke time.
 * Some branches return a value read from the receiver (visible items, scroll offset, list size, a
 * new SharedDatabase, an order type), and most others perform a side effect and return Unit. Any
 * caseId without its own branch, such as 1, 6 or 10 to 16, falls through to the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambdas

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.avalon.client.AvalonClientDatabaseDriverFactory
import com.lannotix.avalon.client.cache.SharedDatabase
import com.lannotix.chat.ui.adapters.MessageRequestsController
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.mobile.GlobalApplication
import com.lannotix.phoenix.widgets.OrdersV2View
import com.lannotix.postbooking.myorders.OrdersPageFragment
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.rn.RnHelper
import com.lannotix.sso.account.valleLia.view.ValleLiaFragmentV2
import com.lannotix.sso.ui.compontents.MenuItem
import com.lannotix.ui.games.GamesActivity
import com.lannotix.wallet.data.WalletCardUIState
import com.lannotix.wallet.v3.WalletHomeViewModel
import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.models.OtpVerifyData
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// コンストラクタ由来のデータを保持（呼び出し元の変数を渡している）
// コンストラクタ由来のデータを保持（caseId で分岐）
class DispatchAction(
    val receiver: Any?,
    val caseId: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseId) {

            // Writes the negation of the value just read, so two invokes restore the original
            // expanded state.
            0 -> {
                val item = receiver as MenuItem
                item.expanded.value = !item.expanded.value
                Unit
            }

            // Returns the items laid out in the last measured pass, not positions implied by a
            // pending scroll.
            2 -> {
                val gridState = receiver as LazyStaggeredGridState
                gridState.layoutInfo.visibleItemsInfo
            }

            3 -> {
                val listState = receiver as LazyGridState
                listState.layoutInfo.visibleItemsInfo
            }

            // update applies copy to the latest value atomically, so only briraZoSummaryCard is
            // cleared and concurrent changes to other card fields survive; the cast assumes the
            // exposed flow is mutable at runtime.
            4 -> {
                val vm = receiver as WalletHomeViewModel
                (vm.walletCardsUiState as MutableStateFlow<WalletCardUIState>).update {
                    it.copy(briraZoSummaryCard = null)
                }
            }

            // A detached fragment has a null activity, so nothing happens.
            5 -> {
                (receiver as CoreWebViewFragment).activity?.onBackPressed()
                Unit
            }

            7 -> {
                // キーボードを閉じる
                val activity = receiver as Activity
                // Stops quietly when no view has focus or the focused view has no window token;
                // flag 0 hides without extra conditions.
                activity.currentFocus?.let { view ->
                    view.windowToken?.let { windowToken ->
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(windowToken, 0)
                    }
                }
                Unit
            }

            8 -> {
                val activity = receiver as Fragment
                // Queued fragment transactions are executed first so the back press acts on the
                // current back stack; a detached fragment skips both calls.
                activity.activity?.supportFragmentManager?.executePendingTransactions()
                activity.activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }

            9 -> {
                // Returns whatever handleClick returns instead of an explicit Unit.
                GamesActivity.handleClick(receiver as GamesActivity)
            }

            17 -> {
                (receiver as ValleLiaFragmentV2).findNavController().navigateUp()
                Unit
            }

            18 -> {
                // A null receiver falls back to the companion default factory, while a non-null
                // receiver of another type throws; each invoke builds a new SharedDatabase.
                SharedDatabase(receiver as AvalonClientDatabaseDriverFactory? ?: AvalonClientDatabaseDriverFactory.Companion.default())
            }

            // Replaces the whole verify state with a success response and null second field.
            19 -> {
                ((receiver as BriraZoOTPViewModel).verifyOtpUIState as MutableStateFlow<OtpVerifyData>).value =
                    OtpVerifyData(ResponseData(State.SUCCESS), null)
                Unit
            }

            21 -> {
                (receiver as MessageRequestsController).callbacks.onSearchClicked()
            }

            // The log lines bracket initialization, so a crash log holding the first line but not
            // the second shows initialize never returned.
            22 -> {
                CrashlyticsHolder.sendLog("GlobalApplication, RnHelper.initialize")
                RnHelper.initialize(receiver as GlobalApplication)
                CrashlyticsHolder.sendLog("GlobalApplication, RnHelper.initialize complete")
                Unit
            }

            23 -> {
                (receiver as ReactNativeViewModel).initMascotJsonMap()
                Unit
            }

            // Returns the current scroll offset in pixels.
            24 -> {
                (receiver as androidx.compose.foundation.ScrollState).value
            }

            25 -> {
                (receiver as androidx.compose.runtime.snapshots.SnapshotStateList<*>).size
            }

            26 -> {
                // Pushes buffered bytes to the underlying stream; an IOException propagates to the
                // caller of invoke.
                val bos = receiver as java.io.BufferedOutputStream
                bos.flush()
                Unit
            }

            // Requires an OrderType under that key; a missing bundle or key yields null, which the
            // non-null cast rejects by throwing.
            28 -> {
                (receiver as OrdersPageFragment).arguments?.getSerializable("arg_order_type") as OrderType
            }

            else -> {
                // Any unmatched caseId treats receiver as an OrdersV2View and animates it back to
                // the first position.
                val view = receiver as OrdersV2View
                view.smoothScrollToPosition(0)
                Unit
            }
        }
    }
}
