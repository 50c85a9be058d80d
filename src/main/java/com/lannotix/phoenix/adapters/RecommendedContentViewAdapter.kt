/*
 * Shows recommended sections, each a title, subtitle and row of product cards. setData submits the
 * list to an AsyncListDiffer, whose currentList backs the count and every bind; items match by
 * getUniqueID and count as changed when equals differs. Each bind passes the one shared
 * ProductCardsViewListener down to that section's product cards.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixViewRecommendedContentBinding
import com.lannotix.phoenix.widgets.ProductsData
import com.lannotix.phoenix.widgets.RecommendedContentData

class RecommendedContentViewAdapter : RecyclerView.Adapter<RecommendedContentViewAdapter.RecommendedContentViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendedContentData>() {
            override fun areItemsTheSame(
                oldItem: RecommendedContentData,
                newItem: RecommendedContentData
            ): Boolean {
                return oldItem.getUniqueID() == newItem.getUniqueID()
            }

            override fun areContentsTheSame(
                oldItem: RecommendedContentData,
                newItem: RecommendedContentData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * Being lateinit, setListener must run before the first row binds, or reading it in
     * onBindViewHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ProductCardsViewListener

    override fun onBindViewHolder(holder: RecommendedContentViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.onBind(data, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedContentViewHolder {
        val binding = PhoenixViewRecommendedContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendedContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setData(recommendedContentData: ArrayList<RecommendedContentData>) {
        differ.submitList(recommendedContentData)
    }

    fun setListener(productCardsListener: ProductCardsViewListener) {
        listener = productCardsListener
    }

    inner class RecommendedContentViewHolder(private val binding: PhoenixViewRecommendedContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: RecommendedContentData, listener: ProductCardsViewListener) {
            with(binding) {
                // A null or empty title or subtitle is set to GONE, and a present one is set back
                // to VISIBLE, so recycled rows do not keep a previous item's text or visibility.
                if (!data.title.isNullOrEmpty()) { title.text = data.title; title.visibility = View.VISIBLE } else title.visibility = View.GONE
                if (!data.subTitle.isNullOrEmpty()) { subTitle.text = data.subTitle; subTitle.visibility = View.VISIBLE } else subTitle.visibility = View.GONE

                // The generic part of this cast is not checked; productData must be an ArrayList
                // at runtime or this throws ClassCastException.
                val productsData = data.productData as ArrayList<ProductsData>
                productCards.setList(productsData)
                productCards.setListener(listener)
            }
        }

        /**
         * Delegates to the product cards so a caller holding this holder can trigger their
         * visibility animation.
         */
        fun playAnimation() {
            binding.productCards.shouldPlayAnimationOnVisibility()
        }
    }

}
