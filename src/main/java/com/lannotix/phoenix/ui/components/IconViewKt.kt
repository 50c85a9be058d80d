/*
 * Composable entry points that render an icon from an `Icon`, an `IconView.Model`, a URL or a
 * drawable resource, plus a preview catalog of icons. Every rendering path funnels into the
 * parameter-based `IconView`, which wraps `ImageView` in a `BadgedBox` so an optional badge can
 * sit on top. The button variants wrap that same path in an `IconButton` and forward its click.
 * The preview reads category, icon names and search text from the deeplink's query parameters. It
 * keeps a tab row, a horizontal pager and a shared icon list in step through one category state.
 */
@file:JvmName("IconViewKt")

package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import com.lannotix.phoenix.components.TextFieldView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.Icons
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import unnamed.ComposeNodeHelper.filledIconByName
import theme.iconSize
import kotlinx.coroutines.launch

/**
 * The button gets the caller's `modifier`, while `size` only sets the inner icon's modifier, so a
 * custom modifier changes the touch target without resizing the icon.
 */
@Composable
@JvmName("IconButtonView")
public fun Icon.IconButtonView(
    size: Dp = ThemeRegistry.iconSize.dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color()),
    badgeModel: BadgeView.Model? = null,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        IconView(
            icon = this@IconButtonView,
            modifier = Modifier.size(size),
            contentDescription = contentDescription,
            tint = tint,
            placeHolderTint = placeHolderTint,
            badgeModel = badgeModel
        )
    }
}

/**
 * Icon button for an [IconView.Model]; [tint] is only applied when [icon] is given.
 */
@Composable
public fun IconView.Model.IconButtonView(
    size: Dp = ThemeRegistry.iconSize.dp,
    modifier: Modifier = Modifier.size(size),
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    icon: Icon? = null,
    placeHolderTint: ColorFilter? = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color()),
    badgeModel: BadgeView.Model? = null,
    onClick: () -> Unit,
) {
    // Unlike the `Icon` variant, the `IconButton` here gets no modifier; `modifier`, which
    // defaults to `Modifier.size(size)`, goes to the inner icon, so `size` has no effect once a
    // modifier is passed.
    IconButton(onClick = onClick) {
        // The URL comes from `icon.svg` when an `icon` is given and that svg is non-null,
        // otherwise from the model's own url; the model's `icon` and `drawableRes` are forwarded
        // unchanged.
        IconView(
            url = icon?.svg ?: this@IconButtonView.url,
            icon = this@IconButtonView.icon,
            drawableRes = this@IconButtonView.drawableRes,
            modifier = modifier,
            contentDescription = contentDescription,
            tint = icon?.let { tint },
            placeHolderTint = placeHolderTint,
            badgeModel = badgeModel
        )
    }
}

/**
 * The default model already carries the content-colour tint, and `colorFilter` defaults to the
 * model's `colorFilter`, so passing a filter here overrides the model without copying it.
 */
@Composable
public fun IconView(
    model: IconView.Model = IconView.Model(tint = ColorFilter.tint(LocalContentColor.current.copy(alpha = LocalContentAlpha.current))),
    colorFilter: ColorFilter? = model.colorFilter
): Unit = run {
    // The chosen `colorFilter` is passed as `tint`; the parameter-based overload then uses it as
    // the default for its own `colorFilter`, which is what reaches `ImageView`.
    IconView(
        url = model.url,
        icon = model.icon,
        drawableRes = model.drawableRes,
        placeHolderRes = model.placeHolderRes,
        size = model.size,
        modifier = model.modifier,
        contentDescription = model.contentDescription,
        tint = colorFilter,
        placeHolderTint = model.placeHolderTint,
        badgeModel = model.badgeModel
    )
}

/**
 * `ImageView` receives `colorFilter` as its tint, and `tint` is used only as the default for
 * `colorFilter`. Callers passing just `tint` get it applied, while an explicit `colorFilter` wins
 * over `tint`. `size` only feeds the default `modifier`.
 */
