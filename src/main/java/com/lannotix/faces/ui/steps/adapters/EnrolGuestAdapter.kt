/*
 * Shows a list of guest enrolment steps in a RecyclerView, with an optional add-guest button row
 * at the end. Callers pass steps to submitList, which builds a fresh list, appends a step-7 entry
 * only when verified is true, and hands it to an AsyncListDiffer. The differ computes the diff off
 * the main thread and then dispatches updates to this adapter. getItemViewType maps step 7 to view
 * type 1 and every other step to 0, onCreateViewHolder turns those types into the two inner
 * holders, and onBindViewHolder fills them from differ.currentList.
 */
package com.lannotix.faces.ui.steps.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesProfile
import com.lannotix.faces.R
import com.lannotix.faces.databinding.AddGuestButtonItemBinding
import com.lannotix.faces.databinding.ManageGuestItemBinding
import com.lannotix.faces.ui.stepsGuest.EnrolGuestDetailFragment
import app.guest.EnrolGuestClickListener
import chat.ui.callbacks.ClickDispatcher

/**
 * The listener is handed to every guest row on bind and is never called by the adapter itself.
 */
class EnrolGuestAdapter(
    val onItemClickedListener: EnrolGuestDetailFragment.OnUserClicked,

    ) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CurrentStep>() {
            // Relies on CurrentStep's equals; a false result makes the differ rebind that row in
            // place.
            override fun areContentsTheSame(oldItem: CurrentStep, newItem: CurrentStep): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by biometricInfo.faceId, so two steps whose faceId resolves to null
            // on both sides count as the same item.
            override fun areItemsTheSame(oldItem: CurrentStep, newItem: CurrentStep): Boolean {
                return oldItem.facesProfile.biometricInfo?.faceId == newItem.facesProfile.biometricInfo?.faceId
            }
        }
        /**
         * View type for guest rows; the button row uses 1.
         */
        private const val DEFAULT_INT = 0

    }

    /**
     * Holds the list on screen. Count, view type and binding all read its currentList, which
     * changes only after a submitted list has been diffed.
     */
    private val differ: AsyncListDiffer<CurrentStep> = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Step 7 marks the trailing "add guest" button row
        return when (differ.currentList[position].step) {
            // Type 1 is the value onCreateViewHolder turns into AddGuestViewHolder.
            7 -> 1
            else -> DEFAULT_INT
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getOrNull keeps a position outside the current list from throwing; such a holder is left
        // unbound.
        val item = differ.currentList.getOrNull(position)
        if (item == null) return
        // The holder class was already chosen from the view type, so step-7 items reach
        // AddGuestViewHolder and all others reach EnrollGuestViewHolder.
        when (holder) {
            is EnrollGuestViewHolder -> {
                holder.onBind(item, onItemClickedListener)
            }

            is AddGuestViewHolder -> {
                holder.onBind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return when (viewType) {
            DEFAULT_INT -> EnrollGuestViewHolder(
                ManageGuestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // getItemViewType returns only 0 or 1, so this adapter's own types never reach the
            // else branch.
            1 -> AddGuestViewHolder(
                AddGuestButtonItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }


    }

    /**
     * A null list is treated as empty, and verified must be exactly true to get the button row.
     * For example, three steps with verified true give four rows, the last being step 7; with
     * verified null or false, only the three steps remain.
     */
    fun submitList(
        list: List<CurrentStep>?,
        verified: Boolean?
    ) {
        // A new list instance is built on every call because AsyncListDiffer ignores a submission
        // that is the same instance it already holds.
        val result = mutableListOf<CurrentStep>()
        if (list != null) {
            result.addAll(list.toMutableList())
        }
        if (verified == true) {
            // The index equals the current size, so the add appends the button row after all the
            // steps.
            val position = result.size // Get the current size of the list
            val addItemStep = CurrentStep(7, FacesProfile())
            result.add(position, addItemStep)
        }

        differ.submitList(result)
    }


    inner class EnrollGuestViewHolder(private val binding: ManageGuestItemBinding) :
        ViewHolder(binding.root) {


        /**
         * Sets the title, the images and the visibility of registerBtn, circleImageView,
         * facesImage and verifyText by step. Each handled branch sets all four flags, so a
         * recycled row keeps none of them from its previous item.
         */
        @SuppressLint("SetTextI18n")
        fun onBind(
            item: CurrentStep,
            onContactItemClickedListener: EnrolGuestDetailFragment.OnUserClicked,
        ) {

            when (item.step) {
                // Steps 0 and 1 show the full name, the generic account drawable in the round
                // image and the register button.
                0, 1 -> {
                    binding.guestTitle.text =
                        item.facesProfile.personalInfo?.firstName + " " + item.facesProfile.personalInfo?.lastName
                    val drawable = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.faces_account_circle
                    )
                    binding.circleImageView.setImageDrawable(
                        drawable
                    )
                    binding.registerBtn.isVisible = true
                    binding.circleImageView.isVisible = true
                    binding.facesImage.isVisible = false
                    binding.verifyText.isVisible = false

                }
                // Shows a fixed "Guest" title and the live photo bitmap. ImageView clears the
                // image when that bitmap is null.
                2 -> {
                    binding.guestTitle.text = "Guest"
                    binding.circleImageView.setImageBitmap(item.facesProfile.biometricInfo?.livePhotoBitmap)
                    binding.circleImageView.isVisible = true
                    binding.registerBtn.isVisible = true
                    binding.verifyText.isVisible = false
                    binding.facesImage.isVisible = false

                }
                // Shows the name, the to-verify icon and the verify text; the register button and
                // the round image are hidden.
                5 -> {
                    binding.guestTitle.text =
                        item.facesProfile.personalInfo?.firstName + " " + item.facesProfile.personalInfo?.lastName

                    val drawable = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_icon_faces_to_verify
                    )
                    binding.facesImage.setImageDrawable(drawable)
                    binding.facesImage.isVisible = true
                    binding.verifyText.isVisible = true
                    binding.registerBtn.isVisible = false
                    binding.circleImageView.isVisible = false


                }
                // Same layout as step 5, but with the verified icon and no verify text.
                6 -> {
                    binding.guestTitle.text =
                        item.facesProfile.personalInfo?.firstName + " " + item.facesProfile.personalInfo?.lastName
                    val drawable = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_icon_faces_verified
                    )
                    binding.facesImage.setImageDrawable(drawable)
                    binding.facesImage.isVisible = true
                    binding.verifyText.isVisible = false
                    binding.registerBtn.isVisible = false
                    binding.circleImageView.isVisible = false



                }
            }


            // Listeners are replaced on every bind so they hold the item now bound. The root's
            // listener is built with 0 and registerBtn's with 1.
            binding.root.setOnClickListener(

                EnrolGuestClickListener(
                    onContactItemClickedListener,
                    item,
                    0
                )
            )

            binding.registerBtn.setOnClickListener(
                EnrolGuestClickListener(
                    onContactItemClickedListener,
                    item,
                    1
                )
            )
        }
    }

    /**
     * The button row carries no item data, so its onBind takes no arguments.
     */
    inner class AddGuestViewHolder(private val binding: AddGuestButtonItemBinding) :
        ViewHolder(binding.root) {

        fun onBind() {
            // The shared layout holds both buttons. This adapter uses btnCheckIn, and
            // ManageGuestAdapter uses btnCheckStatus.
            binding.btnCheckIn.show()
            binding.btnCheckStatus.hide()
            // ClickDispatcher receives this adapter and the value 10, where ManageGuestAdapter
            // passes 11.
            binding.btnCheckIn.setOnClickListener(
                ClickDispatcher(
                    this@EnrolGuestAdapter,
                    10
                )
            )
        }
    }


}
