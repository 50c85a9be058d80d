package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

/** The container colour of an outlined button: the page's background. */
@Composable
fun ThemeRegistry.buttonContainerColor(): Color = sys.colour.bg_primary.color()
