/*
 * Lays out a list of content card models as a scrolling row, a scrolling column or a fixed-column
 * grid, chosen by an orientation value. A preview feeds it four sample cards and reads deep-link
 * query parameters to pick the orientation and to override the image, price and review label. All
 * cards share one loading state, which the preview flips from LOADING to SUCCESS after a delay, so
 * every card recomposes together.
 */
package com.lannotix.phoenix.widgets

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import helpers.removeRedEyeIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders every model in items, in list order, inside a lazy container picked by orientation. The
 * modifier goes to that container, not to the surrounding Box. A null orientation, or a value that
 * matches none of the three branches, leaves the Box empty.
 */
@Composable
fun ContentCardGroupView(modifier: Modifier, items: List<ContentCardView.Model>, orientation: Orientation? = Orientation.Horizontal) {

    Box(contentAlignment = Alignment.TopStart) {

        when {
            orientation == Orientation.Horizontal -> {
                LazyRow(modifier = modifier){
                    items(items.size){ index ->
                        ContentCardView(items[index])
                        // The spacer is emitted inside each item, so the last card gets one too,
                        // not only the gaps between cards.
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }

            orientation == Orientation.Vertical ->{
                LazyColumn(modifier = modifier){
                    items(items.size){ index ->
                        ContentCardView(items[index])
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
            }

            // Grid is matched by type, so the column count comes from the orientation value
            // itself; unlike the two list branches, this one adds no spacers.
            orientation is Orientation.Grid -> {
                // For example, columns = 2 lays four cards out as two rows of two.
                val columns = orientation.columns
                LazyVerticalGrid(
                    modifier = modifier,
                    columns = GridCells.Fixed(columns),
                    // only a vertical grid scrolls on its own
                    userScrollEnabled = orientation is Orientation.GridVertical
                ){

                    items(items.size){ index ->
                        ContentCardView(items[index])
                    }

                }

            }
        }

    }

}

@Preview(showBackground = true)
@Composable
fun ContentCardGroupViewPreview(){

    // Every query parameter read below comes from this URI, and any parameter it lacks falls back
    // to the hard-coded default.
    val deepLink : Uri =  LocalContext.current.deeplink()
    val modifier : Modifier = LocalModifier.current

    val rounded = listOf(
        AvatarView.Model( badgeSize = AvatarView.Size.EXTRA_SMALL, iconId = R.drawable.phoenix_ic_snap_rounded)
    )

    val coroutineScope = rememberCoroutineScope()
    // The state is remembered, so it survives recomposition; all four cards read loading.value, so
    // one change recomposes them all.
    val loading = remember { mutableStateOf( ContentCardView.State.LOADING ) }

    // Simulate the cards finishing loading after one second
    LaunchedEffect(loading   ) {
        // The key is the state holder itself, which stays the same object across recompositions,
        // so the effect runs once; the check skips the delay if the state is no longer LOADING.
        if (loading.value == ContentCardView.State.LOADING ){
            // The delay runs in the composition-scoped coroutine scope, so it is cancelled when
            // the preview leaves composition.
            coroutineScope.launch {
                delay(1000)
                loading.value = ContentCardView.State.SUCCESS
            }
        }
    }

    // Only the exact text "Horizontal" selects a row. A missing parameter or any other value,
    // including other letter cases, gives Vertical, so the grid branch never appears in this
    // preview.
    val orientation = when (deepLink.getQueryParameter("orientation")) {
        "Horizontal" -> Orientation.Horizontal
        else -> Orientation.Vertical
    }

    // All four media models read the same url parameter, so one value replaces every card's image
    // at once.
    val media1 = ImageView.Model(src = deepLink.getQueryParameter("url") ?: "https://static.staging.example/mobile/phoenix/storybook/play-ground/content_card.png")
    val card1 = ContentCardView.Model(image = media1, style = ContentCardView.Style.REGULAR, title = "Palm Bay Hotel", subtitle = "Wed, 14 Jun \t- Sat, 17 Jun (3 nights) Superior Twin (1 room)"
        , icon = IconView.Model(iconInfo = DesignTokens.icon.custom.video_play), madeEasier = true, state = loading.value
    )

    val media2 = ImageView.Model(src = deepLink.getQueryParameter("url")?:"https://static.staging.example/mobile/phoenix/storybook/play-ground/content_card.png")
    // The value and valueEnding parameters override the two price lines, and mainLabel overrides
    // the badge text; the badge colours stay fixed.
    val card2 = ContentCardView.Model(image = media2, style = ContentCardView.Style.REGULAR, title = "Cafe RM 10 Voucher for any drink",
        value = ContentCardView.Value(price = deepLink.getQueryParameter("value") ?: "1,250 pts", priceEnding = deepLink.getQueryParameter("valueEnding") ?:"or 125 pts + RM 121.21"),
        reviewInfo = LabelView.LabelModel(mainText = deepLink.getQueryParameter("mainLabel") ?: "4/5", textColor = DesignTokens.sys.colour.content_reversed.color(), backgroundColor = DesignTokens.sys.colour.sentiment_low.color())
        , reviewRatings = "(1,223 reviews)", state = loading.value
    )

    val media3 = ImageView.Model(src = deepLink.getQueryParameter("url")?:"https://static.staging.example/mobile/phoenix/storybook/play-ground/content_card.png")
    // The rounded list puts a single extra-small avatar badge on this card as its support chip.
    val card3 = ContentCardView.Model(image = media3, style = ContentCardView.Style.REGULAR, title = "Example Bank",  subtitle = "Hotel Stays (Sponsored by Sample Holdings)", supportChips = rounded, state = loading.value,
        supportIcon = IconView.Model(iconInfo = removeRedEyeIcon()) , subStatus = "Sim", subLabel = "130"
        , madeEasier = true
    )

    val media4 = ImageView.Model(src = deepLink.getQueryParameter("url")?:"https://static.staging.example/mobile/phoenix/storybook/play-ground/content_card.png")
    val card4 = ContentCardView.Model(image = media4, style = ContentCardView.Style.REGULAR, title = "Example Bank", subtitle = "7,500 Rewards Points = 500 Bonus Points", state = loading.value )

    // This list order is the display order, with card1 first in the row or column.
    val contents = listOf(card1, card2, card3, card4)

    Column (Modifier
        .padding(8.dp)
        , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

        // Both headings give the same word for either orientation, and both groups get the same
        // modifier, list and orientation, so the preview shows the group twice.
        TextView (if (orientation == Orientation.Vertical) "Vertical" else "Horizontal", style = DesignTokens.sys.typescale.heading_2.textStyle())
        Spacer(modifier = Modifier.height(4.dp))
        ContentCardGroupView(modifier, contents, orientation)

        TextView (if (orientation == Orientation.Horizontal) "Horizontal" else "Vertical", style = DesignTokens.sys.typescale.heading_2.textStyle())
        Spacer(modifier = Modifier.height(4.dp))
        ContentCardGroupView(modifier, contents, orientation)
    }

}
