/*
 * Draws an icon from an Icon token, a URL or a drawable resource by passing it to ImageView inside
 * a BadgedBox, with clickable variants that wrap the same drawing in an IconButton. The
 * model-based and Icon-receiver overloads all lead into the parameter-list IconView. That overload
 * sets the size only through its default modifier and sends colorFilter, which defaults to tint,
 * to ImageView. Default tints read LocalContentColor and LocalContentAlpha, so they follow the
 * surrounding content colour. A preview screen lists icons by style with a search field, tabs, a
 * pager and tap-to-copy, taking its starting state from a deeplink's query parameters.
 */
package com.lannotix.phoenix.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import dimens.spacing50Px
import com.lannotix.phoenix.R
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import java.util.Locale
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icons
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import tokens.spacing50

class IconView {
    /**
     * Model bundles the arguments of the parameter-list IconView. Its defaults read the fields
     * declared before them, so modifier becomes Modifier.size(size) and colorFilter becomes tint.
     * Passing only size therefore yields a matching size modifier, while passing an explicit
     * modifier leaves size with no effect.
     */
    data class Model(
        val url: String? = null,
        val icon: Icon? = null,
        val drawableId: Int? = null,
        @DrawableRes val placeHolder: Int = R.drawable.phoenix_placeholder_circle,
        val size: Dp = Dp(ThemeRegistry.spacing50Px()),
        val modifier: Modifier = Modifier.size(size),
        val contentDescription: String = "IconView",
        val tint: ColorFilter? = null,
        val placeHolderTint: ColorFilter? = null,
        val colorFilter: ColorFilter? = tint,
    )
}

/**
 * The size becomes the inner IconView's modifier, while the caller's modifier goes to IconButton.
 * So size controls how large the icon is drawn and modifier styles the touch target around it.
 */
@Composable
@JvmName("IconButtonView")
fun Icon.IconButtonView(
    size: Dp = DesignTokens.spacing50.dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(DesignTokens.sys.colour.container_medium.color()),
    badgeModel: BadgeView.Model? = null,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick, modifier = modifier) {
        IconView(
            icon = this,
            modifier = Modifier.size(size),
            contentDescription = contentDescription,
            tint = tint,
            placeHolderTint = placeHolderTint,
            badgeModel = badgeModel
        )
    }
}

/**
 * The icon parameter shadows the model's icon. When it is given, its svg replaces the model's url
 * and the tint is applied. When it is null, the model's url is used and no tint is applied. The
 * model's own icon is still passed as icon. Unlike the Icon overload, the caller's modifier styles
 * the inner IconView, and IconButton gets none.
 */
@Composable
fun IconView.Model.IconButtonView(size: Dp = DesignTokens.spacing50.dp,
                   modifier: Modifier = Modifier.size(size),
                   contentDescription: String? = "IconView",
                   tint: ColorFilter? = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
                   icon: Icon? = null,
                   placeHolderTint: ColorFilter? = ColorFilter.tint(DesignTokens.sys.colour.container_medium.color()),
                   badgeModel: BadgeView.Model? = null,
                   onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        IconView(
            url = icon?.svg ?: url,
            icon = this@IconButtonView.icon,
            drawableId = drawableId,
            modifier = modifier,
            contentDescription = contentDescription,
            tint = if(icon!=null) tint else null,
            placeHolderTint = placeHolderTint,
            badgeModel = badgeModel
        )
    }
}


/**
 * The model is unpacked positionally, so colorFilter lands in the tint slot and then also becomes
 * that overload's colorFilter default. model.tint only matters through model.colorFilter's
 * default. The model carries no badge, so none is drawn.
 */
@Composable
fun IconView(model: IconView.Model = IconView.Model(tint = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current))), colorFilter: ColorFilter? = model.colorFilter) {
    with(model) {
        IconView(
            url, icon, drawableId, placeHolder, size, modifier, contentDescription, colorFilter, placeHolderTint
        )
    }
}

/**
 * size only feeds the default modifier, and tint only feeds colorFilter's default. For example,
 * IconView(size = 24.dp) is drawn at 24dp, but IconView(size = 24.dp, modifier = Modifier) drops
 * that sizing.
 */