@Composable
public fun IconView(
    url: String? = null,
    icon: Icon? = null,
    drawableRes: DrawableResource? = null,
    placeHolderRes: DrawableResource? = Res.drawable.phoenix_placeholder_circle,
    size: Dp = ThemeRegistry.iconSize.dp,
    modifier: Modifier = Modifier.size(size),
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color()),
    badgeModel: BadgeView.Model? = null,
    colorFilter: ColorFilter? = tint,
): Unit = BadgedBox(
    badge = {
        badgeModel?.apply {
            // The badge slot draws only when `badgeModel` is non-null; the model's own modifier is
            // kept with a zero offset appended.
            BadgeView(model = badgeModel.copy(modifier = badgeModel.modifier.offset(0.dp, 0.dp)))
        }
    }
) {
    // All source arguments (`url`, `drawableRes`, `icon`, `placeHolderRes`) are handed to
    // `ImageView` together, which decides among them; this overload does not choose.
    ImageView(
        modifier = modifier,
        url = url,
        drawableRes = drawableRes,
        placeHolderRes = placeHolderRes,
        icon = icon,
        tint = colorFilter,
        placeHolderTint = placeHolderTint,
        contentDescription = contentDescription)
}

/**
 * IconView for an [Icon] with phoenix defaults
 */
@Composable
@JvmName("IconView")
public fun Icon.IconView(
    size: Dp = ThemeRegistry.iconSize.dp,
    modifier: Modifier = Modifier.size(size),
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(ThemeRegistry.sys.colour.container_medium.color())
): Unit = IconView(
    icon = this,
    modifier = modifier,
    contentDescription = contentDescription,
    tint = tint,
    placeHolderTint = placeHolderTint
)

/**
 * Preview Icon Catalog
 */
