/*
 * Provides the library's text field in two forms: an Android View that wraps an inflated layout
 * holding a text input layout and an auto-complete edit text, and Compose text fields styled from
 * design tokens. The View's companion turns attribute strings into gravity, IME, border and
 * hint-size values. It also holds the token lookups that pick colours, shapes and text styles from
 * whether the field is disabled, in error, focused or resting. The main TextFieldView composable
 * uses those lookups to draw its background, border, label, icons, length counter and helper text,
 * and it reports view and focus events to the analytics context. The two SelectionFieldView
 * composables put a field in front of a bottom sheet holding a searchable list and copy the chosen
 * item's text back into the field, while PasswordCondition draws one checklist row.
 */
@file:JvmName("TextFieldViewKt")
@file:JvmMultifileClass

package com.lannotix.phoenix.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.R
import com.lannotix.phoenix.base.FieldBase
import com.lannotix.phoenix.databinding.PhoenixViewFieldBinding
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.style.TextOverflow
import app.ui.lambdas.Helpers
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.pages.SearchableListPageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.trackClick
import com.lannotix.phoenix.trackViewEvent

/**
 * View form of the field. Every property below reads and writes straight through to the binding's
 * input layout or edit text, so nothing is cached here and each getter reports the widget's
 * current value.
 */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FieldBase(context, attrs, defStyleAttr) {

    data class Model(
        val hint: String,
        val error: String,
        val showEndIcon: Boolean
    )

    init {
        /**
         * The layout is inflated with attachToRoot true, so its views become children of this
         * view, and binding is assigned before initialiseFieldView is handed the same attrs and
         * defStyleAttr.
         */
        binding = PhoenixViewFieldBinding.inflate(LayoutInflater.from(context), this, true)
        initialiseFieldView(attrs = attrs, defStyleAttr = defStyleAttr)
    }

    private fun createArrayAdapter(array: Array<String>): ArrayAdapter<String> {
        // The array is passed as given, so its order is the dropdown order, and each row uses the
        // library's single-line dropdown item layout.
        return ArrayAdapter(context, R.layout.phoenix_simple_dropdown_item_single_line, array)
    }

    fun setHintSize(hintSize: HintSize) {
        // The hint size is turned into a text appearance by getTextApperance, and that appearance
        // is applied to the input layout's floating hint rather than to the typed text.
        binding.inputLayout.setHintTextAppearance(getTextApperance(hintSize))
    }


    /**
     * EditText reports textSize in pixels, but assigning it calls setTextSize(float), which reads
     * the value as sp. Reading the value and writing it back therefore scales the text on any
     * screen whose density is not 1.
     */
    var textSize: Float
        get() = binding.inputEditText.textSize
        set(value) {
            binding.inputEditText.textSize = value
        }

    /**
     * The getter reads the input layout's box background mode directly, while the setter routes
     * through setTextInputBackgroundMode; borderTypeFromString gives the expected values, 0 or 2.
     */
    var borderType: Int
        get() = binding.inputLayout.boxBackgroundMode
        set(value) {
            setTextInputBackgroundMode(value)
        }

    /**
     * Holds a raw EditorInfo value such as one from imeOptionFromString. Assigning it replaces the
     * previous action and flags instead of adding to them, so combined flags must be OR-ed
     * together before they are set.
     */
    var imeOptions: Int
        get() = binding.inputEditText.imeOptions
        set(value) {
            binding.inputEditText.imeOptions = value
        }

    /**
     * Reads and writes go straight to the edit text; setLines below sets this and minLines
     * together.
     */
    var maxLines: Int
        get() =
            binding.inputEditText.maxLines
        set(value) {
            binding.inputEditText.maxLines = value
        }

    var minLines: Int
        get() =
            binding.inputEditText.minLines
        set(value) {
            binding.inputEditText.minLines = value
        }

    /**
     * Only the edit text's content gravity is affected, not the placement of the whole view;
     * gravityFromString returns one Gravity constant per call.
     */
    var gravity: Int
        get() =
            binding.inputEditText.gravity
        set(value) {
            binding.inputEditText.gravity = value
        }


    var hintTextColor: Int?
        get() {
            // The value is the hint colour list's default colour, or null when the input layout
            // has no hint colour list.
            return binding.inputLayout.hintTextColor?.defaultColor
        }
        set(hintColor) {
            // A null colour changes nothing. Otherwise the same colour is built into both the box
            // stroke colour list and the default hint colour list, so the outline and the hint
            // change together.
            hintColor?.let {
                binding.inputLayout.setBoxStrokeColorStateList(
                    getDefaultBoxStrokeColorStateList(it))
                binding.inputLayout.defaultHintTextColor =
                    getDefaultHintTextColorStateList(it)
            }
        }

    override fun updateSuggestions(array: Array<String>) {
        // Each call builds a new adapter and replaces the old one, so the previous suggestions are
        // dropped rather than merged with the new ones.
        binding.inputEditText.setAdapter(createArrayAdapter(array))
    }

    fun setLines(x: Int) {
        // TextView.setLines fixes the height by setting both the minimum and the maximum line
        // count to x.
        binding.inputEditText.setLines(x)
    }

    fun showDropDown() {
        // The dropdown opens only when suggestions were set and the adapter holds at least one
        // item; with no adapter, or an empty one, the call does nothing.
        binding.inputEditText.adapter?.let {
            if (!it.isEmpty) {
                binding.inputEditText.showDropDown()
            }
        }
    }

    /**
     * Each entry mirrors the EditorInfo constant of the same name. The names are what
     * imeOptionFromString accepts, and the order of the entries has no meaning.
     */
    enum class ImeOptions {
        IME_ACTION_DONE,
        IME_ACTION_GO,
        IME_ACTION_NEXT,
        IME_ACTION_NONE,
        IME_ACTION_PREVIOUS,
        IME_ACTION_SEARCH,
        IME_ACTION_SEND,
        IME_ACTION_UNSPECIFIED,
        IME_FLAG_FORCE_ASCII,
        IME_FLAG_NAVIGATE_NEXT,
        IME_FLAG_NAVIGATE_PREVIOUS,
        IME_FLAG_NO_ACCESSORY_ACTION,
        IME_FLAG_NO_ENTER_ACTION,
        IME_FLAG_NO_EXTRACT_UI,
        IME_FLAG_NO_FULLSCREEN,
        IME_FLAG_NO_PERSONALIZED_LEARNING,
        IME_MASK_ACTION,
        IME_NULL,
    }

    companion object {
        /**
         * Used by the composable field as the component name for its analytics view and click
         * events.
         */
        val name: String = "TextFieldView"

        // Values match the TextInputLayout box background modes (none = 0, outline = 2)
        fun borderTypeFromString(borderType: String): Int {
            // Matching is exact and case-sensitive, so "Outline" or any other unrecognised string
            // falls back to outline (2).
            return when (borderType) {
                "none" -> {
                    0
                }
                "outline" -> {
                    2
                }
                else -> {
                    2
                }
            }
        }

        fun hintSizeFromString(hintSize: String): HintSize {
            // Only the exact lower-case words match; any other string, such as "Large", gives
            // MEDIUM, as "medium" does.
            when (hintSize) {
                "medium" -> {
                    return HintSize.MEDIUM
                }
                "large" -> {
                    return HintSize.LARGE
                }
                "small" -> {
                    return HintSize.SMALL
                }
                else -> {
                    return HintSize.MEDIUM
                }
            }
        }

        fun imeOptionFromString(str: String): Int {
            // Enum valueOf is case-sensitive and throws IllegalArgumentException for a name that
            // is not an ImeOptions entry. For example, "IME_ACTION_DONE" maps to
            // EditorInfo.IME_ACTION_DONE, while "done" throws. Each call returns one constant, not
            // a combined mask.
            return when (ImeOptions.valueOf(str)) {
                ImeOptions.IME_ACTION_DONE -> EditorInfo.IME_ACTION_DONE
                ImeOptions.IME_ACTION_GO -> EditorInfo.IME_ACTION_GO
                ImeOptions.IME_ACTION_NEXT -> EditorInfo.IME_ACTION_NEXT
                ImeOptions.IME_ACTION_NONE -> EditorInfo.IME_ACTION_NONE
                ImeOptions.IME_ACTION_PREVIOUS -> EditorInfo.IME_ACTION_PREVIOUS
                ImeOptions.IME_ACTION_SEARCH -> EditorInfo.IME_ACTION_SEARCH
                ImeOptions.IME_ACTION_SEND -> EditorInfo.IME_ACTION_SEND
                ImeOptions.IME_ACTION_UNSPECIFIED -> EditorInfo.IME_ACTION_UNSPECIFIED
                ImeOptions.IME_FLAG_FORCE_ASCII -> EditorInfo.IME_FLAG_FORCE_ASCII
                ImeOptions.IME_FLAG_NAVIGATE_NEXT -> EditorInfo.IME_FLAG_NAVIGATE_NEXT
                ImeOptions.IME_FLAG_NAVIGATE_PREVIOUS -> EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS
                ImeOptions.IME_FLAG_NO_ACCESSORY_ACTION -> EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION
                ImeOptions.IME_FLAG_NO_ENTER_ACTION -> EditorInfo.IME_FLAG_NO_ENTER_ACTION
                ImeOptions.IME_FLAG_NO_EXTRACT_UI -> EditorInfo.IME_FLAG_NO_EXTRACT_UI
                ImeOptions.IME_FLAG_NO_FULLSCREEN -> EditorInfo.IME_FLAG_NO_FULLSCREEN
                ImeOptions.IME_FLAG_NO_PERSONALIZED_LEARNING -> EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
                ImeOptions.IME_MASK_ACTION -> EditorInfo.IME_MASK_ACTION
                ImeOptions.IME_NULL -> EditorInfo.IME_NULL
            }
        }

        fun gravityFromString(str: String): Int {
            // Each call accepts a single keyword, so a combined string such as "center|top" is not
            // split and falls through to NO_GRAVITY, as does any other unknown string.
            return when (str) {
                "left" -> Gravity.LEFT
                "right" -> Gravity.RIGHT
                "top" -> Gravity.TOP
                "bottom" -> Gravity.BOTTOM
                "start" -> Gravity.START
                "end" -> Gravity.END
                "center" -> Gravity.CENTER
                "center_vertical" -> Gravity.CENTER_VERTICAL
                "center_horizontal" -> Gravity.CENTER_HORIZONTAL
                "fill" -> Gravity.FILL
                "fill_vertical" -> Gravity.FILL_VERTICAL
                "fill_horizontal" -> Gravity.FILL_HORIZONTAL
                "clip_vertical" -> Gravity.CLIP_VERTICAL
                "clip_horizontal" -> Gravity.CLIP_HORIZONTAL
                else -> Gravity.NO_GRAVITY
            }
        }

        /**
         * Chooses the container fill. Error wins over focus, and the focused state uses the hover
         * tokens. No disabled branch exists here, so a disabled field that is not in error gets
         * the resting container colour.
         */
        @Composable
        internal fun containerColor(
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<Color> {
            // Focus is collected from the interaction source as state, so a focus change
            // recomposes this lookup and it returns a new colour.
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    isError -> {
                        ThemeRegistry.comp.text_field.error.container.colour.color()
                    }
                    isFocus -> {
                        ThemeRegistry.comp.text_field.hover.container.colour.color()
                    }
                    else -> {
                        ThemeRegistry.comp.text_field.container.colour.color()
                    }
                }
            )
        }

        /**
         * Chooses the border colour with the order disabled, then error, then focus, then resting.
         * For example, a disabled field in error gets the disabled outline, because the first
         * matching branch wins.
         */
        @Composable
        internal fun outlineColor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<Color> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    !enabled -> {
                        ThemeRegistry.comp.text_field.disabled.outline.colour.color()
                    }
                    isError -> {
                        ThemeRegistry.comp.text_field.error.outline.colour.color()
                    }
                    isFocus -> {
                        ThemeRegistry.comp.text_field.hover.outline.colour.color()
                    }
                    else -> {
                        ThemeRegistry.comp.text_field.outline.colour.color()
                    }
                }
            )
        }

        /**
         * Chooses the container shape with the same order as outlineColor. The composable field
         * uses this shape both for the background and for the 1 dp border, so the two always
         * follow the same corners.
         */
        @Composable
        internal fun containerShape(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<Shape> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    !enabled -> {
                        toShape(ThemeRegistry.comp.text_field.disabled.container.shape)
                    }
                    isError -> {
                        toShape(ThemeRegistry.comp.text_field.error.container.shape)
                    }
                    isFocus -> {
                        toShape(ThemeRegistry.comp.text_field.hover.container.shape)
                    }
                    else -> {
                        toShape(ThemeRegistry.comp.text_field.container.shape)
                    }
                }
            )
        }

        /**
         * Chooses the typed text's style from the *_filled token groups, with the order disabled,
         * error, focus, default. The composable field uses this as the default for its textStyle
         * parameter.
         */
        @Composable
        internal fun inputTextType(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<TextStyle> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    !enabled -> {
                        textStyle(ThemeRegistry.comp.text_field.disabled_filled.input_text.type)
                    }
                    isError -> {
                        textStyle(ThemeRegistry.comp.text_field.error_filled.input_text.type)
                    }
                    isFocus -> {
                        textStyle(ThemeRegistry.comp.text_field.hover_filled.input_text.type)
                    }
                    else -> {
                        textStyle(ThemeRegistry.comp.text_field.default_filled.input_text.type)
                    }
                }
            )
        }

        /**
         * Chooses the colour for end text with the order disabled, error, focus, resting.
         */
        @Composable
        internal fun endTextColor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<Color> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    !enabled -> {
                        ThemeRegistry.comp.text_field.disabled.end_text.colour.color()
                    }
                    isError -> {
                        ThemeRegistry.comp.text_field.error.end_text.colour.color()
                    }
                    isFocus -> {
                        ThemeRegistry.comp.text_field.hover.end_text.colour.color()
                    }
                    else -> {
                        ThemeRegistry.comp.text_field.end_text.colour.color()
                    }
                }
            )
        }

        /**
         * The isDefaultState flag picks the token group: when true, the *_filled groups are used,
         * and otherwise the plain groups are. Inside each group the order is disabled, error,
         * focus, resting, so a disabled field in error gets disabled_filled when the flag is true
         * and disabled when it is false.
         */
        @Composable
        internal fun leadingIconColor(
            enabled: Boolean,
            isError: Boolean,
            isDefaultState: Boolean,
            interactionSource: InteractionSource
        ): State<Color> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    isDefaultState -> {
                        when {
                            !enabled -> {
                                ThemeRegistry.comp.text_field.disabled_filled.start_icon.colour.color()
                            }
                            isError -> {
                                ThemeRegistry.comp.text_field.error_filled.start_icon.colour.color()
                            }
                            isFocus -> {
                                ThemeRegistry.comp.text_field.hover_filled.start_icon.colour.color()
                            }
                            else -> {
                                ThemeRegistry.comp.text_field.default_filled.start_icon.colour.color()
                            }
                        }
                    }
                    else -> {
                        when {
                            !enabled -> {
                                ThemeRegistry.comp.text_field.disabled.start_icon.colour.color()
                            }
                            isError -> {
                                ThemeRegistry.comp.text_field.error.start_icon.colour.color()
                            }
                            isFocus -> {
                                ThemeRegistry.comp.text_field.hover.start_icon.colour.color()
                            }
                            else -> {
                                ThemeRegistry.comp.text_field.start_icon.colour.color()
                            }
                        }
                    }
                }
            )
        }

        /**
         * Same two-group choice as leadingIconColor, applied to the end icon tokens.
         */
        @Composable
        internal fun trailingIconColor(
            enabled: Boolean,
            isError: Boolean,
            isDefaultState: Boolean,
            interactionSource: InteractionSource
        ): State<Color> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    isDefaultState -> {
                        when {
                            !enabled -> {
                                ThemeRegistry.comp.text_field.disabled_filled.end_icon.colour.color()
                            }
                            isError -> {
                                ThemeRegistry.comp.text_field.error_filled.end_icon.colour.color()
                            }
                            isFocus -> {
                                ThemeRegistry.comp.text_field.hover_filled.end_icon.colour.color()
                            }
                            else -> {
                                ThemeRegistry.comp.text_field.default_filled.end_icon.colour.color()
                            }
                        }
                    }
                    else -> {
                        when {
                            !enabled -> {
                                ThemeRegistry.comp.text_field.disabled.end_icon.colour.color()
                            }
                            isError -> {
                                ThemeRegistry.comp.text_field.error.end_icon.colour.color()
                            }
                            isFocus -> {
                                ThemeRegistry.comp.text_field.hover.end_icon.colour.color()
                            }
                            else -> {
                                ThemeRegistry.comp.text_field.end_icon.colour.color()
                            }
                        }
                    }
                }
            )
        }

        /**
         * The composable field passes whether its text is non-empty as isDefaultState. A field
         * holding text therefore takes its label colour from the *_filled groups, and an empty
         * field takes it from the plain groups.
         */
        @Composable
        internal fun fieldLabelColor(
            enabled: Boolean,
            isError: Boolean,
            isDefaultState: Boolean,
            interactionSource: InteractionSource
        ): State<Color> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    isDefaultState -> {
                        when {
                            !enabled -> {
                                ThemeRegistry.comp.text_field.disabled_filled.field_label.colour.color()
                            }
                            isError -> {
                                ThemeRegistry.comp.text_field.error_filled.field_label.colour.color()
                            }
                            isFocus -> {
                                ThemeRegistry.comp.text_field.hover_filled.field_label.colour.color()
                            }
                            else -> {
                                ThemeRegistry.comp.text_field.default_filled.field_label.colour.color()
                            }
                        }
                    }
                    else -> {
                        when {
                            !enabled -> {
                                ThemeRegistry.comp.text_field.disabled.field_label.colour.color()
                            }
                            isError -> {
                                ThemeRegistry.comp.text_field.error.field_label.colour.color()
                            }
                            isFocus -> {
                                ThemeRegistry.comp.text_field.hover.field_label.colour.color()
                            }
                            else -> {
                                ThemeRegistry.comp.text_field.field_label.colour.color()
                            }
                        }
                    }
                }
            )
        }

        /**
         * Label text style, chosen by the same two-group rule and state order as fieldLabelColor,
         * so the label's colour and style always come from the same group.
         */
        @Composable
        internal fun fieldLabelTextType(
            enabled: Boolean,
            isError: Boolean,
            isDefaultState: Boolean,
            interactionSource: InteractionSource
        ): State<TextStyle> {
            val isFocus by interactionSource.collectIsFocusedAsState()
            return rememberUpdatedState(
                when {
                    isDefaultState -> {
                        when {
                            !enabled -> {
                                textStyle(ThemeRegistry.comp.text_field.disabled_filled.field_label.type)
                            }
                            isError -> {
                                textStyle(ThemeRegistry.comp.text_field.error_filled.field_label.type)
                            }
                            isFocus -> {
                                textStyle(ThemeRegistry.comp.text_field.hover_filled.field_label.type)
                            }
                            else -> {
                                textStyle(ThemeRegistry.comp.text_field.default_filled.field_label.type)
                            }
                        }
                    }
                    else -> {
                        when {
                            !enabled -> {
                                textStyle(ThemeRegistry.comp.text_field.disabled.field_label.type)
                            }
                            isError -> {
                                textStyle(ThemeRegistry.comp.text_field.error.field_label.type)
                            }
                            isFocus -> {
                                textStyle(ThemeRegistry.comp.text_field.hover.field_label.type)
                            }
                            else -> {
                                textStyle(ThemeRegistry.comp.text_field.field_label.type)
                            }
                        }
                    }
                }
            )

        }
    }
}

