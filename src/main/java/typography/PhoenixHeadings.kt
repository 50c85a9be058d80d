package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle

/** A page's third-level heading, as the sign-in pages title their sections. */
val ThemeRegistry.heading3TextStyle: TextStyle
    @Composable get() = sys.typescale.heading_3.textStyle()

@Composable
fun heading3TextStyle(tokens: ThemeRegistry): TextStyle = tokens.heading3TextStyle
