package tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import typography.bodyMediumTextStyle

/** The label style of a button-like control: the medium body text, as the ui floating button styles its label. */
@Composable
fun ThemeRegistry.labelLarge(): TextStyle = bodyMediumTextStyle()
