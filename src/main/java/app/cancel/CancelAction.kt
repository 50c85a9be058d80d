@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cancel

import android.os.CancellationSignal
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.Job

// Kind 0 cancels a coroutine job; any other kind clears a text field's preview highlight.
class CancelAction(
    val target: Any?,
    val kind: Int,
) : CancellationSignal.OnCancelListener {
    override fun onCancel() {
        when (kind) {
            // Kind 0 needs a non-null Job, or the cast throws; other kinds accept a null target.
            0 -> (target as Job).cancel()
            else -> (target as TextFieldSelectionManager?)?.clearPreviewHighlight()
        }
    }
}
