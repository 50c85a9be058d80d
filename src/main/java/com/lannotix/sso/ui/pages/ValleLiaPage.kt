/*
 * Shows a list of favourite members loaded through SsoViewModel, headed by a count line with an
 * add icon, and lets each entry open a detail page. ValleLiaPage starts fetchFavMembers when it
 * enters composition and collects valleLiaState. It passes the member array to SavedValleLiaList,
 * which emits one ValleLiaItem per member. Every navigation goes through
 * SsoPages.ValleLiaDetail.withMemberDetail, given null from the add icon and the tapped member
 * from a row. The isNetworkError flag in the same state drives NoInternetConnectionDialog.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withMemberDetail
import com.lannotix.sso.ui.LocalSsoStrings
import unnamed.ComposeNodeHelper
import styles.captionTextStyle
import app.phoenix.trace.ComposeHelpers

/**
 * The defaults let the page be called with no arguments; the view model comes from the nearest
 * ViewModelStoreOwner, so recompositions reuse the same instance.
 */
@Composable
fun ValleLiaPage(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() },
) {
    // Each new emission of the state flow recomposes the page, and res can be null, so every read
    // below goes through safe calls.
    val res by model.valleLiaState.collectAsState()
    val strings = LocalSsoStrings.current.favMembersStrings

    // Keyed on Unit, the fetch runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchFavMembers()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.statusBarsPadding(),
                    title = strings.favMembers,
                    startIcon = HeaderView.Action(
                        iconModel = IconView.Model(icon = ComposeNodeHelper.backIcon()),
                        onClick = { controller.popBackStack() }
                    ),
                    elevation = 0.dp
                )
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
            ) {
                // The header is a single lazy item, and the member rows follow it in the same
                // list, so they scroll together.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    item {
                        // ThemeRegistry itself serves as the theme object for colours, text styles
                        // and icons.
                        val theme = ThemeRegistry
                        Spacer(modifier = Modifier.height(8.dp))

                        TextView(
                            text = strings.subTitle,
                            color = ComposeHelpers.getContentSecondaryColor(theme),
                            maxLines = 1,
                            style = textStyle(theme.sys.typescale.sub_body_text),
                            overflow = TextOverflow.Ellipsis
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // An empty list shows the default text, otherwise the member count is filled in
                            val stringAddMembers =
                                if (res?.favouriteMemberResponse?.favoriteMembers?.isEmpty() == true)
                                    // This branch is taken only when the list exists and has no
                                    // entries. When res or its list is null, the comparison with
                                    // true fails, the else branch runs, and the count comes out as
                                    // 0. With three members, every "%s" in addMembers becomes "3".
                                    strings.addMembersDefault
                                else
                                    strings.addMembers.replace("%s", (res?.favouriteMemberResponse?.favoriteMembers?.size ?: 0).toString())

                            TextView(
                                text = stringAddMembers,
                                color = ComposeHelpers.getContentPrimaryColor(theme),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ComposeHelpers.getBodyTextStyle(theme)
                            )

                            // The add icon is the header's only click target, and the count text
                            // beside it does nothing when tapped.
                            IconView(
                                icon = theme.icon.main.content.add_circle_outline,
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                                    .clickable {
                                        // The detail page opens with no member, to add one.
                                        controller.navigate(SsoPages.ValleLiaDetail.withMemberDetail(null))
                                    },
                                colorFilter = ColorFilter.tint(color(theme.sys.colour.content_primary))
                            )
                        }

                        // The divider closes the header, and each member row adds its own divider
                        // below it.
                        DividerView(
                            modifier = Modifier.height(1.dp)
                        )
                    }
                    // A null response or a null list falls back to an empty array, which adds no
                    // rows.
                    SavedValleLiaList(navController = controller, favMembers = res?.favouriteMemberResponse?.favoriteMembers ?: arrayOf())
                }

                // Keying remember on the flag creates a new state only when the model's flag
                // changes. Any write to this state lasts until the flag changes again, and a null
                // res counts as false.
                val errorState = remember(res?.isNetworkError) { mutableStateOf(res?.isNetworkError ?: false) }

                // As the later child of the Box, the dialog is drawn above the list.
                NoInternetConnectionDialog(errorState)
            }
        }
    )
}

/**
 * This is an extension on LazyListScope, not a composable, so it only adds lazy items. Because no
 * key is given, items are identified by their position in the array.
 */
fun LazyListScope.SavedValleLiaList(
    navController: NavHostController,
    favMembers: Array<FavouriteMember>
) {

    items(favMembers) { valleLia ->
        ValleLiaItem(
            controller = navController,
            valleLia = valleLia
        )
    }
}

/**
 * The whole entry is the tap target, and its layout is a name line over a date line, with an edit
 * icon to the right.
 */
@Composable
fun ValleLiaItem(
    controller: NavHostController = rememberNavController(),
    valleLia: FavouriteMember
) {
    val theme = ThemeRegistry

    // clickable comes before padding in the chain, so the 16.dp top padding is inside the tappable
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap anywhere else on the row opens the member's detail page, as the edit icon does.
                controller.navigate(SsoPages.ValleLiaDetail.withMemberDetail(valleLia))
            }
            .padding(top = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // In the Row, the weights 0.8 and 0.1 split the width that is left over in an 8 to 1
            // ratio, giving the name and date most of the row.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .padding(end = 16.dp)
            ) {
                // First and last name are joined with one space, and a long name is cut to one
                // line with an ellipsis.
                TextView(
                    text = "${valleLia.firstName} ${valleLia.lastName}",
                    color = ComposeHelpers.getContentPrimaryColor(theme),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = ComposeHelpers.getBodyTextStyle(theme)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The date of birth is shown only as formatUserDate returns it, on one ellipsized
                // caption line.
                TextView(
                    text = formatUserDate(valleLia.dateOfBirth),
                    color = ComposeHelpers.getContentSecondaryColor(theme),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = captionTextStyle(theme)
                )
            }

            // The icon has its own clickable, which navigates to the same detail page as the row.
            IconView(
                icon = theme.icon.main.editor.mode_edit,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .weight(0.1f)
                    .clickable {
                        // The icon's own clickable takes this tap, so the row's navigation
                        // does not also fire.
                        controller.navigate(SsoPages.ValleLiaDetail.withMemberDetail(valleLia))
                    },
                colorFilter = ColorFilter.tint(color(theme.sys.colour.content_primary))
            )
        }
        // The spacer and divider end every row, including the last one.
        Spacer(modifier = Modifier.height(16.dp))
        DividerView(
            modifier = Modifier.height(1.dp)
        )
    }
}
