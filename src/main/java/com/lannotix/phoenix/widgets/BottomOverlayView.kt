package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.StepsListAdapter
import com.lannotix.phoenix.databinding.PhoenixViewBottomOverlayBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.Actions
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * This class represents a view that displays a bottom overlay.
 * It extends CoordinatorLayout and provides a convenient way to create a bottom sheet behavior.
 *
 * @param context The context of the view.
 * @param attrs The attribute set.
 */
class BottomOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout(context, attrs) {
    val binding: PhoenixViewBottomOverlayBinding
    val bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>
    private var listener: BottomOverlayListViewListener? = null

    init {
        binding = PhoenixViewBottomOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.bottomOverlay)
        tag = "BottomOverlayView"
        var ta: TypedArray? = null
        try {
            ta = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_bottom_overlay, 0, 0)
            val actionTitle = ta.getString(R.styleable.phoenix_bottom_overlay_actionTitle)
            val actionImageUrl = ta.getString(R.styleable.phoenix_bottom_overlay_imageUrl)
            setBottomOverlayData(Actions(actionImageUrl = actionImageUrl, actionTitle = actionTitle))
            onBottomSheetBehaviourCallback()
            // The overlay starts hidden; setBottomSheetState(true) expands it.
            setBottomSheetState(false)
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            // The TypedArray is recycled only if it was obtained, and refreshView runs even after
            // a failure.
            ta?.recycle()
            refreshView()
        }
    }

    /**
     * This method is responsible for handling the state changes of the BottomSheetBehavior.
     * It sets a BottomSheetCallback to the bottomSheetBehaviour object and defines the behavior
     * for the onSlide() and onStateChanged() methods.
     *
     * The onSlide() method is triggered while the bottom sheet is being expanded or collapsed.
     * It notifies the listener of the bottom bar state and handles the visibility of the view
     * based on the slideOffset value.
     * If the slideOffset is -1, the view is hidden.
     * If the slideOffset is 0 or greater, the view is shown and its background becomes
     * a black overlay whose alpha grows with the slideOffset.
     *
     * The onStateChanged() method is triggered when the state of the bottom sheet changes.
     * It handles the visibility of the view based on the new state.
     * If the new state is STATE_HIDDEN, the view is hidden.
     */
    fun onBottomSheetBehaviourCallback() {
        bottomSheetBehaviour.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Reports true while the sheet is above its collapsed position. With
                    // peekHeight 0 that means some of the sheet is visible.
                    listener?.checkBottomBarState(slideOffset > 0)
                    when {
                        slideOffset == -1f -> {
                            binding.containerView.hide()
                        }

                        slideOffset >= 0 -> {
                            binding.containerView.show()
                            // Alpha grows linearly up to 140 of 255, so offset 0.5 gives alpha 70
                            // and full expansion gives 140. Offsets between -1 and 0 match neither
                            // branch and leave the view as it was.
                            val newColor = Color.argb((slideOffset * 140).toInt(), 0, 0, 0)
                            binding.containerView.setBackgroundColor(newColor)
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> binding.containerView.hide()
                    }
                }
            }
        )
    }

    /**
     * Handles the touch event on the BottomOverlayView.
     *
     * @param event The MotionEvent representing the touch event.
     * @return true if a touch down hid the expanded bottom sheet, otherwise the result of the superclass.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A touch down reaching this view while expanded hides the sheet and consumes the event.
        // In any other state the touch goes to the superclass.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehaviour.state =
                    BottomSheetBehavior.STATE_HIDDEN
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Sets the data for the bottom overlay view.
     *
     * @param actions The actions data to be displayed in the bottom overlay view.
     * @param verticalSpace The amount of space between list items.
     *                  If null, default space of 6f is used.
     */
    fun setBottomOverlayData(actions: Actions, verticalSpace: Float? = null) {
        binding.topTitle.setTextOrHide(actions.actionTitle)
        // A null URL keeps whatever icon is already set.
        actions.actionImageUrl?.let {
            binding.titleIcon.setAvatarImage(it)
        }
        // A null or empty item list leaves the current menu list untouched.
        if (actions.actionItems?.isNotEmpty() == true) {
            val space = verticalSpace ?: 6f
            binding.menuList.setLayout(false, space, 0F, true)
            binding.menuList.setList(actions.actionItems.filterNotNull())
        }
    }

    /**
     * Sets the state of the bottom sheet.
     *
     * @param show A boolean parameter indicating whether the bottom sheet should be shown.<br> If `true`, the bottom sheet will be expanded; if `false`, it will be hidden.
     */
    fun setBottomSheetState(show: Boolean) {
        val behaviour = BottomSheetBehavior.from(binding.bottomOverlay)
        // Peek height 0 means the collapsed position shows none of the sheet.
        behaviour.peekHeight = 0
        if (show) {
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }

    }

    fun setListener(listener: BottomOverlayListViewListener) {
        this.listener = listener
        (binding.menuList.adapter as StepsListAdapter).setListener(listener)
    }
}
