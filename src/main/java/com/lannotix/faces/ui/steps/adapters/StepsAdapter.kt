/*
 * Shows a list of Step items in a RecyclerView, choosing one of three layouts per row from the
 * step's expanded and isBlank flags and its position. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the
 * holder's class to its bind method. Each holder swaps between on and off icons and title colours
 * by expanded. The verification holder also shows the QR bitmap and a check-status button that
 * forwards taps to whichever click listeners were passed in.
 */
package com.lannotix.faces.ui.steps.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.addColor
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.invisibile
import com.lannotix.core.utils.show
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.ItemStepCollapsedBinding
import com.lannotix.faces.databinding.ItemStepExpandedBinding
import com.lannotix.faces.databinding.ItemStepExpandedVerificationBinding
import com.lannotix.faces.ui.steps.VerificationStepFragment
import com.lannotix.faces.ui.stepsGuest.VerificationStepGuestFragment
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.icon

/**
 * The list is read by index and never copied here, so flag changes to its Step objects appear only
 * after the caller notifies the adapter.
 */
class StepsAdapter(
    private val listItems: List<Step>,
    val facesViewModel: FacesViewModel? = null,
    private val onItemClickedListener: VerificationStepFragment.OnUserClicked? = null,
    private val onGuestItemClickedListener: VerificationStepGuestFragment.OnUserClicked? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = listItems.size

    // View types: 0 collapsed, 1 expanded, 2 expanded verification (third row), 3 blank
    override fun getItemViewType(position: Int): Int {
        val stepItem = listItems[position]
        // isBlank is checked first, so a blank row is type 3 whatever its expanded flag or
        // position.
        return if (stepItem.isBlank) {
            3
        } else when {
            stepItem.expanded && position == 2 -> 2
            stepItem.expanded -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Blank rows reuse the expanded layout but get their own view type, so RecyclerView
            // pools and recycles their hidden holders apart from real expanded rows.
            1, 3 -> StepExpandedViewHolder(ItemStepExpandedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
            2 -> StepExpandedVerificationViewHolder(ItemStepExpandedVerificationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
            else -> StepCollapsedViewHolder(ItemStepCollapsedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The verification holder is matched first; the expanded and collapsed holders are
        // distinct classes, so the order of the other two does not change which branch runs.
        when (holder) {
            is StepExpandedVerificationViewHolder -> holder.bind(listItems[position], onItemClickedListener, onGuestItemClickedListener)
            is StepExpandedViewHolder -> holder.bind(listItems[position])
            is StepCollapsedViewHolder -> holder.bind(listItems[position])
        }
    }

    /**
     * Declared inner so bind can reach the adapter's facesViewModel and click listeners.
     */
    inner class StepExpandedVerificationViewHolder(
        private val expandedVerificationBinding: ItemStepExpandedVerificationBinding
    ) :
        RecyclerView.ViewHolder(expandedVerificationBinding.root) {
        fun bind(item: Step, onItemClickedListener: VerificationStepFragment.OnUserClicked?,
                 onGuestItemClickedListener: VerificationStepGuestFragment.OnUserClicked?) {
            // Blank rows are made invisible rather than gone, so they still take up their row's
            // space in the list.
            if (item.isBlank) {
                itemView.invisibile()
                return
            }

            val facesViewModel = facesViewModel
            val composeView = expandedVerificationBinding.composeView
            // When there is no view model the button is shown; it is hidden only when the view
            // model reports isFromCheckIn.
            if (facesViewModel != null && facesViewModel.isFromCheckIn) {
                composeView.hide()
            } else {
                composeView.addSingleButton(
                    expandedVerificationBinding.root.resources.getString(R.string.faces_check_status),
                    ButtonView.Styles.SECONDARY, icon.main.navigation.refresh
                ) {
                    // Both listeners are called if both were supplied, each only when non-null.
                    this@StepsAdapter.onItemClickedListener?.onClick()
                    this@StepsAdapter.onGuestItemClickedListener?.onClick()
                }
            }

            val ivImage = expandedVerificationBinding.ivImage
            // Expanded rows use the on icon and black title; others use the off icon and
            // off_color.
            val imageRes = if (item.expanded) {
                item.onIconId
            } else {
                item.offIconId
            }
            ivImage.setImageResource(imageRes)

            val title = expandedVerificationBinding.tvTitle

            // Only null hides the title, so an empty string still leaves the view shown.
            if (item.title == null) {
                title.hide()
            } else {
                title.show()
                title.text = item.title
            }

            val textColor = if (item.expanded) {
                ContextCompat.getColor(itemView.context, R.color.black)
            } else {
                ContextCompat.getColor(itemView.context, R.color.off_color)
            }
            title.setTextColor(textColor)

            val desc = expandedVerificationBinding.tvDesc
            // tvDesc is nullable in the generated binding, meaning the view exists in only some
            // configurations of this layout, so the description is skipped where it is absent.
            if (desc != null) {
                if (item.desc == null) {
                    desc.hide()
                } else {
                    desc.show()
                    desc.text = item.desc
                    // The highlight of the text "Important:" is applied only to the row currently
                    // at position 2, as read from adapterPosition during this bind.
                    if (adapterPosition == 2) {
                        desc.addColor("Important:", R.color.color_DC3224, true)
                    }
                }
            }

            // ivQr is likewise nullable in the binding, so the bitmap is set only where the layout
            // has a QR view.
            expandedVerificationBinding.ivQr?.setImageBitmap(item.qrUrl)
        }
    }

    /**
     * Binds both expanded steps and blank placeholder rows, adding the example image the
     * verification holder lacks.
     */
    class StepExpandedViewHolder(
        private val expandedBinding: ItemStepExpandedBinding
    ) :
        RecyclerView.ViewHolder(expandedBinding.root) {
        fun bind(item: Step) {
            if (item.isBlank) {
                itemView.invisibile()
                return
            }

            val exampleImage = expandedBinding.ivExample
            // Example image and description are shown only when both the view exists in this
            // layout and the Step supplies a value.
            if (exampleImage != null) {
                if (item.exampleImageId == null) {
                    exampleImage.hide()
                } else {
                    exampleImage.show()
                    exampleImage.setImageResource(item.exampleImageId)
                }
            }

            val ivImage = expandedBinding.ivImage
            val imageRes = if (item.expanded) {
                item.onIconId
            } else {
                item.offIconId
            }
            ivImage.setImageResource(imageRes)

            val title = expandedBinding.tvTitle
            if (item.title == null) {
                title.hide()
            } else {
                title.show()
                title.text = item.title
            }
            // The title colour follows expanded even in this holder, because blank rows (view type
            // 3) reach it without being expanded.
            val textColor = if (item.expanded) {
                ContextCompat.getColor(itemView.context, R.color.black)
            } else {
                ContextCompat.getColor(itemView.context, R.color.off_color)
            }
            title.setTextColor(textColor)

            val desc = expandedBinding.tvDesc
            if (desc != null) {
                if (item.desc == null) {
                    desc.hide()
                } else {
                    desc.show()
                    desc.text = item.desc
                    if (adapterPosition == 2) {
                        desc.addColor("Important:", R.color.color_DC3224, true)
                    }
                }
            }
        }
    }

    /**
     * Used for every non-blank step that is not expanded, showing only the icon, the title and a
     * done marker.
     */
    class StepCollapsedViewHolder(
        private val collapsedBinding: ItemStepCollapsedBinding
    ) :
        RecyclerView.ViewHolder(collapsedBinding.root) {
        fun bind(item: Step) {
            if (item.isBlank) {
                itemView.invisibile()
                return
            }

            // The done marker is shown or hidden on each bind, so a recycled holder never keeps
            // the previous row's state.
            collapsedBinding.ivDone?.let {
                if (item.done) {
                    it.show()
                } else {
                    it.hide()
                }
            }
            val ivImage = collapsedBinding.ivImage
            val imageRes = if (item.expanded) {
                item.onIconId
            } else {
                item.offIconId
            }
            ivImage.setImageResource(imageRes)

            val title = collapsedBinding.tvTitle
            if (item.title == null) {
                title.hide()
            } else {
                title.show()
                title.text = item.title
            }
            val textColor = if (item.expanded) {
                ContextCompat.getColor(itemView.context, R.color.black)
            } else {
                ContextCompat.getColor(itemView.context, R.color.off_color)
            }
            title.setTextColor(textColor)
        }
    }
}