@Preview
@Composable
public fun IconViewPreview() {
    // The deeplink from the current context supplies every query parameter the catalog reads:
    // category, the three icon-name lists and the initial search text.
    val deeplink = deeplink(LocalContext.current)
    LocalModifier.current
    val context = LocalContext.current
    val category = remember {
        // The `category` parameter is uppercased and matched by `Enum.valueOf`; a missing
        // parameter falls back to "custom", and a value that names no style throws
        // `IllegalArgumentException`.
        mutableStateOf(Icons.Style.valueOf((getQueryParameter(deeplink, "category") ?: "custom").uppercase()))
    }

    // Icon names come from the deeplink query, falling back to a built-in list per style
    fun getIcons(): List<Icon?> {
        // Only ordinals 0 and 1 have their own name lists; every other style, ordinal 2 through 6,
        // reads the "googleIcons" parameter or its built-in list.
        val names = when (category.value.ordinal) {
            0 -> getQueryParameter(deeplink, "mainIcons")
                ?: "crisis_alert,trip_origin,ramp_right,bike_scooter,car_crash,local_car_wash,local_post_office,fire_hydrant_alt,stadium,local_fire_department,local_taxi,flight,local_library,atm,moving,emergency,taxi_alert,agriculture,run_circle,remove_road,tire_repair,local_activity,restaurant,directions_boat,directions_transit,directions_railway,fastfood,festival,no_crash,connecting_airports,pest_control,turn_left,local_pizza,edit_location_alt,departure_board,forest,signpost,local_cafe,church,safety_check,liquor,breakfast_dining,hvac,map,soup_kitchen,turn_sharp_right,bakery_dining,directions_bus_filled,local_dining,miscellaneous_services,emergency_recording,store_mall_directory,directions_bus,zoom_out_map,medical_services,fort,car_rental,directions_boat_filled,ramp_left"
            1 -> getQueryParameter(deeplink, "customIcons")
                ?: "chat_round_filled,pocket_filled,chat_round,home,pocket,home_filled,favourite_default,favourite_selected,gift"
            else -> getQueryParameter(deeplink, "googleIcons")
                ?: "agriculture,diamond,local_library,connecting_airports,traffic,crisis_alert,bakery_dining,signpost,departure_board,moped,u_turn_right,forest,directions_walk,miscellaneous_services,wrong_location,add_road,not_listed_location,attractions,brunch_dining,handyman,two_wheeler,add_location,electric_scooter,turn_sharp_left,local_printshop,restaurant,cleaning_services,tire_repair,fastfood,local_laundry_service,medical_services,directions,directions_car_filled,edit_location,roundabout_left,local_shipping,directions_railway_filled,egg,turn_right,remove_road,add_business,electric_bike,hardware,car_crash,transfer_within_a_station,local_grocery_store,no_transfer,local_activity,flight_class,local_phone,design_services,layers,wine_bar,location_pin,no_crash,route"
        }
        // The names are split on commas and each is looked up in the registry for the current
        // style. An unknown name yields null, so the result has one entry per name, e.g.
        // "home,gift" gives two entries.
        return names.split(",").map { name ->
            when (category.value.ordinal) {
                0 -> ThemeRegistry.icon.main.get(name)
                1 -> ThemeRegistry.icon.custom.get(name)
                // Ordinal 2 resolves names through `filledIconByName`, while the other styles use
                // the matching `ThemeRegistry.icon` map.
                2 -> filledIconByName(name)
                3 -> ThemeRegistry.icon.outlined.get(name)
                4 -> ThemeRegistry.icon.rounded.get(name)
                5 -> ThemeRegistry.icon.sharp.get(name)
                6 -> ThemeRegistry.icon.twoToned.get(name)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // The list is a snapshot-state list filled once here and later cleared and refilled in place,
    // so the grid recomposes without a new list being remembered.
    val icons = remember {
        val list = mutableStateListOf<Icon?>()
        list.addAll(getIcons())
        list
    }
    val search = remember {
        // The search field starts from the "search" query parameter, or empty when it is absent.
        mutableStateOf(TextFieldValue(getQueryParameter(deeplink, "search") ?: ""))
    }

    // Each tab label is the style name lowercased with its first character titlecased, e.g.
    // ABC_DEF becomes "Abc_def"; tab index equals the enum ordinal, which the pager and `getIcons`
    // rely on.
    val tabs = Icons.Style.values().map { style ->
        TabsView.Model(style.name.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() })
    }

    // The initial page and selectedTab both start on the deeplink category's ordinal, so the tab
    // row and the pager start on the same style.
    val pagerState = rememberPagerState(initialPage = category.value.ordinal) { tabs.size }
    var selectedTab by remember { mutableIntStateOf(category.value.ordinal) }
    val scope = rememberCoroutineScope()

    // This also runs on first composition with the deeplink category's page, so that category is
    // kept.
    LaunchedEffect(pagerState.currentPage) {
        // Whenever the settled page changes, from a swipe or a tab tap, the tab index, category
        // and icon list are all moved to that page's style.
        selectedTab = pagerState.currentPage
        category.value = Icons.Style.values()[pagerState.currentPage]
        icons.clear()
        icons.addAll(getIcons())
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Typing updates the shared `search` state, and the trailing "×" button appears only while
        // the text is non-empty and resets it to an empty value.
        TextFieldView(
            state = search,
            onValueChange = { search.value = it },
            placeholder = { Text("Search") },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            trailingContent = {
                if (search.value.text.isNotEmpty()) {
                    IconButton(onClick = { search.value = TextFieldValue("") }) { Text("×") }
                }
            }
        )
        // Selecting a tab sets the index and category and reloads icons at once, while the pager
        // scroll runs in a coroutine; when the pager reaches that page, the effect above reloads
        // the same category again.
        TabsView(
            tabs = tabs,
            variant = TabsView.Style.STANDARD,
            selectedIndex = selectedTab,
            peek = 3.5f,
            onSelect = { index, _ ->
                selectedTab = index
                scope.launch { pagerState.animateScrollToPage(index) }
                category.value = Icons.Style.values()[index]
                icons.clear()
                icons.addAll(getIcons())
            }
        )
        Spacer(modifier = Modifier.padding(4.dp))
        // The page index is not used inside the pager content, so every page renders the same
        // shared `icons` list for the current category.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
            val query = search.value.text
            // Adaptive cells fit as many columns of at least 48dp as the width allows, e.g. a
            // 360dp width gives 7 columns.
            LazyVerticalGrid(columns = GridCells.Adaptive(48.dp)) {
                // Unresolved (null) icons are dropped. The rest match when their `svg` contains
                // the query, ignoring case, and icons with a null `svg` always pass. An empty
                // query matches every icon because any string contains "".
                items(icons.filterNotNull().filter { icon -> icon.svg?.contains(query, ignoreCase = true) ?: true }) { icon ->
                    icon.IconView()
                }
            }
        }
    }
}
