package sizing

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry

// The size helpers that the compose singletons call: a token spacing in pixels, a square of that many dp.

fun spacing50Px(tokens: ThemeRegistry): Float = tokens.ref.space.spacing50.px.toFloat()

fun sizeModifier(size: Float, modifier: Modifier): Modifier = modifier.size(size.dp)