@Composable
fun IconView(
    url: String? = null,
    icon: Icon? = null,
    drawableId: Int? = null,
    placeHolder: Int = R.drawable.phoenix_placeholder_circle,
    size: Dp = DesignTokens.spacing50.dp,
    modifier: Modifier = Modifier.size(size),
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(DesignTokens.sys.colour.container_medium.color()),
    badgeModel: BadgeView.Model? = null,
    colorFilter: ColorFilter? = tint
) {
    // The image is always wrapped in the BadgedBox; with badgeModel null the badge slot is left
    // empty.
    BadgedBox(
        badge = {
            badgeModel?.also {
                // The copy appends a zero offset to the badge model's own modifier, so the badge
                // stays where BadgedBox places it.
                BadgeView(model = badgeModel.copy(modifier = badgeModel.modifier.offset(x = 0.dp, y = 0.dp)))
            }
        }
    ) {
        // Arguments go to ImageView by position. colorFilter and placeHolderTint share a type, so
        // swapping them would still compile but tint the wrong image.
        ImageView(
            modifier, url, drawableId, placeHolder, icon, colorFilter, placeHolderTint, contentDescription = contentDescription
        )
    }
}

/**
 * The call forwards without a badge, and size again only applies through the default modifier.
 */
@Composable
@JvmName("IconView")
fun Icon.IconView(
    size: Dp = DesignTokens.spacing50.dp,
    modifier: Modifier = Modifier.size(size),
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(DesignTokens.sys.colour.container_medium.color()),
) {
    IconView(
        icon = this,
        modifier = modifier,
        contentDescription = contentDescription,
        tint = tint,
        placeHolderTint = placeHolderTint
    )
}

