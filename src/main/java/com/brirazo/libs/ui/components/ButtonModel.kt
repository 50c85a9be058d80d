/*
 * Describes one button as plain values: its label, style, enabled flag, shape, border, optional
 * colours and padding, three optional icon sources, a loading flag and the click callback. When no
 * shape or border is passed, the chosen style decides them, and the enabled flag decides the
 * border colour. ButtonModel is nested inside the ButtonView object, so outside code names it
 * ButtonView.ButtonModel. Equality, hashing and printing are written out by hand over all fourteen
 * properties, much as a data class would generate them.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.brirazo.libs.models.Corner
import com.brirazo.libs.models.toShape

/** The wallet SDK's button: its styles and its model; the composables are in ButtonView.kt. */
object ButtonView {
    /** Every style the SDK's buttons and models name. */
    enum class Styles { PRIMARY, PRIMARY_SMALL, SECONDARY, SECONDARY_LARGE, SECONDARY_SMALL, WARNING, RETEST }

/**
 * Default values are worked out in parameter order, so the defaults for shape and border can read
 * style and enabled, which are declared before them. Passing shape or border explicitly skips that
 * style lookup entirely.
 */
public class ButtonModel(public val text: String = "",
                         public val modifier: Modifier = Modifier,
                         public val style: ButtonView.Styles = ButtonView.Styles.PRIMARY,
                         public val enabled: Boolean = true,
                         public val shape: Shape = when (style) {
                             /**
                              * For example, PRIMARY gets Corner.all(28) and PRIMARY_SMALL gets
                              * Corner.all(16). Every style appears in exactly one branch, so a new
                              * enum value will not compile until it is placed here and in the
                              * border branch below.
                              */
                             ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY, ButtonView.Styles.SECONDARY_LARGE -> Corner.all(28).toShape()
                             ButtonView.Styles.WARNING, ButtonView.Styles.RETEST, ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> Corner.all(16).toShape()
                         },
                         public val border: BorderStroke? = when (style) {
                             // The filled styles have no outline, so border stays null for them.
                             ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING, ButtonView.Styles.PRIMARY_SMALL -> null
                             ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST, ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY_SMALL -> BorderStroke(
                                     width = 1.dp,
                                     color = when {
                                         // The disabled colour below keeps the same RGB digits and
                                         // only lowers the alpha byte, so a disabled outline is a
                                         // faded copy of the enabled one.
                                         enabled -> Color(0xFF1F2124) // R.color.neutral90's ARGB value (BPColours.on_interactive)
                                         else -> Color(0x331F2124) // R.color.state_high20's ARGB value
                                     }
                             )
                         },
                         public val colors: ButtonColors? = null,
                         public val textColor: Color? = null,
                         public val contentPadding: PaddingValues? = null,
                         public val iconName: String? = null,
                         public val iconUrl: String? = null,
                         public val iconVector: ImageVector? = null,
                         public val isLoading: Boolean? = false,
                         public val onClick: () -> Unit
                         ) {

    // Compares all fourteen properties in declaration order and returns false at the first
    // difference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonModel) return false

        if (text != other.text) return false
        if (modifier != other.modifier) return false
        if (style != other.style) return false
        if (enabled != other.enabled) return false
        if (shape != other.shape) return false
        if (border != other.border) return false
        if (colors != other.colors) return false
        if (textColor != other.textColor) return false
        if (contentPadding != other.contentPadding) return false
        if (iconName != other.iconName) return false
        if (iconUrl != other.iconUrl) return false
        if (iconVector != other.iconVector) return false
        if (isLoading != other.isLoading) return false
        // The callback is compared with the function object's own equals. A lambda written anew on
        // each call is usually a different object, so two models that differ only in that respect
        // are unequal.
        return onClick == other.onClick
    }

    // Folds the same fourteen properties that equals compares, multiplying by 31 each time, so
    // equal models always hash alike.
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + modifier.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + shape.hashCode()
        // Nullable properties, including isLoading, add 0 when null, so null and a missing value
        // cannot throw here.
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (contentPadding?.hashCode() ?: 0)
        result = 31 * result + (iconName?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (iconVector?.hashCode() ?: 0)
        result = 31 * result + (isLoading?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    // Prints every property, including the callback's default string form.
    override fun toString(): String {
        return "ButtonModel(text=$text, modifier=$modifier, style=$style, enabled=$enabled, shape=$shape, border=$border, colors=$colors, textColor=$textColor, contentPadding=$contentPadding, iconName=$iconName, iconUrl=$iconUrl, iconVector=$iconVector, isLoading=$isLoading, onClick=$onClick)"
    }
}
}
