package colors

import androidx.compose.ui.graphics.Color
import app.helpers.AppHelpers
import com.lannotix.phoenix.models.ThemeRegistry

// The theme's secondary colour, called both as tokens.getSecondaryColor() and getSecondaryColor(tokens).
val getSecondaryColor: ThemeRegistry.() -> Color = { AppHelpers.getSecondaryColor(this) }
