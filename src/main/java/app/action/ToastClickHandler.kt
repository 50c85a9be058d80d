package app.action

import android.content.DialogInterface

/**
 * Dialog button listener; kinds 0 and 1 only run the callback, any other kind
 * dismisses the dialog before running it.
 */
class ToastClickHandler(
  val callback: (() -> Unit),
  val kind: Int,
) : DialogInterface.OnClickListener {
  /**
   * Other kinds close the dialog first, so the callback runs after the dialog is already
   * dismissed.
   */
  override fun onClick(dialog: DialogInterface, which: Int) {
    when (kind) {
      0 -> callback.invoke()
      1 -> callback.invoke()
      else -> {
        dialog.dismiss()
        callback.invoke()
      }
    }
  }
}
