/*
 * Packs two unrelated multi-step click actions into one zero-argument function, chosen by which
 * public constructor built it. Each constructor maps its typed arguments onto the untyped fields
 * in a fixed order, and invoke casts them back by kind. Kind 0 closes a dialog and then starts an
 * account recovery or support path. Kind 1 steps through search results one at a time, using a
 * shared MutableIntState as the cursor.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withEmail

class MultiStepAction private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any,
    private val payload: Any,
    private val data: Any,
    private val items: Any,
    private val handler: Any
) : Function0<Unit> {
    /**
     * Kind 0: target is the dialog-visible state, payload the view model, data the email, items
     * the nav controller and handler the navigation callbacks.
     */
    constructor(
        p1: MutableState<Boolean>,
        p2: Boolean,
        p3: SsoViewModel,
        p4: String,
        p5: NavHostController,
        p6: SsoNavigation
    ) : this(0, p2, p1, p3, p4, p5, p6)

    /**
     * Kind 1: target is a callback, payload the cursor, data the search results, items the loaded
     * messages and handler the jump-to-message callback.
     */
    constructor(
        p1: Boolean,
        p2: () -> Unit,
        p3: MutableIntState,
        p4: List<SearchedMessageItem>,
        p5: List<AbstractMessage>,
        p6: (Int, Message) -> Unit
    ) : this(1, p1, p2, p3, p4, p5, p6)

    override fun invoke() {
        when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = false
                val navController = items as NavHostController
                if (flag) {
                    (payload as SsoViewModel).generateResetPassword(data as String)
                    // A reset password is generated for the email, and then the unlock page is
                    // opened with that email.
                    navController.navigate(withEmail(SsoPages.UnlockAccount, data))
                } else {
                    (handler as SsoNavigation).onContactCustomerSupportClicked?.invoke()
                        ?: (items as NavHostController).navigate(SsoPages.AskBo.route)
                }
            }
            else -> {
                // When flag is false, target runs here before the bounds check, whatever follows.
                if (!flag) {
                    (target as () -> Unit)()
                }
                val position = payload as MutableIntState
                val results = data as List<SearchedMessageItem>
                // A next result exists only for cursor values 0 to size minus 2. With 3 results,
                // cursor 1 moves to index 2, while cursor 2 runs target instead. An empty list or
                // a negative cursor also runs target.
                val positionDetach = position.intValue >= 0 && position.intValue < results.size - 1
                if (!positionDetach) {
                    (target as () -> Unit)()
                } else {
                    val item = results[position.intValue + 1]
                    val message = Message(
                        messageId_ = item.id,
                        readReceiptSentTimeInMilliseconds_ = item.rightText?.toLong(),
                    )
                    // The index is -1 when the message is not among the loaded ones.
                    (handler as (Int, Message) -> Unit).invoke(
                        (items as List<AbstractMessage>).indexOfFirst {
                            it.baseMessage?.messageId == item.id
                        },
                        message
                    )
                    // The cursor advances only after the callback, so the next call moves one
                    // result further.
                    position.intValue++
                }
            }
        }
    }
}
