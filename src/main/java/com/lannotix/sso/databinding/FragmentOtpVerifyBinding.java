/*
 * Exposes the OTP entry screen's views to the fragment: the line-style PIN field, an error card
 * with its message, explanatory texts, the no-OTP tip, the submit button and the toolbar. The
 * concrete binding passes each view into the constructor in a fixed order. The constructor keeps
 * most of them as final fields for the fragment to read and update.
 */
package com.lannotix.sso.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ToolbarView;
import com.poovam.pinedittextfield.LinePinField;

public abstract class FragmentOtpVerifyBinding extends ViewDataBinding {
    /**
     * Filled from the view whose id is edit_text_otp, so look for that id in the layout.
     */
    public final LinePinField pinEditText;

    public final AppCompatTextView noOtpTip;

    public final CardView otpErrorCard;

    public final AppCompatButton submitButton;

    public final AppCompatTextView textMessage;

    public final AppCompatTextView textViewMessage;

    public final AppCompatTextView textViewNoOtp;

    public final ToolbarView toolbar;

    public final AppCompatTextView txtOtpErrorMsg;

    public FragmentOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinePinField pinEditText, ImageView imgWarningIcon, AppCompatTextView noOtpTip,
            CardView otpErrorCard, AppCompatButton submitButton, AppCompatTextView textMessage,
            AppCompatTextView textViewMessage, AppCompatTextView textViewNoOtp,
            AppCompatTextView textViewOtpPac, ToolbarView toolbar,
            AppCompatTextView txtOtpErrorMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinEditText = pinEditText;
        this.noOtpTip = noOtpTip;
        this.otpErrorCard = otpErrorCard;
        this.submitButton = submitButton;
        this.textMessage = textMessage;
        this.textViewMessage = textViewMessage;
        this.textViewNoOtp = textViewNoOtp;
        this.toolbar = toolbar;
        this.txtOtpErrorMsg = txtOtpErrorMsg;
    }
}
