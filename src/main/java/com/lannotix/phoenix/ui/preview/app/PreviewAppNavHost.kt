/*
 * Builds the navigation graph for a preview app and the shared chrome around preview screens.
 * PreviewAppNavHost fills a drawer list in a background task, seeds LocalTheme with a
 * CurrentTheme, and registers the main, settings and sub-setting routes plus routes added by
 * several preview catalogs. The reified composable extension turns a type name into a route and
 * wraps its content in Preview, a Scaffold with PreviewTopBar. LocaleIcon, DarkModeIcon and
 * GridIcon are toolbar buttons that report their position and size through a callback and change
 * the locale, the theme state in LocalTheme, or the LocalTheme.gridOn flag.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lannotix.common.models.AALocale
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.IconButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.preview.DrawerItem
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.LocalTheme
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer defaults to open. onLocaleChanged is handed only to MainScreen.
 */
@Composable
fun PreviewAppNavHost(
    theme: Theme,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "main",
    drawerState: DrawerState = rememberDrawerState(initialValue = DrawerValue.Open),
    onLocaleChanged: (AALocale) -> Unit
) {
    // A snapshot state list, so MainScreen recomposes when the task appends to it; it is empty
    // until the task finishes, so the drawer first shows no items.
    val drawerItems = remember { mutableStateListOf<DrawerItem>() }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, the effect runs once when the host enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            val items = mutableListOf<DrawerItem>()
            // map is used only for its side effect of filling items. Each group title doubles as
            // its key. Each sub-item key drops every "Model" in the model's name, so "ButtonModel"
            // becomes "Button".
            PreviewAppNavHostPreviewModels.map { (title, models) ->

                val subItems = models.map { model ->

                    SubItem(title = model, key = model.name.replace("Model", ""))
                }

                items.add(
                    DrawerItem(
                        title = title,
                        key = title,
                        items = subItems
                    )
                )
            }

            // Groups are collected locally and added in one call, so the state list changes once
            // instead of once per group.
            drawerItems.addAll(items)
        }
    }

    // Read during composition and passed to ThemeRegistry.isInDarkTheme to get the initial dark
    // flag; the local dark-mode override starts false.
    val systemDarkMode = isSystemInDarkTheme()
    // remember has no keys, so the same MutableState is assigned on every recomposition and a
    // later change to the theme parameter does not replace it.
    LocalTheme.current = remember {
        mutableStateOf(
            CurrentTheme(
                theme,
                false,
                ThemeRegistry.isInDarkTheme(systemDarkMode)
            )
        )
    }


    // Routes are plain strings; "main" is both the start default and MainScreen's route.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        builder = {
            composable("main") {
                MainScreen(
                    drawerItems = drawerItems,
                    rootNavController = navController,
                    onLocaleChanged = onLocaleChanged,
                    drawerState = drawerState
                )
            }

            composable("settings") {
                SettingsScreen(
                    scope = scope,
                    systemDarkMode = systemDarkMode,
                    theme = theme,
                    navController = navController
                )
            }

            composable(
                "subSetting/{key}/{subKey}?style={style}&font={font}&size={size}&weight={weight}&rem={rem}&line_height={line_height}&hex={hex}&alpha={alpha}&alphaPercentage={alphaPercentage}",
            ) {
                // key and subKey are path arguments; the other placeholders are optional query
                // arguments.
                SubSettingPreview()
            }

            ComponentsPreviews.load(this, navController)
            WidgetsPreviews.load(this, navController)
            PagesPreviews.load(this, navController)
            LobsPreviews.load(this, navController)
            AnimationsPreviews.load(this, navController)

        }
    )
}

/**
 * Reified so T's class name can be read at runtime. The route strips "Model" and then "Preview"
 * from the end of viewName or T's simple name, once each in that order: "ButtonModel" gives
 * "Button", "CardPreview" gives "Card", but "FooModelPreview" gives "FooModel". With no viewName
 * and no simple name the route is empty.
 */
inline fun <reified T : Any> NavGraphBuilder.composable(
    navController: NavHostController,
    viewName: String? = null,
    arguments: List<NamedNavArgument> = emptyList(),
    noinline content: @Composable (Modifier, String) -> Unit
) {
    // Every screen registered here passes a no-op locale callback to Preview, so the locale choice
    // is not forwarded from these screens.
    composable(
        route = (viewName ?: T::class.simpleName ?: "")
            .removeSuffix("Model")
            .removeSuffix("Preview"),
        arguments = arguments,
        deepLinks = listOf(NavDeepLink("")),
    ) { backStackEntry ->
        Preview(
            navBackStackEntry = backStackEntry,
            navController = navController,
            currentTheme = LocalTheme.current,
            onLocaleChanged = {},
            content = content
        )
    }

}

