/*
 * Holds the 38 arguments of one TextFieldView call, plus six int masks, and replays that call with
 * the Composer handed to invoke whenever Compose restarts the scope. The constructor only stores
 * references, so any mutable objects it receives, such as the MutableState holders, the
 * interaction source and the Calendar bounds, stay shared with the code that created this
 * instance. invoke forwards all values in constructor order, adjusting the four change masks and
 * passing the two default masks unchanged.
 */
package app.ui.wrappers;

import android.graphics.drawable.Icon;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import com.brirazo.libs.ui.components.TextFieldView;
import com.brirazo.libs.ui.components.TextFieldViewKt;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

    public final class TextFieldViewContent implements Function2 {
    /**
     * The text arrives in two forms, a plain String and a TextFieldValue, and both are forwarded
     * side by side to TextFieldView.
     */
    public final String text;

    public final TextFieldValue fieldState;

    /**
     * The same MutableState object the caller owns, not a copy, so values written to it while the
     * field is shown are visible to that caller.
     */
    public final MutableState textState;

    public final Function1 onTextChanged;

    public final Modifier modifier;

    public final TextFieldView.Style style;

    public final boolean isEnabled;

    public final boolean isSingleLine;

    public final String label;

    public final Function2 helper;

    public final Icon leadingIcon;

    /**
     * Boxed so it may be null; forwarded unchanged, as is maxLength, which is also a boxed
     * Integer.
     */
    public final Integer hint;

    public final Function2 action;

    public final Function2 title;

    public final Integer maxLength;

    public final Function2 trailingContent;

    public final boolean showError;

    /**
     * Another caller-owned MutableState, shared by reference like textState and isFocusedState.
     */
    public final MutableState dateValue;

    public final VisualTransformation visualTransformation;

    public final KeyboardOptions keyboardOptions;

    public final KeyboardActions keyboardActions;

    public final boolean forceError;

    /**
     * Forwarded with no check that minLines is less than or equal to maxLines; any such rule is
     * left to TextFieldView.
     */
    public final int maxLines;

    public final int minLines;

    public final boolean isFocusable;

    public final boolean isReadOnly;

    /**
     * Caller-owned focus state, shared by reference, so focus changes reported through it reach
     * the code that built this instance.
     */
    public final MutableState isFocusedState;

    public final MutableInteractionSource interactionSource;

    public final Function2 leadingContent;

    public final Function2 prefix;

    public final Function2 errorContent;

    public final Shape shape;

    public final TextStyle textStyle;

    public final TextFieldColors colors;

    public final String pickerTitle;

    /**
     * Both Calendar bounds are held by reference, so if their owner changes them later, the next
     * replay passes the changed dates.
     */
    public final Calendar minDate;

    public final Calendar maxDate;

    /**
     * A raw long count of milliseconds forwarded as is; the stored value never changes, so every
     * replay passes the same selection.
     */
    public final long selectedDateMillis;

    /**
     * Change masks carry a few bits per parameter, about ten parameters per int, so 38 parameters
     * need four masks, changedFlags through changedFlags3.
     */
    public final int changedFlags;

    public final int changedFlags1;

    public final int changedFlags2;

    public final int changedFlags3;

    /**
     * Default masks use one bit per parameter, so the 38 parameters do not fit in one int and need
     * two, defaultFlags and defaultFlags1.
     */
    public final int defaultFlags;

    public final int defaultFlags1;

        public TextFieldViewContent(String text, TextFieldValue fieldState, MutableState textState, Function1 onTextChanged, Modifier modifier, TextFieldView.Style style, boolean isEnabled, boolean isSingleLine, String label, Function2 helper, Icon leadingIcon, Integer hint, Function2 action, Function2 title, Integer maxLength, Function2 trailingContent, boolean showError, MutableState dateValue, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean forceError, int maxLines, int minLines, boolean isFocusable, boolean isReadOnly, MutableState isFocusedState, MutableInteractionSource interactionSource, Function2 leadingContent, Function2 prefix, Function2 errorContent, Shape shape, TextStyle textStyle, TextFieldColors colors, String pickerTitle, Calendar minDate, Calendar maxDate, long selectedDateMillis, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3, int defaultFlags, int defaultFlags1) {
        this.text = text;
        this.fieldState = fieldState;
        this.textState = textState;
        this.onTextChanged = onTextChanged;
        this.modifier = modifier;
        this.style = style;
        this.isEnabled = isEnabled;
        this.isSingleLine = isSingleLine;
        this.label = label;
        this.helper = helper;
        this.leadingIcon = leadingIcon;
        this.hint = hint;
        this.action = action;
        this.title = title;
        this.maxLength = maxLength;
        this.trailingContent = trailingContent;
        this.showError = showError;
        this.dateValue = dateValue;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.forceError = forceError;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.isFocusable = isFocusable;
        this.isReadOnly = isReadOnly;
        this.isFocusedState = isFocusedState;
        this.interactionSource = interactionSource;
        this.leadingContent = leadingContent;
        this.prefix = prefix;
        this.errorContent = errorContent;
        this.shape = shape;
        this.textStyle = textStyle;
        this.colors = colors;
        this.pickerTitle = pickerTitle;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.selectedDateMillis = selectedDateMillis;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
        this.defaultFlags1 = defaultFlags1;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        object = (Composer)object;
        ((Integer) object1).intValue();
        // Only changedFlags gets `| 1` (bit 0 set) before updateChangedFlags, the other three
        // change masks are adjusted without it, and both default masks pass through unchanged; all
        // 38 values must stay in TextFieldView's parameter order, since the masks refer to
        // parameters by position.
        TextFieldViewKt.TextFieldView(this.text, this.fieldState, this.textState, this.onTextChanged, this.modifier, this.style, this.isEnabled, this.isSingleLine, this.label, this.helper, this.leadingIcon, this.hint, this.action, this.title, this.maxLength, this.trailingContent, this.showError, this.dateValue, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.forceError, this.maxLines, this.minLines, this.isFocusable, this.isReadOnly, this.isFocusedState, this.interactionSource, this.leadingContent, this.prefix, this.errorContent, this.shape, this.textStyle, this.colors, this.pickerTitle, this.minDate, this.maxDate, this.selectedDateMillis, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3), this.defaultFlags, this.defaultFlags1);
        return Unit.INSTANCE;
    }
}
