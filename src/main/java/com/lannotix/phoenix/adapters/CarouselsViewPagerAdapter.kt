/*
 * Adapts a list of CarouselsData into carousel pages, each showing an image with an optional
 * caption, description and label list. Layout options are stored first through
 * setDescriptionPosition and setLabelandImageLayout, then read once per page view in onCreateVH,
 * so they shape only views created after they are set. setList hands the list to an
 * AsyncListDiffer, and getCount and onBindVH read its currentList. bind then fills one page from
 * one item, showing or hiding each text part and converting each dp margin to pixels. A click on
 * the image reports the bound item to the listener.
 */
package com.lannotix.phoenix.adapters

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixItemCarouselsBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.setHeight
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.setSizePx
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.widgets.CarouselsView
import com.lannotix.phoenix.widgets.CarouselsViewPagerAdapterListener
import com.lannotix.phoenix.widgets.LabelsView

class CarouselsViewPagerAdapter: IndicatorViewPagerAdapter() {

    companion object{
        /**
         * Two items count as the same page when their ids match, and their contents are unchanged
         * only when the whole objects are equal by equals.
         */
        val DIFF_CALLBACK  = object : DiffUtil.ItemCallback<CarouselsData>() {
            override fun areItemsTheSame(oldItem: CarouselsData, newItem: CarouselsData): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CarouselsData, newItem: CarouselsData): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Read when the image is clicked, not when the page is bound, so a listener set later still
     * gets clicks on pages already shown.
     */
    @JvmField var listener: CarouselsViewPagerAdapterListener? = null
     private var horizontalSpace: Float? = null
     private var verticalSpace: Float? = null
     /**
      * When non-empty, this is applied as the image's ConstraintLayout dimensionRatio in
      * onCreateVH.
      */
     private var dimensionRatio: String? = null
     private var overlay: Drawable? = null
     private var descriptionPosition: CarouselsView.DescriptionPosition = CarouselsView.DescriptionPosition.BELOW
     private var listOrientation: LabelsView.ListOrientation = LabelsView.ListOrientation.GRID

    /**
     * submitList diffs off the main thread, so currentList, and with it getCount, changes only
     * once the result has been posted back.
     */
    val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    override fun getCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PhoenixItemCarouselsBinding.inflate(layoutInflater, parent, false)
        // BELOW keeps the constraints from the inflated layout; only ABOVE rewires them.
        if (descriptionPosition == CarouselsView.DescriptionPosition.ABOVE) {
            // Stack labels, caption and description upwards from the image bottom
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root as ConstraintLayout)
            constraintSet.connect(binding.labels.id,ConstraintSet.BOTTOM,binding.pagerDescription.id,ConstraintSet.TOP)
            constraintSet.connect(binding.pagerDescription.id,ConstraintSet.BOTTOM,binding.pagerLabel.id,ConstraintSet.TOP)
            constraintSet.connect(binding.pagerLabel.id,ConstraintSet.BOTTOM,binding.pagerImage.id,ConstraintSet.BOTTOM)
            // Dropping the top links leaves each view anchored only by its bottom, so the chain
            // grows upward from the image.
            constraintSet.clear(binding.labels.id, ConstraintSet.TOP)
            constraintSet.clear(binding.pagerDescription.id, ConstraintSet.TOP)
            constraintSet.clear(binding.pagerLabel.id, ConstraintSet.TOP)
            constraintSet.applyTo(binding.root as ConstraintLayout)
        }
        // The orientation and spacing are fixed per page view here, so a later
        // setLabelandImageLayout call does not reach pages already created.
        binding.labels.setLabelLayout(listOrientation,horizontalSpace,verticalSpace)
        // Zero height lets the ratio derive the height from the width; for example "16:9" on a 320
        // px wide image gives 180 px.
        if(!dimensionRatio.isNullOrEmpty()){
            val layoutParams = binding.pagerImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = dimensionRatio
            binding.pagerImage.layoutParams = layoutParams
            binding.pagerImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.pagerImage.setHeight(0)
        }
        overlay?.let { binding.pagerImage.foreground  = it }
        return InfiniteRecyclerViewHolder(binding)
    }

    override fun onBindVH(
        holder: ViewHolder,
        position: Int
    ) {
        (holder as InfiniteRecyclerViewHolder).bind(differ.currentList[position])
    }


    fun setDescriptionPosition(position: CarouselsView.DescriptionPosition){
        this.descriptionPosition = position
    }

    /**
     * A null orientation keeps the current one, while a null spacing, ratio or overlay clears the
     * value stored before.
     */
    fun setLabelandImageLayout(orientation : LabelsView.ListOrientation?=null,horizontalSpace : Float?=null, verticalSpace : Float?=null,dimensioRatio : String?=null,overlay : Drawable?=null) {
        if (orientation != null) { listOrientation = orientation }
        this.horizontalSpace = horizontalSpace
        this.verticalSpace   = verticalSpace
        this.dimensionRatio  = dimensioRatio
        this.overlay         = overlay
    }

    /**
     * Passing the same list instance again is ignored by AsyncListDiffer, so changes must come in
     * a new list.
     */
    fun setList(originalList: List<CarouselsData>) {
        differ.submitList(originalList)
    }

    fun setListener(carouselsViewPagerAdapterListener: CarouselsViewPagerAdapterListener) {
        this.listener = carouselsViewPagerAdapterListener
    }


    inner class InfiniteRecyclerViewHolder(val binding: PhoenixItemCarouselsBinding) :
        ViewHolder(binding) {

        /**
         * Page views are reused, so each part is both shown and hidden here so that a previous
         * item's text or labels do not remain.
         */
        fun bind(carouselsData: CarouselsData) {

            // The caption is written into pagerDescription, and the description further down into
            // pagerLabel.
            if (!carouselsData.caption.isNullOrEmpty()) {
                binding.pagerDescription.isVisible = true
                binding.pagerDescription.text = carouselsData.caption
                // Text size is taken as raw pixels, not sp.
                carouselsData.captionTextSize?.let { binding.pagerDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
                carouselsData.captionTextColor?.let { binding.pagerDescription.setTextColor(it.toInt()) }
                carouselsData.captionTypeFace?.let { binding.pagerDescription.setTypeface(null,it.toInt()) }
                carouselsData.captionGravity?.let { binding.pagerDescription.gravity = it.toInt() }
                // A missing margin counts as 0 dp, so it resets any margin left over from a reused
                // view.
                val left = binding.pagerDescription.convertDpToPixel(carouselsData.captionLeftMargin ?: 0.0f).toInt()
                val top = binding.pagerDescription.convertDpToPixel(carouselsData.captionTopMargin ?: 0.0f).toInt()
                val right = binding.pagerDescription.convertDpToPixel(carouselsData.captionRightMargin ?: 0.0f).toInt()
                val bottom = binding.pagerDescription.convertDpToPixel(carouselsData.captionBottomMargin ?: 0.0f).toInt()
                binding.pagerDescription.setMargin(left,top,right,bottom)
            }else{
                binding.pagerDescription.isVisible = false
            }


            if(!carouselsData.description.isNullOrEmpty()){
                binding.pagerLabel.isVisible = true
                binding.pagerLabel.text = carouselsData.description
                carouselsData.descriptionTextSize?.let { binding.pagerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
                carouselsData.descriptionTextColor?.let { binding.pagerLabel.setTextColor(it.toInt()) }
                carouselsData.descriptionTypeFace?.let { binding.pagerLabel.setTypeface(null,it.toInt()) }
                carouselsData.descriptionGravity?.let { binding.pagerLabel.gravity = it.toInt() }
                val left = binding.pagerLabel.convertDpToPixel(carouselsData.descriptionLeftMargin ?: 0.0f).toInt()
                val top = binding.pagerLabel.convertDpToPixel(carouselsData.descriptionTopMargin ?: 0.0f).toInt()
                val right = binding.pagerLabel.convertDpToPixel(carouselsData.descriptionRightMargin ?: 0.0f).toInt()
                val bottom = binding.pagerLabel.convertDpToPixel(carouselsData.descriptionBottomMargin ?: 0.0f).toInt()
                binding.pagerLabel.setMargin(left,top,right,bottom)
            }else{
                binding.pagerLabel.isVisible = false
            }

            binding.pagerImage.apply {
                val left = binding.pagerImage.convertDpToPixel(carouselsData.imageLeftMargin ?: 0.0f).toInt()
                val top = binding.pagerImage.convertDpToPixel(carouselsData.imageTopMargin ?: 0.0f).toInt()
                val right = binding.pagerImage.convertDpToPixel(carouselsData.imageRightMargin ?: 0.0f).toInt()
                val bottom = binding.pagerImage.convertDpToPixel(carouselsData.imageBottomMargin ?: 0.0f).toInt()
                binding.pagerImage.setMargin(left,top,right,bottom)

                // The size is applied only when both values are present; otherwise the image keeps
                // whatever size it already has.
                if (carouselsData.imageWidth != null && carouselsData.imageHeight != null) {
                    this.setSizePx(carouselsData.imageWidth.toInt(), carouselsData.imageHeight.toInt())
                }
            }
            // With no URL the placeholder is set directly; with one, loadImage gets the same
            // placeholder.
            if (carouselsData.imageUrl == null) {
                binding.pagerImage.setImageResource(R.drawable.phoenix_galmero_banner_placeholder)
            }
            carouselsData.imageUrl?.let {
                binding.pagerImage.loadImage(
                    it,
                    R.drawable.phoenix_galmero_banner_placeholder,
                    false
                )
            }
            // Set again on every bind so that the click reports the item now bound to this view.
            binding.pagerImage.setOnClickListener {
                listener?.onItemClicked(carouselsData)
            }
            if(!carouselsData.labels.isNullOrEmpty()){
                binding.labels.isVisible = true
                binding.labels.setList(carouselsData.labels)
                val left = binding.labels.convertDpToPixel(carouselsData.labelLeftMargin ?: 0.0f).toInt()
                val top = binding.labels.convertDpToPixel(carouselsData.labelTopMargin ?: 0.0f).toInt()
                val right = binding.labels.convertDpToPixel(carouselsData.labelRightMargin ?: 0.0f).toInt()
                val bottom = binding.labels.convertDpToPixel(carouselsData.labelBottomMargin ?: 0.0f).toInt()
                binding.labels.setMargin(left,top,right,bottom)
            }else{
                // An empty label list clears the labels, but leaves their visibility and margins
                // unchanged.
                binding.labels.setList(emptyList())
            }
        }
    }

}
