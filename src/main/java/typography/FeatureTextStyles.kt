package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.textStyle

/** A feature row's title and description, as the wallet sign-up page lists what the wallet offers. */
@Composable
fun ThemeRegistry.titleStyle(): TextStyle = sys.typescale.heading_4.textStyle()

@Composable
fun ThemeRegistry.titleColor(): Color = sys.colour.content_primary.color()

@Composable
fun ThemeRegistry.descriptionStyle(): TextStyle = sys.typescale.sub_body_text.textStyle()

@Composable
fun ThemeRegistry.descriptionColor(): Color = sys.colour.content_secondary.color()
