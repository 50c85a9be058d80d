// The compiled-Compose helpers below reach Compose's internal node and canceller types, which Compose publishes only to
// its own inline code.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.callbacks

import android.net.Uri
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.textStyle as phoenixTextStyle
import com.lannotix.phoenix.ui.color as themeColor
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.preview.getQueryParameter
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a tint filter from the theme's inline_white token, converted through the ui-package color
 * extension imported as themeColor.
 */
fun whiteTint(tokens: ThemeRegistry, companion: ColorFilter.Companion): ColorFilter {
    return companion.tint(tokens.sys.colour.inline_white.themeColor())
}

@Composable
fun captionTextStyle(tokens: ThemeRegistry): TextStyle {
    return tokens.sys.typescale.caption_text.textStyle()
}

fun captionTextMediumFont(tokens: ThemeRegistry): Font {
    return tokens.sys.typescale.caption_text_medium
}

@Composable
fun heading3TextStyle(tokens: ThemeRegistry): TextStyle {
    return tokens.sys.typescale.heading_3.textStyle()
}

/**
 * Returns the spacing20 token already resolved to pixels, so callers can use it without a density
 * conversion.
 */
fun spacing20Px(tokens: ThemeRegistry): Int {
    return tokens.ref.space.spacing20.px
}

/**
 * Uses the models-package color extension, not the ui-package themeColor used by whiteTint and
 * containerLowColor.
 */
fun inlineRewardsRedColor(tokens: ThemeRegistry): Color {
    return tokens.sys.colour.inline_rewards_red.color()
}

fun smallCornerShape(tokens: ThemeRegistry): RoundedCornerShape {
    return tokens.sys.shape.corner.small.toShape()
}

/**
 * Stores the canceller in the composer's current remembered slot, so the caller must reach this at
 * the point where rememberedValue returned Composer.Empty; a later recomposition should then read
 * the stored canceller instead of calling this again.
 */
fun rememberScopeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

// Leaves a replace group open for the caller to end.
fun sizeModifier(size: Float, companion: Modifier.Companion, composer: Composer, key: Int): Modifier {
    // The modifier is built before the group opens, so it is not part of the new replace group.
    val modifier = companion.size(Dp(size))
    composer.startReplaceGroup(key)
    return modifier
}

fun contentPrimaryTint(tokens: ThemeRegistry, companion: ColorFilter.Companion): ColorFilter {
    return companion.tint(tokens.sys.colour.content_primary.color())
}

@Composable
fun captionTextMediumStyle(tokens: ThemeRegistry): TextStyle {
    return tokens.sys.typescale.caption_text_medium.phoenixTextStyle()
}

fun captionTextFont(tokens: ThemeRegistry): Font {
    return tokens.sys.typescale.caption_text
}

fun removeRedEyeIcon(): Icon {
    return ThemeRegistry.icon.main.image.remove_red_eye
}

/**
 * Looks a name up in the filled icon set; the nullable result means callers must handle a name
 * that yields no icon.
 */
fun filledIconByName(name: String): Icon? {
    return ThemeRegistry.icon.filled[name]
}

// Leaves a replace group open and returns the value remembered in it.
@Composable
fun heightSpacer(height: Float, modifier: Modifier.Companion, key: Int): Any? {
    // The spacer is emitted before the group starts, so it belongs to the enclosing group. The
    // returned value is Composer.Empty on first composition, which the caller has to check before
    // storing anything.
    Spacer(modifier.height(Dp(height)))
    currentComposer.startReplaceGroup(key)
    return currentComposer.rememberedValue()
}

@Composable
fun invokeWithDarkTheme(function: (Boolean) -> Any?): Any? {
    // Passes true when the system is in dark mode, letting non-composable code choose per theme.
    return function(isSystemInDarkTheme())
}

fun queryParameterFromUri(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    modifier: Modifier,
    uri: Uri,
    name: String
): String? {
    // Updater.set applies the modifier to the current node only when it differs from the stored
    // one; the query lookup afterwards does not depend on it.
    Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
    return uri.getQueryParameter(name)
}

fun queryParameterFromPreview(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    modifier: Modifier,
    value: String,
    key: String
): String? {
    Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
    return value.getQueryParameter(key)
}

fun concatenateFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): String {
    return first + second + third + fourth + fifth
}

fun singleDeepLinkList(url: String): List<NavDeepLink> {
    return listOf(NavDeepLink(url))
}

fun nullCheckException(message: String): KotlinNothingValueException {
    // The call throws IllegalStateException with the message, so the return is never reached; the
    // declared type lets callers write it inside a throw expression.
    throwIllegalStateExceptionForNullCheck(message)
    return KotlinNothingValueException()
}

@Composable
fun spacer(size: Float, modifier: Modifier.Companion) {
    Spacer(modifier.size(Dp(size)))
}

fun removeFromEnd(index: Int, list: MutableList<Any>) {
    // Index counts from the end: with size 5, index 1 removes position 4 and index 2 removes
    // position 3; index 0 or one above the size throws IndexOutOfBoundsException.
    list.removeAt(list.size - index)
}

fun appendFloats(
    builder: StringBuilder,
    first: Float?,
    second: String,
    third: Float?,
    fourth: String
) {
    // Null arguments are appended as the text null, so 1.5f, "x", null, "y" appends 1.5xnully.
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun appendIntegers(
    builder: StringBuilder,
    first: Int?,
    second: String,
    third: Int?,
    fourth: String
) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

// Leaves a replace group open for the caller to end.
fun isTraceInProgress(source: InteractionSource, composer: Composer, key: Int): Boolean {
    // The group opens before the trace check, so it stays open whatever the result; source is not
    // read.
    composer.startReplaceGroup(key)
    return androidx.compose.runtime.isTraceInProgress()
}

// Leaves two nested replace groups open for the caller to end.
fun hasListChanged(list: List<Any?>, outerKey: Int, composer: Composer, innerKey: Int): Boolean {
    // Groups must be ended inner first, then outer. changedInstance compares the list by identity
    // with the value stored in the slot, so a new list with equal contents still counts as
    // changed.
    composer.startReplaceGroup(outerKey)
    composer.startReplaceGroup(innerKey)
    return composer.changedInstance(list)
}

fun spacing50Px(tokens: ThemeRegistry): Int {
    return tokens.ref.space.spacing50.px
}

fun containerLowColor(tokens: ThemeRegistry): Color {
    // Same token path as inlineRewardsRedColor but converted with the ui-package extension.
    return tokens.sys.colour.container_low.themeColor()
}
