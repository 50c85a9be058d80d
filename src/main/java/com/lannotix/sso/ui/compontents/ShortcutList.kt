/*
 * Lays out shortcut entries in a lazy grid. ShortcutList uses one column for a single entry and
 * two columns otherwise, and wraps each entry in a padded, centred column. The Shortcut composable
 * draws each entry as a 54dp-tall box with a themed outline and large rounded corners.
 */
package com.lannotix.sso.ui.compontents

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape
import com.lannotix.sso.ui.LocalSsoNavigation

@Composable
public fun Shortcut(data: Shortcut){
    val navigation = LocalSsoNavigation.current
    // Border and clip use the same large-corner theme shape, so the outline and the clipped
    // content follow one edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .border(
                width = 1.dp,
                color = ThemeRegistry.sys.colour.outline_low.color(),
                shape = ThemeRegistry.sys.shape.corner.large.toShape(),
            )
            .clip(
                shape = ThemeRegistry.sys.shape.corner.large.toShape()
            )
            .clickable {
            },
        contentAlignment = Alignment.CenterStart
    ){
    }
}


@Composable
fun ShortcutList(dataList: List<Shortcut>) {
    LazyVerticalGrid(
        columns = if(dataList.size==1) GridCells.Fixed(1) else GridCells.Fixed(2),
        modifier = Modifier.wrapContentHeight()
    ) {
        items(dataList.size) { index ->
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Shortcut(dataList[index])
            }
        }
    }
}
