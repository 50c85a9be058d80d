/*
 * Sets up an interactive Compose preview shell. PreviewApp picks dark mode and installs a Coil
 * image loader. It then follows the theme and grid flows, provides the locale and theme, and calls
 * previewContent. Main wraps a Material Scaffold in a modal navigation drawer. The drawer, body
 * and top bar share one drawer item list, nav controller and drawer state. MainTopAppBar fills
 * HeaderView's slots, and SearchText is a search field with a clear button. The top-level
 * isDarkMode flag is written during PreviewApp's composition, first from the client builder and
 * then from the collected theme.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.ImageLoader
import coil3.annotation.ExperimentalCoilApi
import coil3.compose.setSingletonImageLoaderFactory
import coil3.memory.MemoryCache
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import com.lannotix.common.models.AALocale
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.LocalAALocale
import com.lannotix.phoenix.ui.PhoenixTheme
import com.lannotix.phoenix.ui.Utils
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.TextFieldView
import com.lannotix.phoenix.ui.preview.DrawerItem
import com.lannotix.phoenix.ui.preview.LocalTheme
import com.lannotix.phoenix.ui.preview.PreviewUtils
import com.lannotix.phoenix.ui.refreshCurrentDestination
import com.lannotix.phoenix.ui.widgets.HeaderView
import io.quateza.kmp.core.CoreClient
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Written by PreviewApp on each composition. Its value before the theme flow emits chooses the
 * initial theme.
 */
var isDarkMode = false

