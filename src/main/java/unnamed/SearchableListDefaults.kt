package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle

// The searchable list page's group headers and page padding, from the theme.

/** A group header's style when none is given: the category title font. */
@Composable
fun defaultTextStyle(tokens: ThemeRegistry): TextStyle = tokens.sys.typescale.heading_3.textStyle()

fun defaultTextColor(tokens: ThemeRegistry): Color = ComposeNodeHelper.titleColor(tokens)

/** The page's side padding in dp. */
fun baseSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px

@Composable
fun VerticalSpacer(height: Int, modifier: Modifier) {
    Spacer(modifier = modifier.height(height.dp))
}