/** The start indent of a field's helper text, in dp: the field's inner start padding. */
val ThemeRegistry.helperTextIndent: Int get() = ref.space.spacing40.px

// Handles a new mobile field value: revalidates it, stores it and forwards it to the caller.
private fun onMobileValueChanged(
  validate: (String) -> Boolean,
  fieldValue: MutableState<TextFieldValue>,
  onValueChange: ((TextFieldValue) -> Unit)?,
  isValid: MutableState<Boolean>,
): (TextFieldValue) -> Unit = { newValue ->
  updateMobileValidState(isValid, validate(newValue.text))
  fieldValue.value = newValue
  onValueChange?.invoke(newValue)
}

/**
 * One row of a password checklist: a check icon followed by the condition text, both tinted by the
 * same rule.
 */
@Composable
fun PasswordCondition(
  isMet: Boolean,
  conditionText: String,
  isError: Boolean,
) {
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
  ) {
    IconView(
      icon =
        DesignTokens.icon.main.actions.check_circle,
      modifier = Modifier.size(14.dp),
      colorFilter =
        ColorFilter.tint(
          when {
            // Being met wins over error, so a met condition shows as success even when isError is
            // true; a row that is neither met nor in error uses the helper text colour.
            isMet -> DesignTokens.sys.colour.sentiment_success.color()
            isError -> DesignTokens.sys.colour.sentiment_high.color()
            else ->
              DesignTokens.sentimentFallback()
          },
        ),
    )
    // A 4 dp gap sits between the 14 dp icon and the text.
    Spacer(modifier = Modifier.width(4.dp))
    TextView(
      text = conditionText,
      style = DesignTokens.comp.text_field.helper_text.type.textStyle(),
      color =
        when {
          isMet -> DesignTokens.sys.colour.sentiment_success.color()
          isError -> DesignTokens.sys.colour.sentiment_high.color()
          else ->
            DesignTokens.sentimentFallback()
        },
    )
  }
}

