/*
 * A page showing a wallpaper list and a save button. The init block sets the button text from the
 * btnSaveText attribute, using empty text when it is absent, and shows the button. setData then
 * replaces the list, the current wallpaper id, the button text and its visibility, and wires one
 * listener to both the list and the button. Until setData runs, the save button has no click
 * handler.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewChatWallpaperPageBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.ChatWallpaperView

/**
 * The view for the ChatWallpaperPage
 */
class ChatWallpaperPageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * This is inflated and attached in the property initializer, which runs before init, so init can
   * already set the button.
   */
  val binding =
    PhoenixViewChatWallpaperPageBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    tag = "ChatWallpaperPageView"

    var arr: TypedArray? = null
    try {
      arr = context.theme.obtainStyledAttributes(
        attrs, R.styleable.phoenix_ChatWallpaperPageView, defaultValue, defaultValue
      )

      val saveButtonText : String? = arr.getString(
        R.styleable.phoenix_ChatWallpaperPageView_btnSaveText
      ) ?: ""
      setSaveButtonText(saveButtonText?:"")

      // The button starts visible; setData can hide it through the model.
      setSaveButtonVisibility(
        true
      )
      PhoenixViewHelper.instance.initView(this)
    } catch (e: java.lang.Exception) {
      Phoenix.instance.exceptionListener
        ?.invoke(e)
    } finally {
      arr?.recycle()
      refreshView()
    }
  }

  private fun setClickListener(chatWallpaperPageListener: ChatWallpaperPageListener) {
    // The same listener object receives wallpaper item events and save clicks. Each call replaces
    // the earlier save click handler.
    binding.wallpapersView.setListener(chatWallpaperPageListener)
    binding.saveButton.setOnClickListener {
      chatWallpaperPageListener.onSaveButtonClick()
    }
  }

  private fun setSaveButtonText(saveButtonText: String?) {
    binding.saveButton.text = saveButtonText
  }

  private fun setSaveButtonVisibility(buttonVisibility : Boolean) {
    if(buttonVisibility) binding.saveButton.show()
    else binding.saveButton.hide()
  }

  /**
   * The steps run in this order: layout with 2 spacing, then the list, then the current wallpaper
   * id, then the fixed-size flag.
   */
  fun setAdapter(
    list : List<ChatWallpaperView.Model>,
    currentWallpaperId: String?
  ) {
    binding.wallpapersView.run {
      setListLayout(2f)
      setList(list)
      setCurrentWallpaperId(currentWallpaperId)
      setHasFixedSize(true)
    }
  }
  fun setData(model: Model,chatWallpaperPageListener: ChatWallpaperPageListener) {
    // toList passes a new list, so changes the caller makes to the model's list afterwards are not
    // passed along.
    setAdapter(
      list = model.wallpaperList.toList(),
      currentWallpaperId = model.currentWallpaperId
    )
    setSaveButtonText(model.buttonText)
    setSaveButtonVisibility(model.buttonVisibility)
    setClickListener(chatWallpaperPageListener)
  }

  companion object {
    /**
     * Zero is used for both the default style attribute and the default style resource, so no
     * theme or default style supplies values for these attributes.
     */
    const val defaultValue : Int = 0
  }

  /**
   * Holds the full page state that setData applies in one call. Only currentWallpaperId may be
   * null.
   */
  data class Model(
    val wallpaperList : List<ChatWallpaperView.Model>,
    val buttonText : String,
    val buttonVisibility : Boolean,
    val currentWallpaperId: String?
  )
}
