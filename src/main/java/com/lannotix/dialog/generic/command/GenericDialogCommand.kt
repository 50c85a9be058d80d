/*
 * Commands that describe dialog events and setup steps. GenericDialog handles the close, timer and
 * two button cases from one observed stream and dismisses the dialog after each of them.
 */
package com.lannotix.dialog.generic.command

sealed class GenericDialogCommand {
    object OnCloseButtonClicked : GenericDialogCommand()
    object OnTimerCompleted : GenericDialogCommand()
    class SetIsCancelable(val cancelable: Boolean) : GenericDialogCommand()
    class OnButtonClicked(val buttonAction: String?, val buttonActionURL: String?) :
        GenericDialogCommand()

    class OnButtonTwoClicked(val buttonAction: String?, val buttonActionURL: String?) :
        GenericDialogCommand()

    class LoadImageFromDrawable(val filename: String?) : GenericDialogCommand()
    class LoadImageFromURL(val imageURL: String?) : GenericDialogCommand()
    class LoadAnimationFromAssets(val filename: String?) : GenericDialogCommand()
}