// Stores whether the mobile number entered is valid.
private fun updateMobileValidState(isValid: MutableState<Boolean>, valid: Boolean) {
  isValid.value = valid
}

// A password condition neither met nor in error shows in the helper text colour.
private fun DesignTokens.sentimentFallback(): Color = comp.text_field.helper_text.colour.color()

/**
 * Text field that opens a bottom sheet with a selectable list; the text of the
 * selected item is shown in the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionFieldView(
    modifier: Modifier = Modifier,
    model: SearchableListPageView.Model = SearchableListPageView.Model(
        true, null, null, emptyList(), null, true, false
    ),
    label: String? = null,
    hint: String? = null,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    icon: Icon? = null,
    isError: Boolean = false,
    state: MutableState<String>? = null,
    cornerRadius: Float? = null,
    sheetState: SheetState? = null,
    processSelected: ((Any?) -> String)? = null,
    onItemSelected: ((ListView.Model) -> Unit)? = null,
    tag: String? = null
) {
    // The displayed text lives here rather than in state. The state parameter only receives text
    // typed through onValueChange, while picks from the sheet write textState directly.
    val textState = remember { mutableStateOf(TextFieldValue()) }
    val showSelectionList = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // Each released press on the field opens the sheet. The collector is keyed on the remembered
    // interaction source, so it starts once and runs for as long as this composable stays in the
    // composition.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            if (it is PressInteraction.Release) {
                showSelectionList.value = true
            }
        }
    }

    // union returns a set, so duplicates are removed and categories come before items. The first
    // entry whose isSelected is true is taken, or null when none is selected.
    val preSelected = (model.categoryList ?: emptyList()).union(model.itemsList).firstOrNull { it.isSelected.value }


    // Re-runs only when the preselected item changes. processSelected wins over primaryText, and
    // with neither available the field is cleared.
    LaunchedEffect(preSelected) {
        val label = processSelected?.invoke(preSelected?.model) ?: preSelected?.primaryText
        textState.value = TextFieldValue(label ?: "")
    }

    Box(contentAlignment = Alignment.TopStart) {
        // The sheet is only composed while showSelectionList is true. Closing it removes the sheet
        // from the composition rather than hiding it.
        if (showSelectionList.value) {

            // Set up BottomSheetView
            BottomSheetView(
                title = label,
                icon = IconView.Model(
                    icon = Helpers.closeIcon()
                ),
                sheetState = sheetState ?: rememberModalBottomSheetState(skipPartiallyExpanded = true),
                onDismissRequest = {
                    showSelectionList.value = false
                },
                maxWidth = cornerRadius ?: 0.95f,
                content = {
                    SelectionFieldViewContent(
                        model = model,
                        processSelected = processSelected,
                        onItemSelected = onItemSelected,
                        textState = textState,
                        showSelectionList = showSelectionList
                    )
                }
            )
        }

        TextFieldView(
            modifier = modifier.onFocusEvent {
                // Focus also drives the sheet: gaining focus opens it, and losing focus sets
                // showSelectionList to false, which closes it.
                showSelectionList.value = it.hasFocus
            },
            labelOverflow = overflow,
            state = textState,
            onValueChange = {
                textState.value = it
                state?.value = it.text
            },
            singleLine = true,
            labelText = hint,
            enabled = enabled,
            trailingIcon = icon ?: DesignTokens.icon.main.navigation.arrow_drop_down,
            interactionSource = interactionSource,
            trailingIconFilter = ColorFilter.tint(DesignTokens.comp.text_field.end_icon.colour.color()),
            isError = isError,
            testTag = tag
        )
    }
}

/** The selection sheet's list: a picked row becomes the field's text and closes the sheet. */
@Composable
private fun SelectionFieldViewContent(
    model: SearchableListPageView.Model,
    processSelected: ((Any?) -> String)?,
    onItemSelected: ((ListView.Model) -> Unit)?,
    textState: MutableState<TextFieldValue>,
    showSelectionList: MutableState<Boolean>
) {
    // Only onItemClick is replaced in the model copy, so the caller's other model settings reach
    // the list unchanged.
    SearchableListPageView(
        model = model.copy(onItemClick = { clickedItem, selected ->
            if (selected) {
                // Without processSelected the primary text is shown, and none leaves the field empty.
                textState.value = TextFieldValue(processSelected?.invoke(clickedItem.model) ?: clickedItem.primaryText ?: "")
                // onItemSelected is only called when a row becomes selected, not when it is
                // deselected.
                onItemSelected?.invoke(clickedItem)
            } else {
                // Deselecting a row clears the field. Both branches then close the sheet.
                textState.value = TextFieldValue("")
            }
            showSelectionList.value = false
        })
    )
}

