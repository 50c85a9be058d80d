/*
 * Forwards a modal button click to its dialog: kind 0 reports the primary button and any other
 * kind the secondary one. The button's action and URL are read from the model at click time.
 */
package app.ui.actions2;

import android.view.View;

import com.lannotix.phoenix.pages.ModalView;

public final class ModalButtonClickListener implements View.OnClickListener {
    public final int kind;

    public final ModalView.Dialog dialog;

    public final ModalView.Model model;

    public ModalButtonClickListener(ModalView.Dialog dialog, ModalView.Model model, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        String noUrl = null;
        ModalView.Model model = this.model;
        ModalView.Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                {
                    int defaultValue = ModalView.defaultValue;
                    // A null dialog skips the click. When the dialog is present, the model must be
                    // non-null, because its button is read directly.
                    if (dialog != null) {
                        ModalView.Model.ModalButton primaryButton = model.getPrimaryButton();
                        // A model without a primary button sends null for both the action and the
                        // URL.
                        String buttonAction = primaryButton != null ? primaryButton.getButtonAction() : null;
                        ModalView.Model.ModalButton primaryButton2 = model.getPrimaryButton();
                        // The button is fetched a second time for its URL, so both values come
                        // from whatever button the model holds at this moment.
                        dialog.onButtonClicked(buttonAction, primaryButton2 != null ? primaryButton2.getButtonActionURL() : noUrl);
                    }
                    return;
                }
            default:
                {
                    int defaultValue = ModalView.defaultValue;
                    if (dialog != null) {
                        ModalView.Model.ModalButton secondaryButton = model.getSecondaryButton();
                        // As with the primary button, a missing secondary button sends null for
                        // both the action and the URL.
                        String buttonAction = secondaryButton != null ? secondaryButton.getButtonAction() : null;
                        ModalView.Model.ModalButton secondaryButton2 = model.getSecondaryButton();
                        dialog.onButtonTwoClicked(buttonAction, secondaryButton2 != null ? secondaryButton2.getButtonActionURL() : noUrl);
                    }
                    return;
                }
        }
    }
}
