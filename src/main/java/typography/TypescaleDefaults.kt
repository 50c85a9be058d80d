package typography

import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry

// The caption fonts of labels and suggestions.

fun ThemeRegistry.captionTextMediumFont(): Font = sys.typescale.caption_text_medium

object FieldSuggestionLambda {
    fun captionTextFont(tokens: ThemeRegistry): Font = tokens.sys.typescale.caption_text
}

object TypescaleDefaults {
    fun defaultLabelFont(tokens: ThemeRegistry): Font = tokens.sys.typescale.caption_text
}