/**
 * Search-enabled variant. It gets a separate JVM name so that its signature does not collide with
 * the other SelectionFieldView on the JVM. The caller owns the field state and the sheet state,
 * and expanded stays local.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("SelectionFieldViewWithSearch")
fun SelectionFieldView(
    modifier: Modifier = Modifier,
    model: SearchableListPageView.Model,
    text: String,
    labelText: String,
    enabled: Boolean = true,
    labelOverflow: TextOverflow = TextOverflow.Clip,
    trailingIcon: Icon,
    readOnly: Boolean = true,
    state: MutableState<TextFieldValue>,
    sheetHeightFraction: Float? = null,
    sheetState: SheetState,
    onSearch: (String) -> Unit,
    onItemSelected: (String) -> Unit,
    testTag: String? = null
) {
    // expanded is set to true only in the focus and trailing-icon handlers; only the sheet's
    // onDismissRequest sets it back to false.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        if (expanded) {
            // When sheetHeightFraction is given, the sheet fills that fraction of the available
            // height; otherwise the sheet sizes itself.
            ModalBottomSheet(
                onDismissRequest = { expanded = false },
                modifier = if (sheetHeightFraction != null) Modifier.fillMaxHeight(sheetHeightFraction) else Modifier,
                sheetState = sheetState
            ) {
                // The search lambda forwards the query to onSearch and then reports whether the
                // item's primary text contains the query, ignoring case. For example, the query
                // "ab" matches "Cab", and an item with null primary text never matches.
                SearchableListPageView(
                    itemsList = model.itemsList, searchFieldEnable = model.isSearchFieldEnable, searchTextState = model.searchTextState,
                    onSearch = { query, item -> onSearch(query); item.primaryText?.contains(query, ignoreCase = true) == true },
                    onItemClick = { item, checked -> model.onItemClick?.invoke(item, checked); onItemSelected(item.primaryText.orEmpty()) })
            }
        }
        // The outer modifier sizes the Column, while the field itself gets a fresh modifier that
        // only watches for focus.
        TextFieldView(
            text = text,
            state = state,
            onValueChange = { state.value = it },
            enabled = enabled,
            readOnly = readOnly,
            labelText = labelText,
            labelOverflow = labelOverflow,
            modifier = Modifier.onFocusChanged { event ->
                if (event.isFocused) {
                    // Gaining focus opens the sheet; losing focus leaves it as it is.
                    expanded = true
                }
            },
            trailingIcon = trailingIcon,
            onTrailingIconClick = { clicked ->
                if (clicked) {
                    // The field passes in whether its text is non-empty, so tapping the trailing
                    // icon opens the sheet only when the field already shows text.
                    expanded = true
                }
            },
            testTag = testTag
        )
    }
}

/**
 * Token-styled Material 3 text field. Its colours, shape and text style follow the disabled, error
 * and focus state of interactionSource, and the border is drawn by a modifier instead of the
 * Material indicator, whose colours are set to transparent. text seeds value, and value seeds the
 * remembered state, so text and value only matter on the first composition.
 */
