package app.chat.callbacks

import android.view.View
import com.lannotix.chat.ui.custom.ChatInputView

/**
 * Click listener for [ChatInputView].
 * Mode 0 invokes the close callback, mode 1 posts the current status with its third flag set,
 * any other mode posts it with that flag cleared.
 */
class ChatInputClickListener(val inputView: ChatInputView, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // With no close callback set, the click does nothing.
            0 -> inputView.onCloseClicked?.invoke()
            1 -> {
                val status = inputView.status
                val value = status.value
                // Only the third field changes; the first two are carried over. A null status is
                // posted back as null. postValue delivers the update to observers later, on the
                // main thread.
                status.postValue(
                    if (value != null) value.copy(value.component1(), value.component2(), true) else null
                )
            }
            else -> {
                val status = inputView.status
                val value = status.value
                status.postValue(
                    if (value != null) value.copy(value.component1(), value.component2(), false) else null
                )
            }
        }

    }

}
