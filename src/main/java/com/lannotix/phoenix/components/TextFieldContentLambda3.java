/*
 * Bundles every argument of a text field call into one object that can be run later as a function
 * of a Composer and an int. The constructor copies its 45 field arguments verbatim and keeps
 * variant apart. invoke unboxes the int, then passes all stored values, the composer and that int
 * to one of two textFieldView implementations and returns its result. No field is validated,
 * copied or reassigned, so each invoke sees the same references, including the three MutableState
 * holders.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import com.lannotix.phoenix.models.Icon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is public and final, so the bundle cannot change after construction, though the
 * objects it references can.
 */
public final class TextFieldContentLambda3 implements Function2 {
   // Selects which TextFieldView implementation is invoked.
   public final int variant;
   /**
    * label, placeholder and contentDescription are forwarded as given; an empty or null string is
    * not replaced here.
    */
   public final String label;
   public final TextFieldValue fieldValue;
   /**
    * valueState, visibleState and interactionState are shared: textFieldView gets the very same
    * holder on each invoke, so writes it makes persist across calls and reach every other holder
    * of the reference.
    */
   public final MutableState valueState;
   public final Function1 onValueChange;
   public final boolean enabled;
   public final boolean singleLine;
   public final String placeholder;
   public final boolean isError;
   public final int maxLines;
   public final Modifier modifier;
   /**
    * The Function2 slots are stored and forwarded only; this class never calls them, so a null
    * slot is handed on unchanged.
    */
   public final Function2 leadingContent;
   public final Icon startIcon;
   public final Icon endIcon;
   public final Function2 trailingContent;
   public final Function2 supportingContent;
   /**
    * Boxed, unlike the int line counts, so it may be null; it is forwarded without any check.
    */
   public final Integer maxLength;
   public final Function2 counterContent;
   public final boolean showCounter;
   public final MutableState visibleState;
   /**
    * visualTransformation, keyboardOptions and keyboardActions are stored as given; invoke reads
    * none of them itself.
    */
   public final VisualTransformation visualTransformation;
   public final KeyboardOptions keyboardOptions;
   public final KeyboardActions keyboardActions;
   public final boolean isSingleLineMode;
   public final int minLines;
   public final int rows;
   public final boolean isPassword;
   public final MutableState interactionState;
   public final MutableInteractionSource interactionSource;
   public final Function2 labelContent;
   public final Function2 placeholderContent;
   public final ColorFilter colorFilter;
   public final Function2 iconContent;
   public final Shape shape;
   public final TextStyle textStyle;
   public final TextFieldColors colors;
   public final Function1 onFocusChanged;
   public final Function1 onTap;
   public final Dp minHeight;
   public final String contentDescription;
   /**
    * imeAction, keyboardType, lineCount and visibilityMode are plain ints with no range check
    * here; whatever the caller passes reaches textFieldView.
    */
   public final int imeAction;
   public final int keyboardType;
   public final int lineCount;
   public final int visibilityMode;
   /**
    * changedFlags and defaultFlags are fixed at construction and sent alongside, not merged with,
    * the changed value that each invoke receives.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Many neighbouring parameters share a type (booleans such as enabled, singleLine and isError;
    * ints such as maxLines, minLines and rows; several Function2 slots), so a swap compiles and
    * only changes behaviour. variant comes last here but is assigned first.
    */
   public TextFieldContentLambda3(String label, TextFieldValue fieldValue, MutableState valueState, Function1 onValueChange, boolean enabled, boolean singleLine, String placeholder, boolean isError, int maxLines, Modifier modifier, Function2 leadingContent, Icon startIcon, Icon endIcon, Function2 trailingContent, Function2 supportingContent, Integer maxLength, Function2 counterContent, boolean showCounter, MutableState visibleState, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean isSingleLineMode, int minLines, int rows, boolean isPassword, MutableState interactionState, MutableInteractionSource interactionSource, Function2 labelContent, Function2 placeholderContent, ColorFilter colorFilter, Function2 iconContent, Shape shape, TextStyle textStyle, TextFieldColors colors, Function1 onFocusChanged, Function1 onTap, Dp minHeight, String contentDescription, int imeAction, int keyboardType, int lineCount, int visibilityMode, int changedFlags, int defaultFlags, int variant) {
      super();
      this.variant = variant;
      this.label = label;
      this.fieldValue = fieldValue;
      this.valueState = valueState;
      this.onValueChange = onValueChange;
      this.enabled = enabled;
      this.singleLine = singleLine;
      this.placeholder = placeholder;
      this.isError = isError;
      this.maxLines = maxLines;
      this.modifier = modifier;
      this.leadingContent = leadingContent;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.trailingContent = trailingContent;
      this.supportingContent = supportingContent;
      this.maxLength = maxLength;
      this.counterContent = counterContent;
      this.showCounter = showCounter;
      this.visibleState = visibleState;
      this.visualTransformation = visualTransformation;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.isSingleLineMode = isSingleLineMode;
      this.minLines = minLines;
      this.rows = rows;
      this.isPassword = isPassword;
      this.interactionState = interactionState;
      this.interactionSource = interactionSource;
      this.labelContent = labelContent;
      this.placeholderContent = placeholderContent;
      this.colorFilter = colorFilter;
      this.iconContent = iconContent;
      this.shape = shape;
      this.textStyle = textStyle;
      this.colors = colors;
      this.onFocusChanged = onFocusChanged;
      this.onTap = onTap;
      this.minHeight = minHeight;
      this.contentDescription = contentDescription;
      this.imeAction = imeAction;
      this.keyboardType = keyboardType;
      this.lineCount = lineCount;
      this.visibilityMode = visibilityMode;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Throws ClassCastException if the first argument is not a Composer, before either
      // implementation runs.
      Composer composer = (Composer) composerArg;
      // Unboxing throws on null, so invoke needs a non-null Integer as its second argument.
      int changed = (Integer) changedArg;
      // Variant 0 uses the textFieldView in this package. Any other value, negatives included,
      // uses the one in com.lannotix.phoenix.ui.components. Both receive identical arguments,
      // including the composer and the changed value passed to invoke.
      switch (this.variant) {
         case 0:
            // Arguments follow the stored field order one for one, then the composer and changed;
            // each call must stay in step with its own textFieldView signature.
            return TextFieldViewKt.textFieldView(this.label, this.fieldValue, this.valueState, this.onValueChange, this.enabled, this.singleLine, this.placeholder, this.isError, this.maxLines, this.modifier, this.leadingContent, this.startIcon, this.endIcon, this.trailingContent, this.supportingContent, this.maxLength, this.counterContent, this.showCounter, this.visibleState, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.isSingleLineMode, this.minLines, this.rows, this.isPassword, this.interactionState, this.interactionSource, this.labelContent, this.placeholderContent, this.colorFilter, this.iconContent, this.shape, this.textStyle, this.colors, this.onFocusChanged, this.onTap, this.minHeight, this.contentDescription, this.imeAction, this.keyboardType, this.lineCount, this.visibilityMode, this.changedFlags, this.defaultFlags, composer, changed);
         default:
            // Qualified because the unqualified TextFieldViewKt resolves to the class in this
            // package.
            return com.lannotix.phoenix.ui.components.TextFieldViewKt.textFieldView(this.label, this.fieldValue, this.valueState, this.onValueChange, this.enabled, this.singleLine, this.placeholder, this.isError, this.maxLines, this.modifier, this.leadingContent, this.startIcon, this.endIcon, this.trailingContent, this.supportingContent, this.maxLength, this.counterContent, this.showCounter, this.visibleState, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.isSingleLineMode, this.minLines, this.rows, this.isPassword, this.interactionState, this.interactionSource, this.labelContent, this.placeholderContent, this.colorFilter, this.iconContent, this.shape, this.textStyle, this.colors, this.onFocusChanged, this.onTap, this.minHeight, this.contentDescription, this.imeAction, this.keyboardType, this.lineCount, this.visibilityMode, this.changedFlags, this.defaultFlags, composer, changed);
      }
   }
}
