package com.lannotix.phoenix.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewToolbarBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.px
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show

/**
 * Components on this toolbar are
 * 1. back button.
 * 1. close button.
 * 1. menu option.
 * 1. title.
 * 1. subtitle.
 *
 * The close button, the menu option and the title position can be set via XML.
 *
 * @constructor
 * @param context Context instance
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a resource identifier of a default
 *      tag for this view. You can pass 0 to skip using the default value.
 */
class ToolbarView : Toolbar {

	/**
	 * Stays nullable, so every accessor below quietly does nothing when the binding is absent.
	 */
	@get:JvmName("bindingOrNull")
	var binding : PhoenixViewToolbarBinding? = null
		private set

	enum class TitlePosition { START, CENTER, END }

	private var showCloseButton = false
	private var showMenuOption = true
	private var titlePos = TitlePosition.CENTER

	var titlePosition : TitlePosition
		get() = titlePos
		@JvmName("applyTitlePosition") set(value) {
			titlePos = value
			setTitlePosition(value)
		}
	private var titleValue : CharSequence? = null
	private var subtitleValue : CharSequence? = null

	@JvmOverloads
	constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
			super(context, attrs, defStyleAttr) {
		binding = PhoenixViewToolbarBinding.inflate(LayoutInflater.from(context), this, true)
		setTag("ToolbarView")

		attrs?.let {

			try {
				// The XML values arrive as raw strings. Any parse failure skips the remaining
				// attributes, and the catch reports it.
				val elevation = "http://schemas.android.com/apk/res-auto"
				val androidNs = "http://schemas.android.com/apk/res/android"

				// A value such as "4dip" has "dip" stripped before the number is converted.
				val elv = it.getAttributeValue(elevation, "elevation")

				elv?.let { elvValue ->
					binding?.toolbarView?.elevation = elvValue.replace("dip", "").px().toFloat()
				}
				// This expects "@" followed by a numeric colour resource id. A literal like
				// "#FF0000" fails toInt.
				val bg = it.getAttributeValue(androidNs, "background")

				bg?.let { bgValue ->
					binding?.toolbarView?.setBackgroundColor(ContextCompat.getColor(context,
							bgValue.replace("@", "").toInt()))
				}

			} catch (t: Throwable) {
				Phoenix.exceptionListener?.invoke(t)
			}
		}

		context.theme.obtainStyledAttributes(
				attrs, R.styleable.phoenix_ToolbarView, 0, 0).apply {
			try {
				showCloseButton = getBoolean(R.styleable.phoenix_ToolbarView_showCloseButton, false)
				// This defaults to false, not to the field's true, so without the attribute the
				// menu is hidden.
				showMenuOption = getBoolean(R.styleable.phoenix_ToolbarView_showMenuOption, false)
				// -1 means the attribute is unset. Other values index TitlePosition by ordinal, so
				// the XML enum must follow START, CENTER, END.
				val index = getInt(R.styleable.phoenix_ToolbarView_titlePosition, -1)
				titlePos = if (index >= 0) TitlePosition.values()[index] else TitlePosition.CENTER

			} catch (t: Throwable) {
				// An out-of-range index lands here and leaves titlePos as CENTER.
				Phoenix.exceptionListener?.invoke(t)
			} finally {
				recycle()
			}
		}
		title = titleValue
		subtitle = subtitleValue
		setTitlePosition(titlePos)

		// Close mode takes precedence: with both flags set the close button stays visible
		// and the menu option is hidden.
		if (showCloseButton)
			showCloseButton()
		else
			showBackButton()

		if (showMenuOption && !showCloseButton)
			showMenuOption()
		else
			hideMenuOption()

		refreshView(this)
	}

	fun getBinding(): PhoenixViewToolbarBinding? {
		return binding
	}

	/**
	 * @return the title displayed in Toolbar, returns null if the view is not inflated.
	 */
	override fun getTitle(): CharSequence? = binding?.toolbarTitle?.text

	fun hideBackButton() {
		binding?.backButton?.hide()
	}

	fun hideMenuOption() {
		binding?.menuOption?.hide()
	}

	fun hideSubTitle() {
		binding?.toolbarSubTitle?.hide()
	}

	/**
	 * Define the OnClickListener for Menu Option
	 *
	 * @param listener Listener defined by you for menu option
	 */
	fun setMenuOptionClickedListener(listener : OnClickListener?) {
		binding?.menuOption?.setOnClickListener(listener)
	}

	/**
	 * Set the icon of the Menu Option
	 *
	 * @param icon Resource id of the icon to use
	 */
	fun setMenuOptionResource(@DrawableRes icon : Int) {
		binding?.menuOption?.setImageResource(icon)
	}

	/**
	 * Define the OnClickListener for the back and close buttons.
	 *
	 * @param listener Listener defined by you for the back and close buttons.
	 */
	override fun setNavigationOnClickListener(listener : OnClickListener?) {
		// Both buttons share one listener, since only one of them is meant to be shown.
		binding?.backButton?.setOnClickListener(listener)
		binding?.closeButton?.setOnClickListener(listener)
	}

	/**
	 * Update the subtitle.
	 *
	 * @param title String that is displayed as the subtitle.
	 */
	override fun setSubtitle(title : CharSequence?) {
		subtitleValue = title
		binding?.toolbarSubTitle?.text = title
	}

	/**
	 * Update the title.
	 *
	 * @param title String that is displayed as the title.
	 */
	override fun setTitle(title : CharSequence?) {
		titleValue = title
		binding?.toolbarTitle?.text = title
	}

	fun setTitlePosition(position : TitlePosition) {
		binding?.apply {
			when (position) {
				TitlePosition.CENTER -> {
					toolbarTitle.gravity = Gravity.CENTER
					toolbarSubTitle.gravity = Gravity.CENTER
				}
				TitlePosition.START -> {
					toolbarTitle.gravity = Gravity.START
					toolbarSubTitle.gravity = Gravity.START
				}
				TitlePosition.END -> {
					toolbarTitle.gravity = Gravity.END
					toolbarSubTitle.gravity = Gravity.END

				}
			}
		}
	}

	fun showBackButton() {
		binding?.apply {
			closeButton.hide()
			backButton.show()
		}
	}

	/**
	 * Close mode also hides the menu option.
	 */
	fun showCloseButton() {
		binding?.apply {
			closeButton.show()
			backButton.hide()
			menuOption.hide()
		}
	}

	/**
	 * Hides the close button but leaves the back button as it is.
	 */
	fun showMenuOption() {
		binding?.apply {
			menuOption?.show()
			closeButton?.hide()
		}
	}

	fun showSubTitle() {
		binding?.toolbarSubTitle?.show()
	}
}
