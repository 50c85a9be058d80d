import com.lannotix.phoenix.models.ThemeRegistry

// The inset after a text field's trailing content, the field's horizontal content spacing.
val ThemeRegistry.trailingSpacing: Int get() = ref.space.spacing40.px
