/*
 * Editor action listener for the promo dialog's text field. On any editor action it copies the
 * entered text into promoCode, refreshes the promo labels and cancels the dialog.
 */
package com.lannotix.fragment;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class NewSearchFlightFragment$8 implements TextView.OnEditorActionListener {
    final NewSearchFlightFragment fragment;
    final EditText text;

    public NewSearchFlightFragment$8(NewSearchFlightFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.fragment.promoCode = this.text.getText().toString();
        this.fragment.updatePromoView();
        this.fragment.promoDialog.cancel();
        // Returning false reports the action as not consumed, so default handling can still run.
        return false;
    }
}