@Preview
@Composable
fun IconViewPreview(){
    // The deeplink attached to the context supplies the starting category, the search text and the
    // icon name list for each style.
    val deeplink = LocalContext.current.deeplink()
    LocalModifier.current
    val context = LocalContext.current
    // The query value is uppercased and matched with valueOf, so "main" selects MAIN and an absent
    // value selects CUSTOM. A value that names no style makes valueOf throw.
    val category = remember{
        mutableStateOf(
            Icons.Style.valueOf(deeplink.getQueryParameter("category")?.uppercase() ?: "CUSTOM")
        )
    }

    // Icon names come from the deeplink query or a built-in list, looked up in the selected style
    fun getIcons(): List<Icon?> {
        // MAIN and CUSTOM have their own query keys and default lists; every other style shares
        // the googleIcons list.
        val iconText = when(category.value){
            Icons.Style.MAIN -> deeplink.getQueryParameter("mainIcons")?:"crisis_alert,trip_origin,ramp_right,bike_scooter,car_crash,local_car_wash,local_post_office,fire_hydrant_alt,stadium,local_fire_department,local_taxi,flight,local_library,atm,moving,emergency,taxi_alert,agriculture,run_circle,remove_road,tire_repair,local_activity,restaurant,directions_boat,directions_transit,directions_railway,fastfood,festival,no_crash,connecting_airports,pest_control,turn_left,local_pizza,edit_location_alt,departure_board,forest,signpost,local_cafe,church,safety_check,liquor,breakfast_dining,hvac,map,soup_kitchen,turn_sharp_right,bakery_dining,directions_bus_filled,local_dining,miscellaneous_services,emergency_recording,store_mall_directory,directions_bus,zoom_out_map,medical_services,fort,car_rental,directions_boat_filled,ramp_left"
            Icons.Style.CUSTOM ->  deeplink.getQueryParameter("customIcons")?:"chat_round_filled,pocket_filled,chat_round,home,pocket,home_filled,favourite_default,favourite_selected,gift"
            else ->  deeplink.getQueryParameter("googleIcons")?:"agriculture,diamond,local_library,connecting_airports,traffic,crisis_alert,bakery_dining,signpost,departure_board,moped,u_turn_right,forest,directions_walk,miscellaneous_services,wrong_location,add_road,not_listed_location,attractions,brunch_dining,handyman,two_wheeler,add_location,electric_scooter,turn_sharp_left,local_printshop,restaurant,cleaning_services,tire_repair,fastfood,local_laundry_service,medical_services,directions,directions_car_filled,edit_location,roundabout_left,local_shipping,directions_railway_filled,egg,turn_right,remove_road,add_business,electric_bike,hardware,car_crash,transfer_within_a_station,local_grocery_store,no_transfer,local_activity,flight_class,local_phone,design_services,layers,wine_bar,location_pin,no_crash,route"
        }
        // Names are split on commas without trimming, so "home, gift" looks up " gift". Each name
        // is looked up in the current style's map, and the entries are nullable; a null entry gets
        // a grid cell that draws nothing.
        return iconText.split(",").map { when(category.value){
            Icons.Style.MAIN -> DesignTokens.icon.main[it]
            Icons.Style.CUSTOM -> DesignTokens.icon.custom[it]
            Icons.Style.BASELINE -> DesignTokens.icon.filled[it]
            Icons.Style.OUTLINED -> DesignTokens.icon.outlined[it]
            Icons.Style.ROUND -> DesignTokens.icon.rounded[it]
            Icons.Style.SHARP -> DesignTokens.icon.sharp[it]
            Icons.Style.TWOTONE -> DesignTokens.icon.twoToned[it]
        } }
    }

    // A snapshot list is used so that the clear and addAll calls recompose the grid. It is filled
    // once here and refilled on each category change.
    val icons = remember { mutableStateListOf<Icon?>().apply { addAll(getIcons()) } }
    // The search field starts from the "search" query parameter, or empty text when there is none.
    val searchState = remember { mutableStateOf(TextFieldValue(deeplink.getQueryParameter("search") ?: "")) }
    // Each label is the enum name lowercased with its first character titlecased, so TWOTONE
    // becomes "Twotone". Tab order follows Style.values(), and pager pages and selectedTab index
    // into that order by ordinal.
    val tabs = Icons.Style.values().map { TabsView.Model(label = it.name.lowercase().replaceFirstChar { char -> if (
            char.isLowerCase()
        ) char.titlecase(
                Locale.getDefault()) else char.toString() }) }
    // The pager starts on the deeplink category's ordinal, so the LaunchedEffect below keeps
    // that category when it runs at once.
    val pagerState = rememberPagerState(category.value.ordinal, 0f) { tabs.size }
    // The selected tab is written both by the pager effect and by tab taps.
    var selectedTab by remember {
        mutableIntStateOf(category.value.ordinal)
    }
    // Runs at first composition and whenever the visible page changes. It maps the page index to a
    // style by ordinal and reloads the list.
    LaunchedEffect(pagerState.currentPage) {
        selectedTab = pagerState.currentPage
        category.value = Icons.Style.values()[pagerState.currentPage]
        icons.clear()
        icons.addAll(getIcons())
    }
    Column(modifier =  Modifier, verticalArrangement =  Arrangement.Top ,horizontalAlignment = Alignment.Start){
        TextFieldView(state = searchState,
            onValueChange = {searchState.value = it},
            placeholder = { Text("Search") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            trailingContent = {
                if (searchState.value.text.isNotEmpty()) {
                    // The button shows only while there is text, and it resets the field to an
                    // empty TextFieldValue.
                    IconButton(onClick = { searchState.value = TextFieldValue("") }) {
                        Text(text = "Clear")
                    }
                }
            })
        // A tap updates the tab, category and list directly but does not scroll pagerState, so the
        // pager stays on its current page while the shared list changes.
        TabsView(tabs,
            variant = TabsView.Style.STANDARD,
            selectedIndex = selectedTab,
            peek = 3.5f,
            onSelect = { idx, _ ->
                selectedTab = idx
                category.value = Icons.Style.values()[idx]
                icons.clear()
                icons.addAll(getIcons())
            })

        Spacer(modifier = Modifier.padding(4.dp))
        // Every page builds the same grid from the shared icons list and ignores index, so what a
        // page shows depends only on the current category. With a 360dp width, the 16dp padding
        // leaves 328dp, which Adaptive(80.dp) fills with 4 columns.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment =  Alignment.Top){ index ->
            LazyVerticalGrid(
                columns = GridCells.Adaptive(80.dp),
                modifier = Modifier
                    .padding(16.dp)
            ) {
                // The filter is recomputed on each recomposition. Blank search text keeps every
                // entry, nulls included. Otherwise it keeps names containing the text, ignoring
                // case, and drops nulls; for example, "car" keeps car_crash and local_car_wash.
                items(
                    icons.filter{searchState.value.text.isBlank() || it?.name?.lowercase()?.contains(searchState.value.text.lowercase()) == true
                    }){ icon ->
                        icon?.IconButtonView(
                            modifier = Modifier.wrapContentSize(),
                            size = 30.dp
                        ) {
                            // Tapping copies the icon's name to the clipboard as plain text. If
                            // the clipboard service lookup returns null, nothing is copied.
                            val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)

                            val clip = ClipData.newPlainText("label", icon.name)

                            clipboard?.setPrimaryClip(clip)
                        }
                    }
            }
        }
    }
}
