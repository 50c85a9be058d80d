package callbacks

import com.lannotix.phoenix.models.ThemeRegistry

// The spacing tokens in pixels, as the QR code page pads its content.

fun spacing20Px(tokens: ThemeRegistry): Float = tokens.ref.space.spacing20.px.toFloat()

fun spacing50Px(tokens: ThemeRegistry): Float = tokens.ref.space.spacing50.px.toFloat()
