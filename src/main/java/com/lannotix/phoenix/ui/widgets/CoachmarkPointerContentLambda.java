/*
 * A two-argument Compose function that captures every argument of a coachmark call at construction
 * and replays them on invoke(). The runtime supplies only a Composer and an int flag word, and
 * invoke() forwards the twenty captured values plus those two to
 * CoachmarkViewKt.updateCoachmarkView, returning its result. A later invoke therefore reproduces
 * the same call, with only the Composer and flags differing.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;

import com.lannotix.phoenix.models.Corner;
import com.lannotix.phoenix.models.Icon;
import com.lannotix.phoenix.ui.components.ImageView;
import com.lannotix.phoenix.ui.components.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoachmarkPointerContentLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $visible;
    public final long $backgroundColor;
    public final long $borderColor;
    public final Corner $animateCard;
    public final TextView.Model $title;
    public final long $titleColor;
    public final long $iconColor;
    public final Icon $collapseIcon;
    public final Offset $label;
    public final CoachmarkView.Pointer $pointer;
    public final ImageView.Model $image;
    public final Float $size;
    public final TextView.Model $description;
    public final long $descriptionColor;
    public final Function0 $textColor;
    public final Function0 $onDismiss;
    /**
     * Like $changedFlags1 and $defaultFlags, this is passed through untouched; unlike
     * CoachmarkPointerLambda, this class does not OR the value with 1 or run it through
     * updateChangedFlags.
     */
    public final int $changedFlags;
    public final int $changedFlags1;
    public final int $defaultFlags;

    /**
     * The parameter order matches both the field order and the forwarding order in invoke().
     * Adding or moving a parameter needs the same change in all three places.
     */
    public CoachmarkPointerContentLambda(Modifier modifier, boolean visible, long backgroundColor, long borderColor,
            Corner animateCard, TextView.Model title, long titleColor, long iconColor, Icon collapseIcon,
            Offset label, CoachmarkView.Pointer pointer, ImageView.Model image, Float size,
            TextView.Model description, long descriptionColor, Function0 textColor, Function0 onDismiss,
            int changedFlags, int changedFlags1, int defaultFlags) {
        $modifier = modifier;
        $visible = visible;
        $backgroundColor = backgroundColor;
        $borderColor = borderColor;
        $animateCard = animateCard;
        $title = title;
        $titleColor = titleColor;
        $iconColor = iconColor;
        $collapseIcon = collapseIcon;
        $label = label;
        $pointer = pointer;
        $image = image;
        $size = size;
        $description = description;
        $descriptionColor = descriptionColor;
        $textColor = textColor;
        $onDismiss = onDismiss;
        $changedFlags = changedFlags;
        $changedFlags1 = changedFlags1;
        $defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing throws NullPointerException if p2 is null and ClassCastException if it is not
        // an Integer.
        int flags = (Integer) p2;
        // The colour longs go through as the raw captured values, with no conversion.
        return CoachmarkViewKt.updateCoachmarkView($modifier, $visible, $backgroundColor, $borderColor, $animateCard,
                $title, $titleColor, $iconColor, $collapseIcon, $label, $pointer, $image, $size, $description,
                $descriptionColor, $textColor, $onDismiss, $changedFlags, $changedFlags1, $defaultFlags, composer,
                flags);
    }
}
