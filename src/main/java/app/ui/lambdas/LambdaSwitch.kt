/*
 * Bundles many single-argument callbacks in one class, with the selector fixed at construction
 * deciding which branch invoke runs. Each branch casts its argument to the type it expects, then
 * acts on it. The actions are semantics tagging, dark-mode toggling, passing segment lists to
 * BoardingPassRepository.filterSegments, building an alert dialog, handing a fixed string to a
 * supplied function, reading a cursor column, or joining a pair of strings. The dialog branch
 * creates further instances of this class for its buttons.
 */
package app.ui.lambdas

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.cash.sqldelight.db.SqlCursor
import app.util.CommonHelpers
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.VerticalScrollDirection
import com.lannotix.core.utils.getRemoteString
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.homepage.v3.model.TNPLObject
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.boardingPass.BoardingPassRepository
import com.lannotix.sso.models.User
import com.lannotix.wallet.R
import com.lannotix.wallet.helper.negativeButton
import com.lannotix.wallet.helper.positiveButton
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// The selector picks which of the bundled callbacks runs.
class LambdaSwitch(
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * The repository argument is ignored and only the selector is kept, so this builds the same
     * instance as the primary constructor.
     */
    constructor(repository: BoardingPassRepository, selector: Int) : this(selector)

    /**
     * An argument of a type other than the one the branch expects throws ClassCastException. Most
     * branches return Unit, but 15 and 16 return the filterSegments result, 23 and 25 return the
     * Long in column 0, and the default returns the joined string.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            1 -> (p1 as Boolean).let { }
            2 -> (p1 as VerticalScrollDirection).let { }
            3 -> {
                CoreManager.toggleDarkMode(p1 as Boolean)
                Unit
            }
            4 -> (p1 as DialogViewUiState).let { }
            5 -> (p1 as VerticalScrollDirection).let { }
            6 -> (p1 as WalletSummaryItem).let { }
            7 -> (p1 as String).let { }
            8 -> (p1 as OrderCardData).let { }
            9 -> (p1 as String).let { }
            10 -> (p1 as TNPLObject).let { }
            11 -> (p1 as User).let { }
            12 -> (p1 as String).let { }
            13 -> (p1 as String).let { }
            14 -> {
                (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            // Selectors 15 and 16 differ only in the Boolean flag passed along with the list.
            15 -> (p1 as List<*>).let { BoardingPassRepository.filterSegments(it, true) }
            16 -> (p1 as List<*>).let { BoardingPassRepository.filterSegments(it, false) }
            17 -> (p1 as Boolean).let { }
            18 -> (p1 as AlertDialog.Builder).run {
                // context is the builder's own context, used to look up the remote strings for the
                // message and both button labels.
                this.setMessage(getRemoteString(context, R.string.wallet_home_text_common_popup_reset_pin_message))
                // The dialog cannot be dismissed by back press or an outside touch, so one of the
                // two buttons must close it.
                this.setCancelable(false)
                // Each button creates a fresh instance with selector 19 or 20, and both of those
                // only dismiss the dialog.
                this.positiveButton(getRemoteString(context, R.string.wallet_home_button_common_popup_reset_pin_reset_pin)) { LambdaSwitch(19)(it) }
                this.negativeButton(getRemoteString(context, R.string.wallet_home_button_common_popup_reset_pin_cancel)) { LambdaSwitch(20)(it) }
                Unit
            }
            19 -> (p1 as DialogInterface).dismiss()
            20 -> (p1 as DialogInterface).dismiss()
            21 -> {
                (p1 as Function1<String, Unit>).invoke("SettingsT")
                Unit
            }
            22 -> {
                (p1 as Function1<String, Unit>).invoke("SettingsT")
                Unit
            }
            // The !! throws if column 0 holds NULL, so the query must return a non-null integer in
            // its first column.
            23 -> (p1 as SqlCursor).let { it.getLong(0)!! }
            24 -> {
                (p1 as Function1<String, Unit>).invoke("SettingsT")
                Unit
            }
            25 -> (p1 as SqlCursor).let { it.getLong(0)!! }
            26 -> {
                (p1 as Function1<String, Unit>).invoke("SettingsT")
                Unit
            }
            27 -> (p1 as ClassSerialDescriptorBuilder).let { }
            28 -> (p1 as ClassSerialDescriptorBuilder).let { }
            else -> (p1 as Pair<String, String>).let { CommonHelpers.concat3(it.first, "\n", it.second) }
        }
    }
}
