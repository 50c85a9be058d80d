/*
 * A base fragment that inflates a data-binding layout, optionally under a theme overlay, and ties
 * an optional back-press callback to the host activity. Once the view exists it sets up the
 * toolbar and writes the screen names into the fragment's arguments. It holds one alert dialog and
 * one progress dialog, which the error, loading, toast and snackbar helpers share. The back
 * callback is added in onAttach, enabled in onViewCreated, disabled in onDestroyView and removed
 * in onDetach. Subclasses supply layoutId and may override the toolbar, screen model, style and
 * permission hooks.
 */
package com.lannotix.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.core.R
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.setToolBar
import com.lannotix.core.utils.toolBar
import com.lannotix.core.utils.tryRun
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView and null before then; showSnackBar checks it before using the root.
     */
    var binding: B? = null
    /**
     * One dialog slot for both error helpers; each dismisses a showing dialog before replacing it,
     * so this fragment shows at most one of these error dialogs at a time.
     */
    var alert: AlertDialog? = null
    /**
     * Created in onCreateView from the current context, and null when there is no context.
     */
    var customProgressDialog: CustomProgressDialog? = null
    /**
     * When a subclass returns non-null, onAttach registers it on the activity dispatcher with the
     * activity as its lifecycle owner.
     */
    open val pressBackCallback: OnBackPressedCallback? = null
    /**
     * A style resource used as a theme overlay for inflation; null inflates with the given
     * inflater unchanged.
     */
    open var customStyleId: Int? = null

    val iPreferenceHelper: IPreferenceHelper by inject()

    abstract val layoutId: Int
    open val toolbarView: Toolbar? get() = null

    /**
     * Default screen names, written into the arguments by onViewCreated unless a subclass
     * overrides them.
     */
    open val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            "others",
            "others",
            "general"
        )

    open fun getBundle(bundle: Bundle?) {}
    open fun putBundle(bundle: Bundle?) {}
    open fun onNewIntent(intent: Intent) {}

    open val storageRequestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Hands this fragment to baseActivity()'s activityResultFragment; onDestroy and onDetach set
     * that back to null.
     */
    fun registerForActivityResult() {
        baseActivity()?.activityResultFragment = this
    }

    open val storagePermissionListener: StoragePermissionListener? = null

    interface StoragePermissionListener {
        fun onGranted()
        fun onDenied()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled before it is added, because onDestroyView and onDetach leave it disabled.
        pressBackCallback?.let {
            it.isEnabled = true
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashlyticsHolder.sendLog("BaseFragment onCreate ${this@BaseFragment.javaClass}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Apply the custom theme to the inflater when a style is set
        val themedInflater = customStyleId?.let {
            // With no activity the result is null and the plain inflater is used, so customStyleId
            // is ignored.
            activity?.let { activity ->
                inflater.cloneInContext(ContextThemeWrapper(activity, it))
            }
        }

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            themedInflater ?: inflater,
            layoutId,
            container,
            false
        )
        // Lets LiveData bound in the layout be observed with this fragment's lifecycle.
        binding?.lifecycleOwner = this
        customProgressDialog = context?.let { CustomProgressDialog(it) }
        return binding?.root
    }

    override fun onDestroy() {
        baseActivity()?.activityResultFragment = null
        super.onDestroy()
    }

    /**
     * Back presses stop reaching the callback while there is no view, and a showing progress
     * dialog is dismissed so it does not outlast the view.
     */
    override fun onDestroyView() {
        pressBackCallback?.isEnabled = false
        if (customProgressDialog?.isShowing == true) customProgressDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Removal pairs with the addCallback in onAttach, so a later attach registers the callback
     * only once.
     */
    override fun onDetach() {
        pressBackCallback?.apply {
            isEnabled = false
            remove()
        }
        baseActivity()?.activityResultFragment = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-enabled because onDestroyView disabled it when this fragment came back from the back
        // stack.
        pressBackCallback?.isEnabled = true
        setUpToolbar(toolbarView)
        updateVisibleScreenArgument(visibleViewArgument)
    }

    fun updateVisibleScreenArgument(visibleScreenModel: VisibleScreenModel) {
        // The screen names go into this fragment's arguments, where BaseActivity's screenshot
        // feedback reads them. The existing bundle is reused so arguments already set are kept.
        tryRun {
            // Fragment.setArguments throws once state is saved, so the write is skipped for a
            // detached or saved fragment.
            takeIf { it.isAdded && !it.isStateSaved }?.apply {
                arguments = (arguments ?: Bundle()).apply {
                    putString("ARG_VISIBLE_VIEW", visibleScreenModel.visibleScreenName)
                    putString("ARG_PRODUCT", visibleScreenModel.productName)
                    putString("ARG_GSHEET", visibleScreenModel.gsheetName)
                }
            }
        }
    }

    open fun setUpToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            setToolBar(it)
            // The navigation click is wired only when toolBar() returns non-null, and it goes
            // through the dispatcher so pressBackCallback can handle it.
            toolBar()?.let { _ ->
                it.setNavigationOnClickListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Both error dialogs call this with an empty string and stop when it returns false; by default
     * that means the fragment is not attached, and overrides can suppress errors.
     */
    open fun showError(message: String): Boolean {
        return isAdded && !isDetached
    }

    fun showErrorMessageDialog(errorMsg: String?) {
        if (!showError("")) {
            return
        }
        alert?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        Timber.d("Error message: ${errorMsg}")
        // A null or empty message falls back to the default connection error text.
        val tmpErrorMsg = if (errorMsg.isNullOrEmpty()) {
            context?.getString(R.string.error_connection_default)
        } else {
            errorMsg
        }
        context?.let { it ->
            alert = AlertDialog.Builder(it, R.style.AlertDialogTheme).apply {
                setMessage(tmpErrorMsg)
                setCancelable(true)
                setPositiveButton(this@BaseFragment.context?.resources?.getString(R.string.button_ok)) { dialog, which ->

                }
            }.create()
            alert?.show()
        }
    }

    fun showLoadingDialog(blockLoader: Boolean = false) {
        if (isAdded && !isDetached) {
            // The check is against false, so a null activity also returns here.
            if (activity?.isFinishing != false) {
                return
            }
            customProgressDialog?.showProgress(blockLoader)
        }
    }

    fun hideLoadingDialog() {
        if (isAdded && !isDetached) {
            if (customProgressDialog?.isShowing == true) customProgressDialog?.dismiss()
        }
    }

    /**
     * runOnUiThread lets callers on background threads use this; nothing is shown without an
     * activity.
     */
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        activity?.run {
            runOnUiThread { Toast.makeText(this, message, duration).show() }
        }
    }

    fun showSnackBar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
        binding?.root?.let {
            Snackbar.make(it, message, duration).show()
        }
    }

    /**
     * Navigates by the action id only when the current destination has that action, so a repeated
     * tap after leaving the screen does nothing.
     */
    fun failSafeNavigation(actionId: Int, args: Bundle? = null) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId, args)
        }
    }

    /**
     * The error dialog with a retry and a cancel button; a response code, when there is one, follows the message
     * (empty message: the default connection error).
     */
    fun showErrorDialogWithRetryAndResponseCode(
        errorCode: Any?,
        message: String?,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit
    ) {
        if (!showError("")) {
            return
        }
        alert?.run { if (isShowing) dismiss() }
        val text = if (message.isNullOrEmpty()) getString(R.string.error_connection_default) else message
        context?.let {
            alert = AlertDialog.Builder(it, R.style.AlertDialogTheme).apply {
                // With message "Timeout" and errorCode 504 the dialog shows "Timeout (504)"; a
                // null code shows the text alone.
                setMessage(if (errorCode == null) text else "$text ($errorCode)")
                // Not cancelable, so the dialog closes only through retry or cancel, and exactly
                // one of the two callbacks runs.
                setCancelable(false)
                setPositiveButton(R.string.button_retry) { _, _ -> onPositiveButtonClicked() }
                setNegativeButton(R.string.cancel) { _, _ -> onNegativeButtonClicked() }
            }.create()
            alert?.show()
        }
    }
}
