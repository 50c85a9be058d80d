package fonts

import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry

// The caption font of field labels and helper texts.

fun captionTextFont(tokens: ThemeRegistry): Font = tokens.sys.typescale.caption_text

/**
 * The font of the typography's sub-heading slot, the body text.
 */
fun subHeadingTextFont(tokens: ThemeRegistry): Font = tokens.sys.typescale.body_text
