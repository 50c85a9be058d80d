/*
 * Presents the actions of a MoreActionModel in a bottom sheet backed by a
 * CheckInBottomSheetViewModel shared with the activity. newInstance stores the model on the
 * fragment, and setListener stores the events listener. Both must be set before onCreateView,
 * which hands the actions and listener to the adapter. The view model later replaces the adapter's
 * list and can request dismissal, and each dismissal is reported to the listener.
 */
package com.lannotix.postbooking.checkin.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lannotix.core.R
import com.lannotix.core.databinding.DialogMoreActionsBinding
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.postbooking.checkin.CheckInBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CheckInBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(model: MoreActionModel): CheckInBottomSheet {
            return CheckInBottomSheet().apply {
                this.model = model
            }
        }
    }

    val viewModel: CheckInBottomSheetViewModel by activityViewModels()
    var binding: DialogMoreActionsBinding? = null
    private var model: MoreActionModel? = null
    private var listener: MoreActionBottomSheet.MoreActionBottomSheetEvents? = null
    var adapter: CheckInBottomSheetAdapter? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A local copy lets the null check smart-cast the mutable property.
        val model = model

        val localBinding = DialogMoreActionsBinding.inflate(inflater, container, false)
        // Without a model the view is returned bare and adapter and binding stay null, so later
        // action updates are dropped by the safe calls.
        if (model == null) return localBinding.root

        // 1. Create the adapter instance
        val currentAdapter = CheckInBottomSheetAdapter(model.actions, listener)
        adapter = currentAdapter

        // 2. Set the adapter on the local binding
        localBinding.actionsList.adapter = currentAdapter
        localBinding.model = model
        localBinding.closeButton.setOnClickListener {
            dismiss()
        }
        // 3. Keep the binding
        binding = localBinding

        return localBinding.root
    }
    /**
     * Must be called before onCreateView for the adapter to get the listener; a later call only
     * affects onDismissed and events.
     */
    fun setListener(listener: MoreActionBottomSheet.MoreActionBottomSheetEvents?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on each dismissal, whether it comes from the close button, the view model or the
        // user.
        listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the adapter's items through its differ; nothing happens if no adapter was
        // created.
        viewModel.bottomSheetActions.observe(viewLifecycleOwner) { actions ->
            adapter?.differ?.submitList(actions)
        }


        viewModel.dismissBottomSheet.observe(viewLifecycleOwner) { shouldDismiss ->
            if (shouldDismiss) {
                dismiss()
            }
        }
    }

    /**
     * Exposes the same listener given to setListener.
     */
    val events: MoreActionBottomSheet.MoreActionBottomSheetEvents?
        get() = listener
}
