package shapes

import androidx.compose.ui.graphics.Shape
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.toShape

// The theme's small corner, called both as tokens.smallCornerShape() and smallCornerShape(tokens).
val smallCornerShape: ThemeRegistry.() -> Shape = { sys.shape.corner.small.toShape() }
