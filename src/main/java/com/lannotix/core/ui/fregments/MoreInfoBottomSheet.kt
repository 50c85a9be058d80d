/*
 * Shows a bottom sheet with an optional title and description taken from navigation arguments,
 * plus a close button that dismisses it. The views are filled in onViewCreated after the
 * superclass call, and nothing is set when getBinding returns null.
 */
package com.lannotix.core.ui.fregments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lannotix.core.R
import com.lannotix.core.databinding.DialogMoreInfoBinding
import com.lannotix.core.ui.BaseBottomSheetDialogFragment
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.visible

open class MoreInfoBottomSheet : BaseBottomSheetDialogFragment<DialogMoreInfoBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_more_info

    private val args: MoreInfoBottomSheetArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()?.run {
            title.setTextOrHide(args.title)
            // The divider's visibility follows whether the title is set, as judged by isSet.
            divider.visible(args.title.isSet())
            description.setTextOrHide(args.desc)
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
