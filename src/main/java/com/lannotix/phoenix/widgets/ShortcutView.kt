/*
 * Shows a shortcut tile with an icon, a title and a card background, all filled from a
 * ShortcutData value. Both ways in go through setData: the init block builds data from XML
 * attributes, and the Compose helper creates the view inside an AndroidView and applies its data
 * when the view is created, after init has already applied the XML defaults.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewShortcutBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setDrawableFromImageUrl
import com.lannotix.phoenix.extensions.setTextOrHide

class ShortcutView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	val binding: PhoenixViewShortcutBinding =
		PhoenixViewShortcutBinding.inflate(LayoutInflater.from(context), this, true)

	companion object {
		@Composable
		fun Compose(modifier: Modifier = Modifier, data: ShortcutData? = ShortcutData()) {
			AndroidView(
				factory = { context ->
					ShortcutView(context).apply {
						setData(data)
					}
				},
				modifier = modifier
			)
		}
	}

	init {
		tag = "ShortcutView"

		// Declared outside the try so that finally can recycle it even when obtaining or reading
		// the attributes throws.
		var typedArray: TypedArray? = null
		try {

			typedArray = context.theme.obtainStyledAttributes(
				attrs, R.styleable.phoenix_ShortcutView, 0, 0
			)

			// Only the title, title colour, icon URL and background come from XML, and a missing
			// colour gets the same grey that setData uses for null.
			var data = ShortcutData(
				title = typedArray.getString(R.styleable.phoenix_ShortcutView_shortcutTitle),
				titleColor = typedArray.getColor(
					R.styleable.phoenix_ShortcutView_shortcutTitleColor,
					ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
				),
				iconURL = typedArray.getString(R.styleable.phoenix_ShortcutView_shortcutIconUrl),
				background = typedArray.getString(R.styleable.phoenix_ShortcutView_shortcutBg)
			)

			setData(data)

			PhoenixViewHelper.initView(this)
		} catch (exception: Exception) {
			// Setup errors go to the global listener, if one is set, instead of propagating, so
			// the constructor still completes.
			Phoenix.exceptionListener?.invoke(exception)
		} finally {
			typedArray?.recycle()
			refreshView()
		}
	}

	/**
	 * Title, colour, icon and background are reset on every call, with defaults for nulls. Stroke,
	 * radius and elevation change only when they are given, so earlier values survive a null.
	 */
	fun setData(shortcutData: ShortcutData?) {
		binding.shortcutTitle.setTextOrHide(shortcutData?.title)
		binding.shortcutTitle.setTextColor(
			shortcutData?.titleColor ?: ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
		)

		// iconDrawable only chooses the fallback drawable passed along with the URL, and the
		// placeholder circle is used when it is null.
		binding.image.setAvatarImage(
			shortcutData?.iconURL,
			ResourcesCompat.getDrawable(
				resources,
				shortcutData?.iconDrawable ?: R.drawable.phoenix_placeholder_circle,
				null
			)
		)

		shortcutData?.strokeWidth?.let {
			binding.parentCard.strokeWidth = it
		}
		shortcutData?.strokeColor?.let {
			binding.parentCard.setStrokeColor(it)
		}

		shortcutData?.cornerRadius?.let {
			binding.parentCard.radius = it
		}

		shortcutData?.elevation?.let {
			binding.parentCard.elevation = it
		}

		// A null or blank background gives plain white; otherwise it is loaded as an image URL,
		// with white as the fallback.
		if (shortcutData?.background.isNullOrBlank()) {
			binding.shortcutBg.setBackgroundColor(resources.getColor(R.color.phoenix_white, null))
		} else {
			binding.shortcutBg.setDrawableFromImageUrl(
				shortcutData?.background ?: "", R.color.phoenix_white
			)
		}
	}
}
