/*
 * Shows a bottom sheet dialog listing actions from the navigation arguments and forwards action
 * clicks, close taps and dismissal to a callback object. onAttach takes that callback from the
 * host activity's moreActionBottomSheetEvents. onCreateView then parses the arguments, may
 * re-anchor the action list, binds the model and builds the adapter. The adapter keeps the events
 * reference it was given at creation, while the close and dismiss handlers read the field each
 * time they fire.
 */
package com.lannotix.core.ui.fregments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.lannotix.core.R
import com.lannotix.core.databinding.DialogMoreActionsBinding
import com.lannotix.core.ui.baseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class MoreActionBottomSheet : BottomSheetDialogFragment() {

  /**
   * Callback contract in which only onClickAction must be implemented; close and dismissal default
   * to no-ops.
   */
  abstract class MoreActionBottomSheetEvents {
    abstract fun onClickAction(action: ActionModel)
    open fun onCloseAction() {}
    open fun onDismissed() {}
  }

  private var binding: DialogMoreActionsBinding? = null
  private val argsLazy = navArgs<MoreActionBottomSheetArgs>()
  /**
   * onAttach overwrites any value set earlier, and it is null when the host activity or its events
   * are null.
   */
  var events: MoreActionBottomSheetEvents? = null

  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val activity = baseActivity()
    events = activity?.moreActionBottomSheetEvents
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Passes the theme from getTheme so the dialog uses BottomSheetDialogTheme.
    return BottomSheetDialog(requireContext(), theme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogMoreActionsBinding.inflate(inflater, container, false)

    binding?.let {
      // The first read of argsLazy.value parses the arguments and throws if the required model is
      // missing or null.
      val isFromFontBottomSheet = argsLazy.value.fromFontSheet
      val actionsList = it.actionsList
      if (isFromFontBottomSheet) {
        // The font sheet anchors the action list with different constraints.
        val actionListLayoutParams =
          actionsList.layoutParams as ConstraintLayout.LayoutParams
        actionListLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Clearing topToBottom leaves the parent top as the only vertical anchor.
        actionListLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        // Reassigning layoutParams makes the view apply the changed constraints.
        actionsList.layoutParams = actionListLayoutParams
      }
      it.model = argsLazy.value.model
      actionsList.adapter = MoreActionAdapter(argsLazy.value.model.actions, events)
      // Only notifies the callback; the sheet does not dismiss itself here.
      binding?.closeButton?.setOnClickListener { events?.onCloseAction() }
    }
    return binding?.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    events?.onDismissed()
  }

  companion object
}
