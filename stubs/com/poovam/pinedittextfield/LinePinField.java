// Stand-in for PinEditTextField's LinePinField (see PinField): the same code field, drawn as one line.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class LinePinField extends PinField {

    public LinePinField(Context context) {
        super(context);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
