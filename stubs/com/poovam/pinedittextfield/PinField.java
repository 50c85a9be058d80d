// Stand-in for PinEditTextField (com.poovam:pin-edittext-field is served by no registry here): a one-line text field
// for a one-time code that hands the code to its listener once all of its digits are typed, and hides the keyboard
// when the listener says it is done. Only what the app calls is here.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {

    /** Called with the whole code; returns true when the keyboard may close. */
    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private static final int NUMBER_OF_FIELDS = 6;

    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER_OF_FIELDS)});
    }

    public OnTextCompleteListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text != null && text.length() == NUMBER_OF_FIELDS && onTextCompleteListener != null
                && onTextCompleteListener.onTextComplete(text.toString())) {
            InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) keyboard.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
