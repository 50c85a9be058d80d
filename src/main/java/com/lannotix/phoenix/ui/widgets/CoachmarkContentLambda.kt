/*
 * Renders a coachmark's body as a callable composable. invoke wraps a themed row in a
 * CoachmarkContainer whose tip side comes from positionState. On every global positioning pass the
 * row's laid-out size is written back into coachmarkSizeState, so the owner of that state can use
 * the measured size. The tip's horizontal offset is remembered per pointerPositionX value, and the
 * close and call-to-action clicks go to the optional callbacks.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.components.IconButtonView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView

/**
 * Body of the coachmark popup: the pointer tip plus a row with the optional image,
 * the texts with an optional call to action, and the close button.
 */
internal class CoachmarkContentLambda(
    private val modifier: Modifier,
    private val containerShape: Corner,
    private val pointerPositionX: Float?,
    private val positionState: MutableState<CoachmarkView.Pointer>,
    private val coachmarkSizeState: MutableState<Size>,
    private val pointerColor: Color,
    private val containerColor: Color,
    private val image: ImageView.Model?,
    private val primaryText: TextView.Model,
    private val cta: TextView.Model?,
	private val onCtaClicked: (() -> Unit)?,
    private val closeIcon: Icon,
    private val onDismissRequest: (() -> Unit)?
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		val theme = ThemeRegistry
		
		val pointerEdge = pointerEdgeOf(positionState)
		// Each time the container is positioned, its pixel size is converted to a Size and stored
		// through setCoachmarkSize, so the stored value follows layout rather than composition.
		val fullModifier = modifier
			.onGloballyPositioned { coord -> setCoachmarkSize(coachmarkSizeState, coord.size.toSize()) }
		// Only the topStart radius of containerShape is used for the container, read as a dp
		// value; the row background below still uses the full shape from toShape.
		val cornerRadius = containerShape.let { Dp(it.topStart) }
		// remember is keyed on x, so a later pointerPositionX moves the tip.
		val tipPos = pointerPositionX?.let {
			// With no pointerPositionX, the elvis branch remembers a default TipPosition once for
			// this composition.
			remember(it) {
				CoachmarkView.TipPosition(
					startOffset = it
				)
			}
		} ?: remember { CoachmarkView.TipPosition() }
		
		val image = image
		val primaryTextModel = primaryText
		val ctaTextModel = cta
		
		// The pointer lambda calls pointerEdgeOf again instead of reusing pointerEdge, so
		// positionState is read inside the tip's own content.
		pointerEdge
			.CoachmarkContainer(
				modifier = fullModifier,
				containerShape = cornerRadius,
				tipPosition = tipPos,
				pointer = { Tip(pointerEdgeOf(positionState), pointerColor) }
			) {
				// Padding and inter-item spacing are theme px values wrapped directly in Dp, so
				// the numbers are used unchanged as dp.
				Row(
					modifier = Modifier
						.background(containerColor, toShape(containerShape))
						.padding(Dp(ComposeNodeHelper.containerPaddingPx(theme))),
					horizontalArrangement = Arrangement.spacedBy(Dp(spacing10Px(theme))),
					verticalAlignment = Alignment.Top
				) {
					// The image is always drawn at 40dp, by appending size to the model's own
					// modifier on a copy.
					image?.let {
						ImageView(
							model = it.copy(
								modifier = it.modifier.size(40.dp)
							)
						)
					}
					
					// weight(1f, fill = false) lets the text block take at most the width left by
					// the image and the close button, without forcing it to fill that width. It is
					// centred vertically, overriding the row's Top alignment.
					Box(
						modifier = Modifier
							.weight(1f, fill = false)
							.align(Alignment.CenterVertically),
						contentAlignment = Alignment.TopStart
					) {
						Column(
							verticalArrangement = Arrangement.Top,
							horizontalAlignment = Alignment.Start
						) {
							// The primary text style always comes from the coachmark theme and
							// replaces whatever style the given model carried.
							TextView(
								model = primaryTextModel.copy(
									textStyle = textStyle(theme.comp.coachmark.primaryText.type)
								)
							)
							
							ctaTextModel?.let {
								Spacer(Modifier.height(Dp(spacing10Px(theme))))
								// The click extends the CTA model's own modifier. A click still
								// registers when onCtaClicked is null.
								TextView(
									model = it.copy(
										modifier = it.modifier
											.clickable(
												onClick = {
													onCtaClicked?.invoke()
												}
											),
										textStyle = textStyle(theme.comp.coachmark.cta.type)
									)
								)
							}
						}
					}
					
					// The close button sits in a box whose side is the theme's spacing50 px value
					// used as dp. When onDismissRequest is null, the button still takes clicks but
					// does nothing.
					Box(
						modifier = Modifier.size(Dp(theme.ref.space.spacing50.px)),
						contentAlignment = Alignment.TopStart
					) {
						closeIcon.IconButtonView(
							colorFilter = ColorFilter.tint(theme.comp.coachmark.icon.colour.color()),
							onClick = {onDismissRequest?.invoke()}
						)
					}
				}
			}
	}
}
