/*
 * Turns each GenericDialogCommand into an action on a GenericDialog. Button, close and timer
 * commands tell the dialog's view model listener, then dismiss the dialog. The other commands
 * change whether the dialog can be cancelled, or fill its image view from a URL, a drawable key or
 * an asset animation. The handler is itself a function of one command, so it can be passed
 * wherever such a callback is expected. It keeps no state beyond the dialog it acts on.
 */
package app.dialog.generic

import androidx.core.content.ContextCompat
import com.lannotix.core.R
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.loadImageFromDrawable
import com.lannotix.core.utils.show
import com.lannotix.dialog.generic.command.GenericDialogCommand
import com.lannotix.dialog.generic.ui.GenericDialog
import java.util.Locale

/**
 * Holds one dialog for its whole life, and every branch reads or changes that dialog's view model,
 * binding or flags directly.
 */
class GenericDialogActionHandler(private val dialog: GenericDialog) : (GenericDialogCommand) -> Unit {
    override fun invoke(command: GenericDialogCommand) {
        // Picks a branch by the command's type: the four closing commands share a
        // notify-then-dismiss pattern, while the rest leave the dialog open.
        when (command) {
            is GenericDialogCommand.OnCloseButtonClicked -> {
                // The listener is optional: with none set the call is skipped, yet the dialog is
                // still dismissed on the next line.
                dialog.viewModel.genericDialogListener?.onGenericDialogClosed()
                dialog.dismiss()
            }
            is GenericDialogCommand.OnTimerCompleted -> {
                // Timer expiry has its own callback, so a listener can tell it apart from the user
                // closing the dialog.
                dialog.viewModel.genericDialogListener?.onGenericDialogTimerFinished()
                dialog.dismiss()
            }
            is GenericDialogCommand.OnButtonClicked -> {
                val buttonAction = command.buttonAction
                val buttonActionURL = command.buttonActionURL
                // The action and its URL are forwarded as received, and what to do with them is
                // left to the listener rather than this handler.
                dialog.viewModel.genericDialogListener?.onGenericDialogButtonClicked(
                    buttonAction,
                    buttonActionURL
                )
                dialog.dismiss()
            }

            is GenericDialogCommand.OnButtonTwoClicked -> {
                val buttonAction = command.buttonAction
                val buttonActionURL = command.buttonActionURL
                // Same flow as the first button, but sent to a separate callback so the listener
                // knows which of the two buttons was pressed.
                dialog.viewModel.genericDialogListener?.onGenericDialogButtonTwoClicked(
                    buttonAction,
                    buttonActionURL
                )
                dialog.dismiss()
            }

            is GenericDialogCommand.SetIsCancelable -> {
                // Only changes the cancelable flag; the dialog stays open and no listener is told.
                dialog.isCancelable = command.cancelable
            }
            is GenericDialogCommand.LoadImageFromURL -> {
                val imageURL = command.imageURL
                // A null or empty URL leaves the image view untouched, so it keeps whatever
                // visibility and content it had before.
                if (!imageURL.isNullOrEmpty()) {
                    dialog.binding.imageView.show()
                    dialog.binding.imageView.loadImage(imageURL, 0, false)
                }
            }
            is GenericDialogCommand.LoadImageFromDrawable -> {

                // The key is lowercased with the default locale before matching, so for example
                // "Success" and "SUCCESS" both select the success icon.
                val filename = command.filename
                if (!filename.isNullOrEmpty()) {
                    dialog.binding.imageView.show()
                    // A key that matches no branch falls back to the same drawable as one of the
                    // named keys instead of showing no image, so an unknown key still shows an
                    // icon.
                    dialog.binding.imageView.loadImageFromDrawable(
                        when (filename.toLowerCase(Locale.getDefault())) {
                            "success" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_success
                            )
                            "right_tick" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_right_tick
                            )
                            "bounce" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_bounce
                            )
                            "airasia" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_airasia
                            )
                            "brirazo_huwaei" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_brirazo_huawei
                            )
                            "brirazo_unlink" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                               R.drawable.icon_generic_dialog_brirazo_unlink
                            )
                            "error" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_error
                            )
                            "error_dialogue" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_error_dialogue
                            )
                            "caution" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_caution
                            )
                            "china_disclaimer" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_china_disclaimer
                            )
                            "exclamation" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_exclamation_mark
                            )
                            "security" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_security
                            )
                            "app_update" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_app_update
                            )
                            "location" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_location
                            )
                            "informational" -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_informational
                            )
                            else -> ContextCompat.getDrawable(
                                dialog.requireActivity(),
                                R.drawable.icon_generic_dialog_airasia
                            )
                        },
                        0,
                        false
                    )
                }
            }

            is GenericDialogCommand.LoadAnimationFromAssets -> {
                // Unlike the drawable path, this filename is passed to setAnimation exactly as
                // given, without lowercasing.
                val filename = command.filename
                if (!filename.isNullOrEmpty()) {
                    dialog.binding.imageView.show()
                    dialog.binding.imageView.setAnimation(filename)
                }
            }
        }
    }
}
