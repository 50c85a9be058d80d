/*
 * Shows a full-screen, cancelable tutorial carousel dialog. Once the view exists, it asks the view
 * model for tutorial content in the user's language and observes the result through
 * responseObserver. As a page listener, onPageSelected stores the selected position and reports an
 * analytics event built from the matching entry in carousels. The close and skip buttons both
 * dismiss the dialog.
 */
package com.lannotix.chat.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ResourceObserver
import androidx.lifecycle.Observer
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.databinding.FragmentChatTutorialBinding
import com.lannotix.chat.viewmodel.ChatTutorialViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.pages.ChatTutorialPageView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatTutorialFragment : DialogFragment(), ChatTutorialPageView.ChatTutorialPageListener {
    lateinit var binding: FragmentChatTutorialBinding
    /**
     * Starts at the first page and is overwritten on every page change.
     */
    var currentPosition: Int = INITIAL_PAGE_INDEX

    val preferenceHelper: IPreferenceHelper
        by inject()

    private val viewModel: ChatTutorialViewModel by viewModel()

    /**
     * onPageSelected indexes this list, so each reported position must already have an entry here.
     */
    val carousels: ArrayList<CarouselsData> = arrayListOf()

    val chatAnalytics: ChatAnalytics by inject()

    companion object {
        const val INITIAL_PAGE_INDEX: Int = 0
    }

    /**
     * Makes the window fill the screen on a white background, dismissable by back press or an
     * outside touch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChatTutorialBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPageSelected(position: Int) {
        this.currentPosition = position
        // An id of "Intro" gives the label "tutorial|intro".
        chatAnalytics.trackChatTutorialView("tutorial|${carousels[currentPosition].id.toString().lowercase()}")
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again each time the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lowercases the stored language and uses "en-gb" when none is set.
        viewModel.fetchChatTutorial(
            preferenceHelper.languageOrDefault?.lowercase()
                ?: "en-gb"
        )
        // Uses the view lifecycle so updates stop once the view is destroyed.
        viewModel.chatTutorialResponseImmutableLiveData.observe(viewLifecycleOwner, responseObserver)

        binding.apply {
            chatPageView.binding.closeButton.setOnClickListener { dismiss() }
            val skipButton = chatPageView.binding.skipButton
            skipButton.setOnClickListener {
                // Disabling the button first blocks repeated taps while the dialog closes.
                skipButton.isEnabled = false
                dismiss()
            }
        }
    }

    // Kind 12 fills the carousel from the response and closes the dialog on error.
    private val responseObserver = ResourceObserver(this, 12)
}
