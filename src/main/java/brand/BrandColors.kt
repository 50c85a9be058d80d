package brand

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

/** The theme's brand colour (its primary), as the wallet sign-up page outlines and labels its button. */
@Composable
fun ThemeRegistry.brandColor(): Color = sys.colour.primary.color()
