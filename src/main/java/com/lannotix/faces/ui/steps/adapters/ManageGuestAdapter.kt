/*
 * Shows a list of guest steps in a RecyclerView that always ends with a button row. submitList
 * copies the caller's steps, always appends a step-7 entry and hands the result to an
 * AsyncListDiffer, which diffs off the main thread and then updates this adapter. Step 7 becomes
 * view type 1 and any other step 0; onCreateViewHolder picks the matching inner holder, and
 * onBindViewHolder fills it from differ.currentList. Unlike EnrolGuestAdapter it has no verified
 * flag, and only steps 2, 5 and 6 change a guest row's contents.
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
import com.lannotix.faces.ui.stepsGuest.ManageGuestFragment
import app.guest.ManageGuestClickListener
import chat.ui.callbacks.ClickDispatcher

class ManageGuestAdapter(
    val onItemClickedListener: ManageGuestFragment.OnUserClicked,

    ) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CurrentStep>() {
            override fun areContentsTheSame(oldItem: CurrentStep, newItem: CurrentStep): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CurrentStep, newItem: CurrentStep): Boolean {
                // Matches rows by biometricInfo.faceId, so steps with a null faceId on both sides
                // count as the same item.
                return oldItem.facesProfile.biometricInfo?.faceId == newItem.facesProfile.biometricInfo?.faceId
            }
        }
        private const val DEFAULT_INT = 0

    }

    /**
     * currentList is the only source for count, type and bind, and it changes only once a
     * submitted list has been diffed.
     */
    private val differ: AsyncListDiffer<CurrentStep> = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Step 7 marks the trailing "add guest" button row
        return when (differ.currentList[position].step) {
            7 -> 1
            else -> DEFAULT_INT
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A position outside the current list yields null, and the holder is then left unbound.
        val item = differ.currentList.getOrNull(position)
        if (item == null) return
        when (holder) {
            is ManageGuestViewHolder -> {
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
            // Type 0 comes from any step other than 7.
            DEFAULT_INT -> ManageGuestViewHolder(
                ManageGuestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            1 -> AddGuestViewHolder(
                AddGuestButtonItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }


    }

    /**
     * A null list yields a single row, the button alone. Otherwise the button follows the given
     * steps: two steps give three rows, with step 7 at index 2.
     */
    fun submitList(list: List<CurrentStep>?) {
        // The size is taken before copying and equals the result's size after addAll, so the add
        // appends.
        val position = list?.size ?: 0
        // A fresh list on every call, so the differ never sees the instance it already holds.
        val result:MutableList<CurrentStep> = arrayListOf()
        val addItemStep = CurrentStep(7, FacesProfile())
        if (list != null) {
            result.addAll(list.toMutableList())
        }
        result.add(position,addItemStep)

        differ.submitList(result)
    }


    inner class ManageGuestViewHolder(private val binding: ManageGuestItemBinding) :
        ViewHolder(binding.root) {


        /**
         * Unlike EnrolGuestAdapter, the title shows only the first name. A null first name or
         * personalInfo passes null to setText, which leaves the title empty.
         */
        @SuppressLint("SetTextI18n")
        fun onBind(
            item: CurrentStep,
            onContactItemClickedListener: ManageGuestFragment.OnUserClicked,
        ) {

            when (item.step) {
                // Step 2 shows a fixed "Guest" title with the live photo bitmap and the register
                // button; facesImage is hidden.
                2 -> {
                    binding.guestTitle.text = "Guest"
                    binding.circleImageView.setImageBitmap(item.facesProfile.biometricInfo?.livePhotoBitmap)
                    binding.circleImageView.isVisible = true
                    binding.registerBtn.isVisible = true
                    binding.verifyText.isVisible = true
                    binding.verifyText.isVisible = false
                    binding.facesImage.isVisible = false

                }
                // Shows the to-verify icon and verify text, and hides the register button and the
                // round image.
                5 -> {
                    binding.guestTitle.text = item.facesProfile.personalInfo?.firstName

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
                // Shows the verified icon; the verify text, register button and round image are
                // hidden.
                6 -> {
                    binding.guestTitle.text = item.facesProfile.personalInfo?.firstName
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


            // Listeners are rebuilt on each bind so they hold the current item. The root's
            // listener is built with 0 and registerBtn's with 1.
            binding.root.setOnClickListener(

                ManageGuestClickListener(
                    onContactItemClickedListener,
                    item,
                    0
                )
            )

            binding.registerBtn.setOnClickListener(
                ManageGuestClickListener(
                    onContactItemClickedListener,
                    item,
                    1
                )
            )
        }
    }

    inner class AddGuestViewHolder(private val binding: AddGuestButtonItemBinding) :
        ViewHolder(binding.root) {

        fun onBind() {
            // Uses btnCheckStatus from the shared layout, the reverse of EnrolGuestAdapter's
            // choice.
            binding.btnCheckStatus.show()
            binding.btnCheckIn.hide()
            // ClickDispatcher is built with this adapter and the value 11.
            binding.btnCheckStatus.setOnClickListener(
                ClickDispatcher(
                    this@ManageGuestAdapter,
                    11
                )
            )
        }
    }


}