@Composable
fun TextFieldView(
    text: String = "",
    value: TextFieldValue = TextFieldValue(text),
    state: MutableState<TextFieldValue> = remember { mutableStateOf(value) },
    onValueChange: (TextFieldValue) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    labelText: String? = null,
    labelSoftWrap: Boolean = true,
    labelOverflow: TextOverflow = TextOverflow.Clip,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    maxLength: Int? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    helperText: MutableState<String>? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    showCounter: Boolean = true,
    clicked: MutableState<Boolean> = mutableStateOf(false),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }.also { source ->
        // Marks the field as clicked whenever a press is released
        LaunchedEffect(source) {
            // Runs inside the default interactionSource's evaluation, so the released-press
            // tracking only exists when the caller does not pass its own source.
            source.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    // A released press sets clicked to true; nothing in this composable sets it
                    // back to false.
                    clicked.value = true
                }
            }
        }
    },
    leadingContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    trailingIconFilter: ColorFilter? = null,
    label: (@Composable () -> Unit)? = null,
    shape: Shape = TextFieldView.containerShape(enabled, isError, interactionSource).value,
    textStyle: TextStyle = TextFieldView.inputTextType(enabled, isError, interactionSource).value,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = DesignTokens.comp.text_field.hover.input_text.colour.color(),
        unfocusedTextColor = DesignTokens.comp.text_field.default_filled.input_text.colour.color(),
        disabledTextColor = DesignTokens.comp.text_field.disabled.input_text.colour.color(),
        errorTextColor = DesignTokens.comp.text_field.error.input_text.colour.color(),
        focusedContainerColor = DesignTokens.comp.text_field.hover.container.colour.color(),
        unfocusedContainerColor = DesignTokens.comp.text_field.container.colour.color(),
        disabledContainerColor = DesignTokens.comp.text_field.disabled.container.colour.color(),
        errorContainerColor = DesignTokens.comp.text_field.error.container.colour.color(),
        cursorColor = DesignTokens.comp.text_field.hover.outline.colour.color(),
        errorCursorColor = DesignTokens.comp.text_field.error.outline.colour.color(),
        selectionColors = TextSelectionColors(
            handleColor = TextFieldView.outlineColor(enabled, isError, interactionSource).value,
            backgroundColor = TextFieldView.outlineColor(enabled, isError, interactionSource).value.copy(alpha = 0.4f)
        ),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLeadingIconColor = DesignTokens.comp.text_field.hover.start_icon.colour.color(),
        unfocusedLeadingIconColor = DesignTokens.comp.text_field.start_icon.colour.color(),
        disabledLeadingIconColor = DesignTokens.comp.text_field.disabled.start_icon.colour.color(),
        errorLeadingIconColor = DesignTokens.comp.text_field.error.start_icon.colour.color(),
        focusedTrailingIconColor = DesignTokens.comp.text_field.hover.end_icon.colour.color(),
        unfocusedTrailingIconColor = DesignTokens.comp.text_field.end_icon.colour.color(),
        disabledTrailingIconColor = DesignTokens.comp.text_field.disabled.end_icon.colour.color(),
        errorTrailingIconColor = DesignTokens.comp.text_field.error.end_icon.colour.color(),
        focusedLabelColor = DesignTokens.comp.text_field.hover.field_label.colour.color(),
        unfocusedLabelColor = DesignTokens.comp.text_field.field_label.colour.color(),
        disabledLabelColor = DesignTokens.comp.text_field.disabled.field_label.colour.color(),
        errorLabelColor = DesignTokens.comp.text_field.error.field_label.colour.color(),
        errorSupportingTextColor = DesignTokens.comp.text_field.error.end_text.colour.color()
    ),
    onLeadingIconClick: ((Boolean) -> Unit)? = null,
    onTrailingIconClick: ((Boolean) -> Unit)? = null,
    height: Dp? = null,
    testTag: String? = null
) {
    // remember keeps the state object from the first composition and delegates reads and writes to
    // it, so every text change in this composable lands in that object.
    var textState by remember { state }
    // The current text length, used for the counter; for example, with maxLength 10 and the text
    // "abc", the counter shows "3/10".
    val length = textState.text.length
    val context = LocalAnalyticsContext.current

    // The Column carries the analytics view event, keyed by the component name and the label text,
    // so the helper text below counts as part of the same view.
    Column(modifier = Modifier.trackViewEvent(context, TextFieldView.name, labelText)) {
        val fieldText = textState.text
        // The fixed height applies unless the field is multi-line with more than one line allowed.
        // For example, singleLine false with maxLines 1 still gets 54 dp, or height when one is
        // given.
        val sizedModifier = modifier.then(
            if (!singleLine && maxLines != 1) Modifier else Modifier.height(height ?: 54.dp)
        )
        val containerColor = TextFieldView.containerColor(isError, interactionSource).value
        // The background and the 1 dp border both use the state's container shape, so the fill and
        // the outline always share their corners. A null testTag becomes an empty tag.
        val fieldModifier = sizedModifier
            .background(containerColor, TextFieldView.containerShape(enabled, isError, interactionSource).value)
            .border(
                1.dp,
                TextFieldView.outlineColor(enabled, isError, interactionSource).value,
                TextFieldView.containerShape(enabled, isError, interactionSource).value
            )
            .testTag(testTag ?: "")
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // A click is tracked every time the field gains focus, including focus reached
                    // from the keyboard rather than a tap.
                    context.trackClick(TextFieldView.name, labelText)
                }
            }

        // No leading slot is passed to TextField when there is neither an icon nor custom content,
        // so no empty leading space is reserved.
        val leadingIconView: (@Composable () -> Unit)? = if (leadingIcon == null && leadingContent == null) {
            null
        } else {
            {
                // Custom leading content wins over leadingIcon. The icon is tinted with the
                // outline colour, so it changes with the error, disabled and focus states.
                if (leadingContent != null) {
                    leadingContent()
                } else if (leadingIcon != null) {
                    IconView(
                        icon = leadingIcon,
                        contentDescription = null,
                        tint = ColorFilter.tint(
                            TextFieldView.outlineColor(enabled, isError, interactionSource).value
                        ),
                        modifier = Modifier.clickable(enabled = onLeadingIconClick != null) {
                            // The icon is only clickable when a callback exists, and the callback
                            // receives whether the field currently holds text.
                            onLeadingIconClick?.invoke(textState.text.isNotEmpty())
                        }
                    )
                }
            }
        }

        // A maxLength alone is enough to create the trailing slot, so that the counter has
        // somewhere to appear.
        val trailingIconView: (@Composable () -> Unit)? =
            if (trailingIcon == null && endContent == null && trailingContent == null && maxLength == null) {
                null
            } else {
                {
                    // Items sit left to right in this order: trailingContent, then the counter,
                    // then endContent or the trailing icon.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        trailingContent?.invoke()
                        // With showCounter false, a trailing slot created only by maxLength stays
                        // empty, while the length limit still applies.
                        if (showCounter && maxLength != null) {
                            TextView(
                                text = "$length/$maxLength",
                                color = TextFieldView.outlineColor(enabled, isError, interactionSource).value
                            )
                        }
                        // endContent replaces the trailing icon. The icon's tint is
                        // trailingIconFilter as given, so a null filter leaves it untinted, unlike
                        // the leading icon.
                        if (endContent != null) {
                            endContent()
                        } else if (trailingIcon != null) {
                            IconView(
                                icon = trailingIcon,
                                contentDescription = null,
                                tint = trailingIconFilter,
                                modifier = Modifier.clickable(enabled = onTrailingIconClick != null) {
                                    onTrailingIconClick?.invoke(textState.text.isNotEmpty())
                                }
                            )
                        }
                    }
                }
            }

        // Re-created only when maxLength or onValueChange changes. It reads textState through the
        // delegate, so it always sees the latest value.
        val onTextChange: (String) -> Unit = remember(maxLength, onValueChange) {
            { newText ->
                if (maxLength == null || newText.length <= maxLength) {
                    // Text over the limit is dropped whole rather than cut. With maxLength 10, an
                    // 11-character value leaves the state unchanged and onValueChange is not
                    // called. Only the text is replaced, so the selection carries over from the
                    // previous value.
                    textState = textState.copy(text = newText)
                    onValueChange(textState)
                }
            }
        }

        // The String overload is used, so the cursor and selection are managed inside TextField
        // and never reach state.
        TextField(
            value = fieldText,
            onValueChange = onTextChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = {
                if (!labelText.isNullOrEmpty() || label != null) {
                    // A custom label composable wins over labelText. Whether the text is non-empty
                    // picks the *_filled or the plain label tokens.
                    label?.invoke() ?: TextView(
                        text = labelText,
                        modifier = Modifier,
                        color = TextFieldView.fieldLabelColor(
                            enabled,
                            isError,
                            textState.text.isNotEmpty(),
                            interactionSource
                        ).value,
                        overflow = labelOverflow,
                        softWrap = labelSoftWrap,
                        style = TextFieldView.fieldLabelTextType(
                            enabled,
                            isError,
                            textState.text.isNotEmpty(),
                            interactionSource
                        ).value
                    )
                }
            },
            placeholder = placeholder,
            leadingIcon = leadingIconView,
            trailingIcon = trailingIconView,
            prefix = prefix,
            suffix = suffix,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors
        )

        // Helper text is shown only when the state holds a non-empty string, and it is read on
        // each composition, so updating the state shows or hides it.
        val helper = helperText?.value
        if (!helper.isNullOrEmpty()) {
            // The style and colour come from error_filled when the field is in error and has text,
            // from error when it is in error and empty, and from the plain helper tokens
            // otherwise.
            val helperStyle = if (isError) {
                if (textState.text.isNotEmpty()) {
                    textStyle(DesignTokens.comp.text_field.error_filled.helper_text.type)
                } else {
                    textStyle(DesignTokens.comp.text_field.error.helper_text.type)
                }
            } else {
                textStyle(DesignTokens.comp.text_field.helper_text.type)
            }
            // The tag is built from testTag with a suffix, so a null testTag produces
            // "null_helper_text".
            TextView(
                text = helper,
                modifier = Modifier
                    .padding(start = DesignTokens.helperTextIndent.dp)
                    .testTag("${testTag}_helper_text"),
                color = if (isError) {
                    if (textState.text.isNotEmpty()) {
                        DesignTokens.comp.text_field.error_filled.helper_text.colour.color()
                    } else {
                        DesignTokens.comp.text_field.error.helper_text.colour.color()
                    }
                } else {
                    DesignTokens.comp.text_field.helper_text.colour.color()
                },
                style = helperStyle
            )
        }
    }
}
