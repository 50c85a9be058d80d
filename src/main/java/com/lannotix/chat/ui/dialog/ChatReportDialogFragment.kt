/*
 * Shows a full-screen report form in which the user picks a report category and types a
 * description. A tap on the category field opens a lazily built list dialog; picking an item fills
 * the field and stores the matching ReportCategory name. Submit passes that stored name and the
 * description text to the listener set through setListener, then dismisses. The layout binding is
 * created in onCreateView, so the click handlers and category selection depend on it being in
 * place.
 */
package com.lannotix.chat.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.DialogReportMessageBinding
import com.sendbird.android.BaseChannel

/**
 * Full-screen dialog for reporting a message. The listener gets the chosen category's enum name
 * and the text typed in the description field.
 */
class ChatReportDialogFragment : DialogFragment() {
    /**
     * Only one listener is held, and setting it again replaces the previous one.
     */
    private var listener: ((String, String) -> Unit)? = null
    lateinit var binding : DialogReportMessageBinding
    /**
     * Holds a ReportCategory enum name, such as "SPAM", once a category has been picked; until
     * then submit passes this initial value.
     */
    var selectedCategory: String = ""

    /**
     * Returns this fragment so the call can be chained onto construction.
     */
    fun setListener(listener: ((String, String) -> Unit)) : ChatReportDialogFragment {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key still cancels the dialog, but taps outside it are ignored.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout under MaterialTheme, so its views are styled by that theme whatever
        // theme the hosting activity uses.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.MaterialTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = DialogReportMessageBinding.inflate(localInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The dialog window can be null, and the run block is then skipped.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val params: WindowManager.LayoutParams = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            val colorDrawable = ColorDrawable(Color.BLACK)
            // 255 * 0.6 is 153.0, truncated to an alpha of 153.
            colorDrawable.alpha = (255 * 0.6).toInt() // black background at 60% opacity
            setBackgroundDrawable(colorDrawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.formMenuField.setOnClickListenerOnEditText(View.OnClickListener {
            categoriesDialog.show()
        })
        binding.closeButton.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.submitButton.setOnClickListener {
            listener?.invoke(selectedCategory, "${binding.formTextFieldDescription.getText()}")
            this.dismissAllowingStateLoss()
        }
    }

    /**
     * Built on first use, when the field is first tapped; by then the fragment is attached, so
     * requireContext does not throw.
     */
    private val categoriesDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.category)
            .setItems(R.array.report_categories) { _, index -> setSelectedCategory(index) }
            .create()
    }

    private fun setSelectedCategory(index: Int) {
        val categorys = resources.getStringArray(R.array.report_categories)
        val user_report_categories = arrayOf(
            BaseChannel.ReportCategory.HARASSING,
            BaseChannel.ReportCategory.INAPPROPRIATE,
            BaseChannel.ReportCategory.SPAM,
            BaseChannel.ReportCategory.SUSPICIOUS
        )
        // Index positions must match between the string array and the four enums; an index above 3
        // would throw.
        binding.formMenuField.setText(categorys[index])
        selectedCategory = user_report_categories[index].name
    }

    companion object{
        private const val defaultIndex = 0

    }
}
