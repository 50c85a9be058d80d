/*
 * Shows one image in a dialog that fills the screen and has a transparent background, with a close
 * button and cancel-on-outside-touch. The URL travels through fragment arguments under
 * "image_url": newInstance writes it and onCreateView reads it back. onCreateView then chooses a
 * placeholder, a remote avatar load, or an initials drawable, and onStart sizes the window.
 */
package com.lannotix.chat.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.DialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentFullImageOverlayBinding
import com.lannotix.core.utils.getInitialDrawable
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.components.AvatarView
import org.koin.android.ext.android.inject

class ShowFullImageDialogFragment() : DialogFragment() {
    /**
     * Binding For View
     */
    private lateinit var binding: FragmentFullImageOverlayBinding

    /**
     * Stays "" when no arguments bundle exists, which ends in the placeholder branch; if a bundle
     * exists without the key, getString yields null, which also counts as blank.
     */
    private var imageUrl: String? = ""

    private val preferenceHelper: IPreferenceHelper by inject()

    companion object {
        // Keeping the URL in arguments instead of a field lets it survive fragment recreation.
        fun newInstance(imageUrl: String) =
            ShowFullImageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "image_url",
                        imageUrl
                    )
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both the back button and a tap outside the content close the dialog.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFullImageOverlayBinding.inflate(layoutInflater)
        arguments?.let {
            imageUrl = it.getString("image_url")
        }

        binding.closeImageView.setOnClickListener {
            // Dismisses even after the host's state has been saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }

        val path = imageUrl
        val img = binding.coverImageView
        // The blank check must come first so the later branches only see a non-null, non-blank
        // path.
        when {
            (path.isNullOrBlank()) -> img.setImageDrawable(resources.getDrawable(R.drawable.ic_move_placeholder, null))
            (URLUtil.isValidUrl(path)) -> {
                // The last argument is rebuilt from the clock each time the view is created.
                img.setAvatarImage(
                    path,
                    null,
                    AvatarView.ImageShape.CIRCLE,
                    null,
                    System.currentTimeMillis().toString()
                )
            }
            else -> {
                // Any non-blank text that is not a valid URL is drawn as an initials image instead
                // of being loaded.
                img.getInitialDrawable(
                    requireContext(),
                    path,
                    300
                )
            }
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window exists by onStart, so the full-screen size applies here; the transparent
            // background removes the default dialog frame.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
