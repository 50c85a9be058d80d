package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixViewCardsCarouselItemBinding
import com.lannotix.phoenix.widgets.LabelsView
import com.lannotix.phoenix.widgets.ProductCardItem
import java.util.ArrayList

/**
 * The Data adapter, holds the data to be shown in the list of Product Cards view
 *
 */
class CardsCarouselViewAdapter : RecyclerView.Adapter<CardsCarouselViewAdapter.CardsCarouselViewHolder>() {

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductCardItem>() {
            override fun areItemsTheSame(oldItem: ProductCardItem, newItem: ProductCardItem): Boolean {
                // Identity is the card id. Content equality then decides whether a card with the
                // same id is rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProductCardItem, newItem: ProductCardItem): Boolean =
                oldItem == newItem
        }
    }

    private var horizontalSpace: Float? = null
    private var verticalSpace: Float? = null
    @JvmField var listener: CardsCarouselViewListener? = null
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    private var orientation = LabelsView.ListOrientation.GRID
    /**
     * The default width of 160 is used until setLayoutWidth is called.
     */
    private var layoutWidth = 160

    /**
     * To perform binding of items in the list to the specific viewHolder
     */
    override fun onBindViewHolder(holder: CardsCarouselViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
    }

    /**
     * method to create the viewHolder for the specific viewType
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardsCarouselViewHolder {
        return CardsCarouselViewHolder(
            PhoenixViewCardsCarouselItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        ).apply {
            // Width and label layout are applied only when a holder is created. Call
            // setLayoutWidth and setLabelLayout before submitting a list, because holders that
            // already exist keep their old settings.
            with(binding.productCard) {
                setLayoutWidth(layoutWidth)
                setLabelLayout(orientation, horizontalSpace, verticalSpace)
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Null spacing values are passed through unchanged to each card's setLabelLayout.
     */
    fun setLabelLayout(orientation: LabelsView.ListOrientation, horizontalSpace: Float?, verticalSpace: Float?) {
        this.orientation = orientation
        this.horizontalSpace = horizontalSpace
        this.verticalSpace = verticalSpace
    }
    fun setLayoutWidth(width: Int) {
        this.layoutWidth = width
    }

    /**
     * AsyncListDiffer ignores a resubmitted same ArrayList instance, so modifying it and calling
     * this again does not update the list.
     */
    fun setList(productsData: ArrayList<ProductCardItem>) {
        differ.submitList(productsData)
    }

    fun setListener(cardsCarouselViewListener: CardsCarouselViewListener) {
        this.listener = cardsCarouselViewListener
    }

    /**
     * The ViewHolder class, this is created each item in the list
     * By defining this holder, we can specify the custom view holder we want to use on the list
     *
     */
    inner class CardsCarouselViewHolder(val binding: PhoenixViewCardsCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: ProductCardItem?) {
            with(binding) {
                productCard.setData(data)
                productCard.setOnClickListener { listener?.onCardItemClicked(data) }
            }
        }
    }
}