/**
 * Wraps a preview in a Scaffold whose top bar is PreviewTopBar; content receives the modifier
 * stored in LocalModifier and an empty string.
 */
@Composable
fun Preview(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
    currentTheme: MutableState<CurrentTheme>,
    scope: CoroutineScope = rememberCoroutineScope(),
    onLocaleChanged: (AALocale) -> Unit,
    content: @Composable (Modifier, String) -> Unit,
) {

    Scaffold(
        backgroundColor = color(ThemeRegistry.sys.colour.bg_secondary.copy(alpha = 55)),
        topBar = {
            PreviewTopBar(
                backStackEntry = navBackStackEntry,
                navController = navController,
                onLocaleChanged = onLocaleChanged,
                scope = scope
            )
        },
        content = {
            val height = it.calculateTopPadding()
            Box(
                Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ){
                // The modifier comes from the Box scope, so content that applies it is centred in
                // the full-size box even though the box aligns children top-start by default.
                LocalModifier.current = Modifier.align(Alignment.Center)

                content.invoke(LocalModifier.current, "")
            }

        }
    )
}

/**
 * Toggles a dropdown of every AALocale entry; picking one calls onLocaleChanged and closes the
 * menu.
 */
@Composable
fun LocaleIcon(
    onLocaleChanged: (AALocale) -> Unit,
    onPositionRetrieved: (Offset, IntSize) -> Unit
) {

    // Local to this button, so each LocaleIcon instance keeps its own open/closed state.
    var expanded by remember { mutableStateOf(false) }

    // The menu shares the button's Box so it is anchored to the button.
    Box(
        Modifier,
        contentAlignment = Alignment.TopStart) {
        IconButtonView(
            model = ThemeRegistry.icon.main.actions.language,
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    onPositionRetrieved(
                        layoutCoordinates.positionInParent(),
                        layoutCoordinates.size
                    )
                },
            onClick = {
                expanded = !expanded
            }
        )

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            AALocale.entries.forEach { locale ->
                DropdownMenuItem(
                    text = { LocaleItem(locale) },
                    onClick = {
                        onLocaleChanged.invoke(locale)
                        expanded = false
                    }
                )
            }
        }
    }
}


/**
 * The dark-mode flag is read from ThemeRegistry.isInDarkTheme with the system setting, and the
 * icon shows darkModeOff while dark mode is on.
 */
@Composable
fun DarkModeIcon(
    scope: CoroutineScope = rememberCoroutineScope(),
    onPositionRetrieved: (Offset, IntSize) -> Unit
) {
    val isSystemInDarkTheme = isSystemInDarkTheme()

    IconButton(
        onClick = {

            scope.launch{

                // When the registry reports dark, isInDarkTheme is set to the negation, which is
                // false; otherwise localDarkModeOn is flipped, with null treated as false. The
                // write runs in a coroutine launched on scope rather than directly in the click
                // handler.
                LocalTheme.current.value =
                    if (ThemeRegistry.isInDarkTheme(isSystemInDarkTheme)){
                        LocalTheme.current.value.copy(
                            isInDarkTheme = !ThemeRegistry.isInDarkTheme(isSystemInDarkTheme)
                        )
                    }else{
                        LocalTheme.current.value.copy(
                            localDarkModeOn = !(LocalTheme.current.value.localDarkModeOn ?: false)
                        )
                    }
            }
        },
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                onPositionRetrieved(
                    layoutCoordinates.positionInParent(),
                    layoutCoordinates.size
                )
            },
        content = {

            IconView(if (ThemeRegistry.isInDarkTheme(isSystemInDarkTheme()))
                ThemeRegistry.icon.main.actions.darkModeOff
            else
                ThemeRegistry.icon.main.actions.darkModeOn
            )
        }
    )
}

@Composable
fun GridIcon(
    onPositionRetrieved: (Offset, IntSize) -> Unit
) {
    // collectAsState makes the icon recompose when gridOn changes; it shows grid_off while the
    // grid is on.
    val model = if (LocalTheme.gridOn.collectAsState().value) {
        Icon("grid_off")
    } else {
        Icon("grid_on")
    }


    // Clicking flips gridOn, which updates any collector of the flag, including this icon.
    IconButtonView(
        model = model,
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                onPositionRetrieved(
                    layoutCoordinates.positionInParent(),
                    layoutCoordinates.size
                )
            },
        onClick = {
            LocalTheme.gridOn.value = !LocalTheme.gridOn.value
        }
    )
}
