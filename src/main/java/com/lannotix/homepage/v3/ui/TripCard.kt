/*
 * Holds two pieces of spotlight content as composable lambdas. lambda1 plays the order card
 * loading animation inside a column. lambda2 lays out a trip card face with a heading row at the
 * top and a message pinned to the bottom left. Every text and icon in it is drawn in the reversed
 * content colour. Neither lambda keeps state or sets a size, so the caller's container decides the
 * card's bounds and background.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import app.ui.lambdas.Helpers
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Loops the composition forever. Crop scales it to fill the column, and turning off
 * clipToCompositionBounds lets it draw past the composition's own bounds.
 */
private val lambda1: @Composable ColumnScope.() -> Unit = {

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.lannotix.homepage.R.raw.order_card_loading)
    )
    LottieAnimation(
        composition,
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop,
        clipToCompositionBounds = false
    )
}
/**
 * The context is read once, and each getRemoteString call below resolves its string resource
 * against it.
 */
private val lambda2: @Composable (() -> Unit) = {
    val ctx = LocalContext.current

    Box(
        contentAlignment = Alignment.TopStart,
    ) {

        // The 8dp top padding sets the heading closer to the top edge than the 12dp used on the
        // sides and bottom.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 12.dp
                )
                .fillMaxSize()
        ) {

            // SpaceBetween pushes the my trips group to the right edge while the name takes the
            // space on the left.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // Weight 1 lets the name shrink to whatever width the right-hand group leaves. A
                // long name is cut to one line with an ellipsis and keeps 16dp clear of the group,
                // instead of pushing it off the card.
                TextView(
                    stringRef = getRemoteString(ctx, com.lannotix.homepage.R.string.homepage_spotlight_trip_text_error_trip_name),
                    modifier = Modifier
                        .weight(1F)
                        .padding(end = 16.dp),
                    color = color(ThemeRegistry.sys.colour.content_reversed),
                    maxLines = 1,
                    ellipsis = TextOverflow.Ellipsis,
                    textStyle = Helpers.bodyMediumTextStyle(ThemeRegistry),
                )


                // Unweighted, so the row measures this group first at its natural width: the
                // caption, a 4dp gap, then the 16dp icon.
                Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        stringRef = getRemoteString(ctx, com.lannotix.homepage.R.string.homepage_spotlight_trip_text_my_trips),
                        modifier = Modifier
                            .padding(end = 4.dp),
                        color = color(ThemeRegistry.sys.colour.content_reversed),
                        maxLines = 1,
                        ellipsis = TextOverflow.Ellipsis,
                        textStyle = Helpers.captionTextStyle(ThemeRegistry),
                    )


                    IconView(
                        icon = Icons.myTripsIcon(),
                        size = 16.dp,
                        colorFilter = ColorFilter.tint(color(ThemeRegistry.sys.colour.content_reversed))
                    )
                }
            }
        }

        // Aligned to BottomStart in the Box rather than placed in the column, so it stays at the
        // card's bottom whatever the heading's height. It has no line limit, so a long message
        // wraps upward.
        TextView(
            stringRef = getRemoteString(ctx, com.lannotix.homepage.R.string.homepage_spotlight_trip_text_error_trip_message),
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 16.dp
                )
                .align(Alignment.BottomStart),
            color = color(ThemeRegistry.sys.colour.content_reversed),
            textStyle = Helpers.captionTextStyle(ThemeRegistry),
        )
    }

}
