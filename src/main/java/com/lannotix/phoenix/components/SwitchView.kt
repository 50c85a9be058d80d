package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.refreshView

/**
 * SwitchView - A custom switch component with primary and variant styles,
 * as well as customization options for button and background colors.
 *
 * This component is identical to the native Switch and extends SwitchCompat for compatibility across Android versions.
 *
 * @property STYLE: Enumeration for different switch styles.
 * @attr R.styleable.phoenix_SwitchView_btnOnColor: Override button color for checked state.
 * @attr R.styleable.phoenix_SwitchView_btnOffColor: Override button color for unchecked state.
 * @attr R.styleable.phoenix_SwitchView_bgOnColor: Override background color for checked state.
 * @attr R.styleable.phoenix_SwitchView_bgOffColor: Override background color for unchecked state.
 * @attr R.styleable.phoenix_SwitchView_switchBackgroundStyle Style to be set as background,
 * Default set to [STYLE.PRIMARY].
 * @see [androidx.appcompat.widget.SwitchCompat]
 * for other attributes that can be used.
 *
 * example:
 * ```
 * <com.lannotix.phoenix.components.SwitchView
 *   android:layout_width="wrap_content"
 *   android:layout_height="wrap_content"
 *   phoenix:switchBackgroundStyle="PRIMARY"
 *   />
 * ```
 * @see [androidx.appcompat.widget.SwitchCompat]
 */

class SwitchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SwitchCompat(context, attributeSet) {
    /**
     * Both lists stay unassigned until setSwitchStyle runs, so drawableStateChanged has to check
     * them before use.
     */
    private lateinit var btnStateColors: ColorStateList
    private lateinit var bgStateColors: ColorStateList

    init {
        tag = javaClass.simpleName
        isClickable = true

        // Kept nullable outside the try so that finally recycles the array only if it was
        // obtained.
        var array: TypedArray? = null
        try {
            array = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.phoenix_SwitchView,
                0, 0
            )
            // The style attribute is stored as an enum ordinal. When it is absent, the PRIMARY
            // ordinal is used.
            val type = array.getInt(R.styleable.phoenix_SwitchView_switchBackgroundStyle, STYLE.PRIMARY.ordinal)
            when (type) {
                STYLE.PRIMARY.ordinal -> setPrimarySwitch()
                ButtonView.STYLE.CUSTOM.ordinal -> {
                    // Any colour missing from XML reads as 0, which is fully transparent.
                    setSwitchStyle(
                        array.getColor(R.styleable.phoenix_SwitchView_btnOnColor, 0),
                        array.getColor(R.styleable.phoenix_SwitchView_btnOffColor, 0),
                        array.getColor(R.styleable.phoenix_SwitchView_bgOnColor, 0),
                        array.getColor(R.styleable.phoenix_SwitchView_bgOffColor, 0),
                    )
                }
            }
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Failures are passed to the listener and not rethrown, so inflation still yields a
            // view.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs even after an exception, so the array is always released and the view
            // refreshed.
            array?.recycle()
            refreshView(this)
        }
    }

    /**
     * Tints are reapplied on every state change, so the thumb and track follow the checked state.
     */
    public override fun drawableStateChanged() {
        super.drawableStateChanged()

        // This can run before init has assigned the colours, for example from the superclass
        // constructor, or when the style matches neither branch.
        if (::btnStateColors.isInitialized) {
            thumbDrawable.setTintList(btnStateColors) /* assign the color */
        }
        if (::bgStateColors.isInitialized) {
            trackDrawable.setTintList(bgStateColors) /* assign the color */
        }
        requestLayout()
        invalidate()
    }

    /**
     * Stylings options that are available for the view.
     * */
    enum class STYLE {
        PRIMARY, // follows the PRIMARY color on the color palette.
        CUSTOM // customise your own theming
    }

    /**
     * Method to set Primary SwitchView
     */
    fun setPrimarySwitch() {
        setSwitchStyle(
            ContextCompat.getColor(context, R.color.phoenix_primaryVariant),
            ContextCompat.getColor(context, R.color.phoenix_primaryVariant),
            ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6),
            ContextCompat.getColor(context, R.color.phoenix_color_DFE1E5)
        )
    }

    /**
     * Method to set SwitchView with provided colors.
     * @param btnOnColor: Override button color for checked state.
     * @param btnOffColor: Override button color for unchecked state.
     * @param bgOnColor: Override background color for checked state.
     * @param bgOffColor: Override background color for unchecked state.
     */
    fun setSwitchStyle(
        @ColorInt btnOnColor: Int?,
        @ColorInt btnOffColor: Int?,
        @ColorInt bgOnColor: Int?,
        @ColorInt bgOffColor: Int?
    ) {
        // This only stores the lists. The tints are applied on the next drawableStateChanged call.
        btnStateColors = createSwitchDrawable(btnOnColor, btnOffColor)
        bgStateColors = createSwitchDrawable(bgOnColor, bgOffColor)
    }

    companion object {

        /**
         * Compose view for Switch components.
         * example:
         * ```
         *  Scaffold(modifier = Modifier.fillMaxSize(), content = { innerPadding ->
         *                SwitchView.Compose(
         *                    Modifier
         *                        .fillMaxWidth()
         *                        .padding(paddingValues = innerPadding),
         *                    false, null, { _, checked ->
         *                        Toast
         *                            .makeText(
         *                                this@MainActivity,
         *                                checked.toString(), Toast.LENGTH_LONG
         *                            )
         *                            .show()
         *                    })
         *            })
         * ```
         * @param modifier modifier for scale of screen, text alignment, etc.
         * @param isChecked Whether the Switch is checked
         * @param clickListener to handle the action to perform when clicked.
         * @param changeListener listener which triggers when the check is changed.
         * */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            isChecked: Boolean = false,
            clickListener: View.OnClickListener? = null,
            changeListener: CompoundButton.OnCheckedChangeListener? = null
        ) {
            AndroidView(modifier = modifier, factory = { context ->
                SwitchView(context).apply {
                    // Set before the change listener is attached, so the initial value does not
                    // fire it.
                    this.isChecked = isChecked
                    changeListener?.let { setOnCheckedChangeListener(it) }
                    // A null listener clears any click listener.
                    setOnClickListener(clickListener)
                }
            }, update = { view ->
                // The change listener is detached while the new value is applied, so an external
                // change does not fire it.
                view.setOnCheckedChangeListener(null)
                view.isChecked = isChecked
                view.setOnCheckedChangeListener(changeListener)
            })
        }

        /**
         * Function to create a new [ColorStateList] with provided colors.
         * @param colorOn: Override color for checked state.
         * @param colorOff: Override color for unchecked state.
         */
        fun createSwitchDrawable(
            @ColorInt colorOn: Int? = null,
            @ColorInt colorOff: Int? = null
        ): ColorStateList {

            // ColorStateList takes the first matching state set. The empty set matches every
            // state, so it must stay last. A checked switch gets colorOn and any other state gets
            // colorOff.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            )
            // A null colour becomes 0, which is transparent.
            val colors = intArrayOf(
                colorOn ?: 0,
                colorOff ?: 0,
            )
            return ColorStateList(states, colors) /* return the color */
        }
    }

}
