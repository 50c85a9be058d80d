/*
 * A dialog fragment that builds a generic dialog from a parcelable model passed in its arguments.
 * It shares an activity-scoped view model, and its state and its listener live there.
 * onCreateDialog subscribes to the view model's LiveData streams, then hands the model to
 * configureDialog. Outcome commands go to the listener and close the dialog. The timer follows
 * resume and pause, and the view model is cleared on both dismiss and destroy.
 */
package com.lannotix.dialog.generic.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.lannotix.core.R
import com.lannotix.core.databinding.DialogGenericBinding
import com.lannotix.core.model.GenericDialogModel
import com.lannotix.dialog.generic.command.GenericDialogCommand
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.bumptech.glide.Glide
import timber.log.Timber

class GenericDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so the listener stored in the view model and its state outlive
     * this fragment instance.
     */
    val viewModel: GenericDialogViewModel by activityViewModels()

    private lateinit var viewBinding: DialogGenericBinding

    /**
     * onCreateDialog starts the dialog as non-cancelable, so this runs only after an
     * isDialogCancelable event has set isCancelable to true.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.genericDialogListener?.onGenericDialogCanceled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = DialogGenericBinding.inflate(LayoutInflater.from(context)).apply {
            setViewModel(this@GenericDialog.viewModel)
        }

        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
        builder.setView(viewBinding.root)
        // The activity acts as lifecycle owner, so LiveData bound in the layout updates while the
        // activity is active.
        viewBinding.lifecycleOwner = activity

        isCancelable = false

        // Observers are registered only when arguments hold a model, and all of them use this
        // fragment's lifecycle.
        arguments?.let { bundle ->
            val dialogModel = bundle.getParcelable<GenericDialogModel>(GENERIC_DIALOG_MODEL)
            dialogModel?.also {
                // Each outcome reads the listener at that moment, notifies it if present, then
                // dismisses. Load and cancelable commands arrive on their own streams, so they
                // fall to the else branch here.
                viewModel.command.observe(this) { event ->
                    val command = event?.getContentIfNotHandled()
                    val listener = viewModel.genericDialogListener
                    when (command) {
                        is GenericDialogCommand.OnButtonClicked -> {
                            listener?.onGenericDialogButtonClicked(
                                command.buttonAction,
                                command.buttonActionURL,
                            )
                            dismiss()
                        }
                        is GenericDialogCommand.OnButtonTwoClicked -> {
                            listener?.onGenericDialogButtonTwoClicked(
                                command.buttonAction,
                                command.buttonActionURL,
                            )
                            dismiss()
                        }
                        is GenericDialogCommand.OnCloseButtonClicked -> {
                            listener?.onGenericDialogClosed()
                            dismiss()
                        }
                        is GenericDialogCommand.OnTimerCompleted -> {
                            listener?.onGenericDialogTimerFinished()
                            dismiss()
                        }
                        else -> Unit
                    }
                }
                // The comparison with true turns a null event or null content into false, which
                // keeps the dialog non-cancelable.
                viewModel.isDialogCancelable.observe(this) { event ->
                    isCancelable = event?.getContentIfNotHandled()?.cancelable == true
                }
                viewModel.loadImageFromDrawable.observe(this) { event ->
                    event?.getContentIfNotHandled()?.filename?.let {
                        // Drawables are referenced by their resource name
                        val resId = resources.getIdentifier(it, "drawable", requireContext().packageName)
                        viewBinding.animationView.setImageResource(resId)
                    }
                }
                viewModel.loadImageFromURL.observe(this) { event ->
                    event?.getContentIfNotHandled()?.let { command ->
                        Glide.with(this).load(command.imageURL).into(viewBinding.animationView)
                    }
                }
                viewModel.loadAnimationFromAssets.observe(this) { event ->
                    event?.getContentIfNotHandled()?.filename?.let {
                        // Playback starts right after the asset name is set.
                        viewBinding.animationView.setAnimation(it)
                        viewBinding.animationView.playAnimation()
                    }
                }
                // This runs last, after every observer is attached, so the outputs it produces
                // have receivers.
                viewModel.configureDialog(dialogModel)
            } ?: run {
                // Without a model the fragment dismisses itself and logs an error, but a dialog is
                // still built and returned below.
                dismiss()
                Timber.e("Model cannot be null value.")
            }
        }

        // Applies the pending binding values at once, before the dialog is created from the root
        // view.
        viewBinding.executePendingBindings()
        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearGenericViewModel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing on dismiss as well as on destroy leaves the shared view model empty for the
        // next dialog in the same activity.
        viewModel.clearGenericViewModel()
    }

    override fun onPause() {
        super.onPause()
        // The timer stops while the fragment is not resumed and restarts in onResume.
        viewModel.stopDialogTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startDialogTimer()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // super.show throws IllegalStateException after the manager's state is saved. The fallback
        // commits anyway, and that commit may be lost if the state is later restored.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Fall back to a state-loss tolerant commit when the state is already saved
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        private const val GENERIC_DIALOG_MODEL = "GENERIC_DIALOG_MODEL"

        val simpleName: String = GenericDialog::class.java.simpleName

        /** The tag that the dialog is shown under. */
        val TAG: String get() = simpleName

        @JvmStatic
        fun newInstance(model: GenericDialogModel?): GenericDialog = GenericDialog().apply {
            arguments = Bundle().apply {
                putParcelable(GENERIC_DIALOG_MODEL, model)
            }
        }
    }

    /**
     * Every callback has an empty default body, so a host overrides only the ones it needs. The
     * instance is read from the view model's genericDialogListener.
     */
    abstract class GenericDialogListener {
        open fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {}
        open fun onGenericDialogButtonTwoClicked(buttonAction: String?, buttonActionURL: String?) {}
        open fun onGenericDialogTimerFinished() {}
        open fun onGenericDialogCanceled() {}
        open fun onGenericDialogClosed() {}
    }
}
