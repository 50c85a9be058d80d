package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixItemListViewBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.extensions.show


/**
 * Top-level constant, readable across the package without any view instance.
 */
const val DEFAULT_AVATAR_SIZE = .06f

/*
* A presentational component for displaying items in a list format.
* It is commonly used in situations where users need to view and interact with individual entries.
* */
class ItemListView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
  /**
   * The order must match the endAction attribute values, which are read as indices into this enum.
   */
  enum class ActionEnd {
    NONE,
    CHECK,
    LABEL,
    TOGGLE,
    BUTTON,
    TEXT
  }

  /**
   * The order must match the startAction attribute values, which are read as indices into this
   * enum.
   */
  enum class ActionStart {
    NONE,
    AVATAR,
    CHECK_BOX,
    AVATARWITHBADGES
  }

  // Data class to hold tool tip details
  data class Tooltip(
     val header: String,
     var body: String
  )

  // Data class to hold Model data of iist item
  data class Model(
     val id: String,
     var firstLine: String? = null,
     var firstLineTextColor: Int?  = null,
     var firstLineTextSize: Int?  = null,
     var secondLine: String? = null,
     var secondLineTextColor: Int?  = null,
     var secondLineTextSize: Int?  = null,
     var thirdLine: String? = null,
     var thirdLineTextColor: Int?  = null,
     var thirdLineTextSize: Int?  = null,
     var firstLineLabel: String? = null,
     var endActionLineLabel: String? = null,
     var avatarRes: Int? = null,
     var avatarUrl: String? = null,
     var tooltip: Tooltip? = null,
     var showDivider: Boolean? = false,
     var startAction: ActionStart? = null,
     var endAction: ActionEnd? = null,
     var avatarSizePercent: Float? = null
  )

  /* Single entry point for utilizing ItemListView within Composable functions
  * @param model instance of Model data class
  * */
  companion object {
    @Composable
    fun Compose(
       modifier: Modifier = Modifier,
       model: Model,
    ) {
      AndroidView(
         factory = { context ->
          ItemListView(context).apply {
            // AndroidView calls the factory only when the view is created; the update block below
            // reapplies the model when recomposition brings a new one.
            this.model = model
          }
         },
         update = { it.model = model },
         modifier = modifier
      )
    }
  }

  // type of image ie. shape of image
  var avatarShape: AvatarView.ImageShape? = null


  // Properties
  /* Set avatar resource id
  * null value in case no image is needed to be shown.
  * */
  var avatarId: Int? = null
    set(value) {
      field = value
      // 0 is treated as "no resource", matching the default from getResourceId. The avatar's
      // visibility is not changed here.
      if (value != 0 && value != null) {
        this.binding.avatar.setAvatarImage(value, avatarShape)
      }
    }

  /*
  Set percentage to scale the avatar image width.
  * */
  var avatarSizePercent: Float? = null
    set(value) {
      // Null falls back to 0.06f, so after any assignment the field is never null.
      field = value ?: DEFAULT_AVATAR_SIZE
      binding.avatar.setPercentWidth(field!!)
    }

  // set url off the image to be shown
  var avatarUrl: String? = null
    set(value) {
      field = value
      if (value != null) {
        // The URL is shown only when no other start action is chosen. Otherwise it is stored but
        // the avatar stays as the start action left it.
        if (startAction == null || startAction == ActionStart.AVATAR) {
          this.binding.avatar.setAvatarImage(value, avatarShape)
          this.showStartAvatar()
        }
      }
    }

  // set action label to be displayed at the end of the row
  var endActionLabel: String? = null
    set(value) {
      field = value
      // Visibility is only managed here when no other end action is shown. The text is always
      // stored so a later switch to LABEL shows it.
      if (endAction == null || endAction == ActionEnd.NONE || endAction == ActionEnd.LABEL) {
        if (value != null && !value.isBlank()) {
          this.binding.endLabel.show()
        } else {
          this.binding.endLabel.hide()
        }
      }
      this.binding.endLabel.text = value ?: ""
    }