/**
 * The same drawerState goes to the drawer, drawerContent and topBar, so all three act on one
 * drawer, which starts open by default. drawerItemsState is shared by drawerContent and content,
 * so an edit to the list shows in both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Main(
    drawerItemsState: SnapshotStateList<DrawerItem> = remember { mutableStateListOf() },
    navController: NavHostController = rememberNavController(),
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Open),
    onLocaleChanged: (AALocale) -> Unit = {}
) {
    val scaffoldState = rememberScaffoldState()
    // Coroutines launched in this scope are cancelled when Main leaves the composition.
    val scope = rememberCoroutineScope()
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                modifier = Modifier.background(
                    ThemeRegistry.sys.colour.bg_primary.color()
                )
            ) {
                drawerContent(drawerState, drawerItemsState, navController)
            }
        },
        modifier = Utils.newModifier,
        drawerState = drawerState,
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            content = {
                content(drawerItemsState)
            },
            topBar = {
                topBar(scope, drawerState, navController, onLocaleChanged)
            }
        )
    }
}

/**
 * Fills HeaderView with a fixed title. The navigation slot gets onNavigationClick, and the actions
 * slot gets the locale callback, scope and settings click. The state parameter is not passed on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTopAppBar(
    onNavigationClick: () -> Unit,
    onSettingsClick: () -> Unit,
    scope: CoroutineScope = rememberCoroutineScope(),
    state: DrawerState = rememberDrawerState(DrawerValue.Open),
    onLocaleChanged: (AALocale) -> Unit,
) {

    var gridIconSize by remember { mutableStateOf(IntSize.Zero) }
    var gridIconOffset by remember { mutableStateOf(Offset.Zero) }
    var localeIconSize by remember { mutableStateOf(IntSize.Zero) }
    var localeIconOffset by remember { mutableStateOf(Offset.Zero) }
    var darkModeIconSize by remember { mutableStateOf(IntSize.Zero) }
    var darkModeIconOffset by remember { mutableStateOf(Offset.Zero) }
    var settingsIconSize by remember { mutableStateOf(IntSize.Zero) }
    var settingsIconOffset by remember { mutableStateOf(Offset.Zero) }

    HeaderView(
        title = "Phoenix Preview",
        navigationIcon = {
            navigationButton(onNavigationClick)
        },
        actions = {
            headerActions(onLocaleChanged, scope, onSettingsClick)
        }
    )


}


@Preview
@Composable
fun MainUIPreview() {
    // The list keeps insertion order, so the drawer receives test2 before test1.
    val list = remember { mutableStateListOf(DrawerItem("test2"), DrawerItem("test1")) }
    Main(drawerItemsState = list)
}

@OptIn(ExperimentalCoilApi::class)
@Composable
fun PreviewApp(variant: String? = null) {

    // Runs first, before the client is built and before any theme work.
    CoreClient.debugLogger()

    // A client built from PreviewUtils's builder decides dark mode, given whether the system is
    // currently dark.
    isDarkMode = PreviewUtils.run {
        phoenixClientBuilder.build().isInDarkTheme(isSystemOnDarkMode())
    }

    //  Setting a single ImageLoader for the whole application
    setSingletonImageLoaderFactory { context ->
        ImageLoader.Builder(context)
            .components {
                // Lets the single loader decode SVG sources as well as bitmap formats.
                add(SvgDecoder.Factory())
            }
            .memoryCache {
                // Caps the in-memory cache at a quarter of the memory Coil sizes against for this
                // context.
                MemoryCache.Builder()
                    .maxSizePercent(context, 0.25)
                    .build()
            }
            .crossfade(true)
            .build()
    }

    // Remembered here so the nav controller and drawer survive recomposition and can be handed
    // down to previewContent.
    val composeNavController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Open)
    // Recomposes the preview whenever LocalTheme.gridOn emits a new value.
    val showGrid by LocalTheme.gridOn.collectAsState()
    var currentLocale by remember { mutableStateOf(AALocale.EN_GB) }

    // Until ThemeRegistry emits, the initial value comes from isDarkMode. For example, a dark
    // result at the builder check yields Theme.darkTheme.
    val theme by ThemeRegistry.themeFlow.collectAsState(
        initial = if (isDarkMode)
            Theme.darkTheme else Theme.lightTheme
    )

    // Keyed on the dark flag alone, so only a light-to-dark or dark-to-light switch refreshes the
    // current destination. Other theme emissions do not.
    LaunchedEffect(theme.isDarkMode) {
        composeNavController.refreshCurrentDestination()
    }

    // Keeps the shared flag in step with the theme collected from the flow.
    isDarkMode = theme.isDarkMode

    LaunchedEffect(Unit) {
        currentLocale = currentLocale
    }

    // Descendants read currentLocale through LocalAALocale. A new value recomposes every reader.
    CompositionLocalProvider(LocalAALocale provides currentLocale) {
        PhoenixTheme(theme, false) {
            previewContent(showGrid, composeNavController, drawerState, theme, currentLocale)
        }
    }

}

/**
 * Starts with empty text, so the clear button stays hidden until something is typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun PreviewSearchText() {
    val state = remember { mutableStateOf(TextFieldValue("")) }
    SearchText(state)
}

/**
 * The caller owns textState, so the typed text outlives this composable and can be read or cleared
 * from outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchText(
    textState: MutableState<TextFieldValue>,
    state: DrawerState = rememberDrawerState(DrawerValue.Open)
) {
    var textSize by remember { mutableStateOf(IntSize.Zero) }
    var textOffset by remember { mutableStateOf(Offset.Zero) }
    var isOpen by remember { mutableStateOf(true) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Every edit is written straight into the caller's state. The root position and size are
        // recorded each time the field is laid out.
        TextFieldView(
            value = textState,
            onValueChange = { textState.value = it },
            placeholder = "Search",
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textOffset = coordinates.positionInRoot()
                    textSize = coordinates.size
                }
        )
        // Only non-whitespace text shows the button, so "  " shows none. A click replaces the
        // value with an empty TextFieldValue, which clears the text and resets the selection.
        if (textState.value.text.isNotBlank()) {

            IconButton(
                onClick = { textState.value = TextFieldValue("") },
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                clearIcon()
            }
        }
    }

    if (isOpen) {
        state.isOpen
    }
}
