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
     * Defaults are evaluated in order, so the default modifier uses size; passing your own
     * modifier drops that size unless it sets one itself.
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

@Composable
fun Icon.IconButtonView(
    size: Dp = DesignTokens.spacing50.dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = "IconView",
    tint: ColorFilter? = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
    placeHolderTint: ColorFilter? = ColorFilter.tint(DesignTokens.sys.colour.container_medium.color()),
    badgeModel: BadgeView.Model? = null,
    onClick: () -> Unit
) {
    // Here the modifier sizes the button and size applies to the icon inside it.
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
    // The modifier goes to the inner IconView, not to the button.
    IconButton(onClick = onClick) {
        // An Icon argument wins over the model's url, and tint is applied only when that argument
        // is given; otherwise the url or drawable renders with no tint. The icon passed on is the
        // model's own, not the argument.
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


@Composable
fun IconView(model: IconView.Model = IconView.Model(tint = ColorFilter.tint(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current))), colorFilter: ColorFilter? = model.colorFilter) {
    with(model) {
        // Arguments are positional and must follow the parameter order of IconView(url, icon,
        // drawableId, placeHolder, size, ...). The model's badge is not passed.
        IconView(
            url, icon, drawableId, placeHolder, size, modifier, contentDescription, colorFilter, placeHolderTint
        )
    }
}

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
    BadgedBox(
        badge = {
            badgeModel?.also {
                // The badge is drawn only when badgeModel is non-null.
                BadgeView(model = badgeModel.copy(modifier = badgeModel.modifier.offset(x = 0.dp, y = 0.dp)))
            }
        }
    ) {
        ImageView(
            modifier, url, drawableId, placeHolder, icon, colorFilter, placeHolderTint, contentDescription = contentDescription
        )
    }
}

@Composable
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