var model : Model? = null
  set(value) {
    // A null model clears every line and label, hides the divider and both action areas, and
    // resets the avatar size to 0.06f.
    field = value
    firstLine = value?.firstLine
    firstLineTextColor = value?.firstLineTextColor
    firstLineTextSize = value?.firstLineTextSize
    secondLine = value?.secondLine
    secondLineTextColor = value?.secondLineTextColor
    secondLineTextSize = value?.secondLineTextSize
    thirdLine = value?.thirdLine
    thirdLineTextColor = value?.thirdLineTextColor
    thirdLineTextSize = value?.thirdLineTextSize
    firstLineLabel = value?.firstLineLabel
    endActionLabel = value?.endActionLineLabel
    // This runs before startAction is reassigned, so its avatar check sees the previous start
    // action.
    avatarUrl = value?.avatarUrl
    avatarId = value?.avatarRes
    showDivider = value?.showDivider
    startAction = value?.startAction
    // endAction is assigned after endActionLabel, so its setter decides end label visibility last.
    endAction = value?.endAction
    avatarSizePercent = value?.avatarSizePercent
  }

  // first line of text to be shown at start of view
  var firstLine: String? = null
    set(value) {
      field = value
      this.binding.firstLine.text = value ?: ""
    }

  // label of first line
  var firstLineLabel: String? = null
    set(value) {
      field = value
      if (value != null && !value.isBlank()) {
        this.binding.firstLineLabel.show()
      } else {
        this.binding.firstLineLabel.hide()
      }
      this.binding.firstLineLabel.text = value ?: ""
    }
  // text color of first line text
  var firstLineTextColor: Int? = null
    set(value) {
      field = value
      if(value!=null) {
        this.binding.firstLine.setTextColor(value)
      }
    }

  // text size of first line text
  var firstLineTextSize: Int? = null
    set(value) {
      field = value
      if(value!=null) {
        // Sizes are interpreted as sp, e.g. 14 becomes 14sp.
        this.binding.firstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.toFloat())
      }
    }

  // second line of text
  var secondLine: String? = null
    set(value) {
      field = value
      // A blank value hides the view but leaves the previous text in place.
      if (value == null || value.isBlank()) {
        this.binding.secondLine.hide()
      } else {
        this.binding.secondLine.text = value
        this.binding.secondLine.show()
      }
    }
  // set an image to be shown at the end of second line
  var secondLineEndView : String? = null
    set(value) {
      field = value
      if(value != null && !value.isBlank()) {
        this.binding.secondLineEndView.setAvatarImage(value, avatarShape)
      }
    }
  // text color of second line text
  var secondLineTextColor: Int? = null
    set(value) {
      field = value
      if(value!=null) {
        this.binding.secondLine.setTextColor(value)
      }
    }

  // text size of second line
  var secondLineTextSize: Int? = null
    set(value) {
      field = value
      if(value!=null) {
        this.binding.secondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.toFloat())
      }
    }
  // set whether to show divider or not
  var showDivider: Boolean? = null
    set(value) {
      field = value
      if (value == true) {
        this.binding.divider.show()
      } else {
        this.binding.divider.hide()
      }
    }

  // set which action to be shown on the far end
  // and set behaviour accordingly
  var endAction: ActionEnd? = null
    set(value) {
      field = value
      // NONE and null both land in the else branch and hide every end view.
      when (value) {
        ActionEnd.CHECK -> showEndCheck()
        ActionEnd.LABEL -> showEndLabel()
        ActionEnd.TOGGLE -> showEndToggle()
        ActionEnd.BUTTON -> showEndButton()
        ActionEnd.TEXT -> showEndText()
        else -> hideEndAction()
      }
    }

  // fun hide all end action
  fun hideEndAction() {
    this.binding.endLabel.hide()
    this.binding.endText.hide()
    this.binding.endCheck.hide()
    this.binding.toggle.hide()
  }

  // hide all start action
  fun hideStartAction() {
    this.binding.avatar.hide()
    this.binding.checkBox.hide()
    hideStartAvatarBadges()
  }

  // hide the badge avatar and constrain the first line as it was inflated
  private fun hideStartAvatarBadges() {
    this.binding.avatarWithBadges.hide()
    val lp = (this.binding.firstLine.layoutParams as LayoutParams)
    lp.startToEnd = firstLineStartToEnd
    this.binding.firstLine.layoutParams = lp
  }

  // set text to first line
  fun setText(text: String?) {
    firstLine = text
  }

  // set third line text
  var thirdLine: String? = null
    set(value) {
      field = value
      if (value == null || value.isBlank()) {
        this.binding.thirdLine.hide()
      } else {
        this.binding.thirdLine.text = value
        this.binding.thirdLine.show()
      }
    }

  // set text color of third line
  var thirdLineTextColor: Int? = null
    set(value) {
      field = value
      if(value!=null) {
        this.binding.thirdLine.setTextColor(value);
      }
    }

  // set text size of third line
  var thirdLineTextSize: Int? = null
    set(value) {
      field = value
      if(value!=null) {
        this.binding.thirdLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.toFloat())
      }
    }

  // set which action to be shown on the start
  // and set behaviour accordingly
  var startAction: ActionStart? = null
    set(value) {
      field = value
      // Every value other than AVATAR, CHECK_BOX and AVATARWITHBADGES, null included, hides all
      // start views.
      when (value) {
        ActionStart.AVATAR -> showStartAvatar()
        ActionStart.CHECK_BOX -> showStartCheckBox()
        ActionStart.AVATARWITHBADGES->showStartAvatarBadges()
        else -> hideStartAction()
      }
    }

  // fun show end button
  fun showEndButton() {
    // This hides all four end views and shows none of them.
    this.binding.endLabel.hide()
    this.binding.endText.hide()
    this.binding.endCheck.hide()
    this.binding.toggle.hide()
  }

  // fun show end check
  fun showEndCheck() {
    this.binding.endLabel.hide()
    this.binding.endText.hide()
    this.binding.endCheck.show()
    this.binding.toggle.hide()
  }

  // fun show end label
  fun showEndLabel() {
    this.binding.endLabel.show()
    this.binding.endText.hide()
    this.binding.endCheck.hide()
    this.binding.toggle.hide()
  }

  // fun show end text
  fun showEndText() {
    this.binding.endLabel.hide()
    this.binding.endText.show()
    this.binding.endCheck.hide()
    this.binding.toggle.hide()
  }

  // fun show end toggle
  fun showEndToggle() {
    this.binding.endLabel.hide()
    this.binding.endText.hide()
    this.binding.endCheck.hide()
    this.binding.toggle.show()
  }

  // fun show start avatar
  fun showStartAvatar() {
    this.binding.avatar.show()
    this.binding.checkBox.hide()
    hideStartAvatarBadges()
  }

  // fun show start avatar with badges
  fun showStartAvatarBadges() {
    this.binding.avatar.hide()
    this.binding.checkBox.hide()
    // The constraint is changed on a copy of the params and assigned back so the layout picks it
    // up.
    val lp = (this.binding.firstLine.layoutParams as LayoutParams)
    lp.startToEnd = this.binding.avatarWithBadges.id
    this.binding.firstLine.layoutParams = lp
    this.binding.avatarWithBadges.show()
  }

  // fun show start check box
  fun showStartCheckBox() {
    this.binding.avatar.hide()
    this.binding.checkBox.show()
    hideStartAvatarBadges()
  }

  // start constraint of the first line as inflated
  private var firstLineStartToEnd: Int = LayoutParams.UNSET

  // view binding of the inflated layout
  val binding: PhoenixItemListViewBinding

  // init block
  init {
    this.tag = "ItemListView"
    val viewHelper = PhoenixViewHelper.instance
    viewHelper.initView(this)
    // The binding must be inflated before any setter below runs, since every setter writes to
    // binding views.
    binding = PhoenixItemListViewBinding
       .inflate(LayoutInflater.from(context), this, true)
    firstLineStartToEnd = (binding.firstLine.layoutParams as LayoutParams).startToEnd
    // try and catch to handle attributes
    var mTypedArray: TypedArray? = null
    try {
      mTypedArray =
         context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.phoenix_ItemList,
            0,
            0
         )
      val actionStart = mTypedArray.getInt(R.styleable.phoenix_ItemList_startAction, -1)
      // The XML value is an index into ActionStart in declaration order, so reordering the enum
      // changes what layouts select. An index past the last entry throws, and the catch skips all
      // remaining attributes.
      startAction = if (actionStart >= 0) ActionStart.values()[actionStart] else ActionStart.NONE

      val endAction = mTypedArray.getInt(R.styleable.phoenix_ItemList_endAction, -1)
      this@ItemListView.endAction =
         if (endAction >= 0) ActionEnd.values()[endAction] else ActionEnd.NONE
      val imageShape = mTypedArray.getInt(R.styleable.phoenix_ItemList_imageShape, -1)
      // The shape is read before avatarUrl and avatarId because both setters pass avatarShape to
      // the avatar view.
      avatarShape =
         if (imageShape >= 0) AvatarView.ImageShape.values()[imageShape] else AvatarView.ImageShape.RECTANGLE
      avatarUrl = mTypedArray.getString(R.styleable.phoenix_ItemList_avatarUrl)
      // A missing drawable yields 0, which the avatarId setter ignores.
      avatarId = mTypedArray.getResourceId(R.styleable.phoenix_ItemList_avatarDrawable, 0)
      // android:text wins. The firstLineLabel attribute is only a fallback here, and it is also
      // applied to the label below.
      firstLine = mTypedArray.getString(R.styleable.phoenix_ItemList_android_text)?:mTypedArray.getString(R.styleable.phoenix_ItemList_firstLineLabel)
      secondLine = mTypedArray.getString(R.styleable.phoenix_ItemList_secondLine)
      thirdLine = mTypedArray.getString(R.styleable.phoenix_ItemList_thirdLine)
      firstLineLabel = mTypedArray.getString(R.styleable.phoenix_ItemList_firstLineLabel)
      endActionLabel = mTypedArray.getString(R.styleable.phoenix_ItemList_endActionLabel)
      // The default of 0.06f matches the avatarSizePercent setter's null fallback, i.e. 6% width.
      avatarSizePercent = mTypedArray.getFloat(R.styleable.phoenix_ItemList_avatarSizePercent,DEFAULT_AVATAR_SIZE)
    } catch (e: Exception) {
      Phoenix.instance.exceptionListener?.invoke(e)
    } finally {
      // Recycling and refreshing run even when parsing fails, so the view is still refreshed with
      // whatever attributes were applied.
      mTypedArray?.recycle()
      this.refreshView()
    }
  }
}
