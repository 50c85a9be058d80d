/*
 * Provides a base bottom sheet that uses data binding. onCreateView inflates layoutId, through an
 * inflater themed with customStyleId when one is set, makes this fragment the lifecycle owner and
 * creates a progress dialog. A subclass's pressBackCallback is added to the activity's dispatcher
 * on attach, enabled when the view is created, disabled when the view is destroyed and removed on
 * detach. The loading dialog exists only between onCreateView and onDestroyView, and the show and
 * hide methods first check that the fragment is still added.
 */
package com.lannotix.core.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lannotix.core.R
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {
    @get:LayoutRes
    abstract val layoutId: Int
    @get:StyleRes
    open val customStyleId: Int? = null
    /**
     * Set in onCreateView and not cleared afterwards; it is null before the first view is created.
     */
    private var binding: B? = null
    fun getBinding(): B? = binding
    private val preferenceHelper: IPreferenceHelper by inject()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = activity
        val themedInflater =
            customStyleId?.let { if (activity != null) inflater.cloneInContext(ContextThemeWrapper(activity, it)) else null }
        binding = DataBindingUtil.inflate(themedInflater ?: inflater, layoutId, container, false)
        binding?.lifecycleOwner = this
        loadingDialog = context?.let { CustomProgressDialog(it) }
        return binding?.root
    }
    open val pressBackCallback: OnBackPressedCallback? = null
    private var loadingDialog: CustomProgressDialog? = null
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
    fun hideLoadingDialog() {
        if (isAdded && !isDetached && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pressBackCallback?.apply {
            isEnabled = true
            // The activity is the lifecycle owner here, so the callback stays registered until it
            // is removed in onDetach.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), this)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashlyticsHolder.sendLog("BaseBottomSheetDialogFragment onCreate ${this::class.java}")
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses getTheme, so a subclass that overrides it changes the dialog's theme.
        return BottomSheetDialog(requireContext(), theme)
    }
    override fun onDestroyView() {
        pressBackCallback?.isEnabled = false
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
    override fun onDetach() {
        pressBackCallback?.isEnabled = false
        pressBackCallback?.remove()
        super.onDetach()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pressBackCallback?.isEnabled = true
    }
    fun showLoadingDialog(blockLoader: Boolean = false) {
        // The check activity?.isFinishing == false also rejects a null activity, so nothing is
        // shown once the fragment has lost its host.
        if (isAdded && !isDetached && activity?.isFinishing == false)
            loadingDialog?.showProgress(blockLoader)
    }
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(activity, message, duration).show()
    }
}
