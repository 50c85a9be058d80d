/*
 * Shows ContentsView.Image items as image rows, diffed by AsyncListDiffer. Items are matched by id
 * and rebound when equals reports a change. The fitFullScreen flag from setParam is applied only
 * when a holder is created, so it should be set before rows are first inflated. Each tap passes
 * the bound image to listener.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixItemContentBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.widgets.ContentsView

class ContentsViewAdapter : RecyclerView.Adapter<ContentsViewAdapter.ContentsViewHolder>() {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ContentsView.Image> =
            object : DiffUtil.ItemCallback<ContentsView.Image>() {
                override fun areItemsTheSame(
                    oldItem: ContentsView.Image,
                    newItem: ContentsView.Image
                ): Boolean {
                    // Identity is the id alone. An image that keeps its id but changes its url
                    // counts as the same item with changed contents, so that row is rebound in
                    // place rather than removed and added.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: ContentsView.Image,
                    newItem: ContentsView.Image
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    @JvmField var listener: ContentsViewListener? = null

    private var fitFullScreen: Boolean = false

    inner class ContentsViewHolder(val binding: PhoenixItemContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: ContentsView.Image) {
            with(binding) {
                // Loads the url into the image, using the placeholder resource; the click handler
                // is reset so it reports this row's image.
                pagerImage.loadImage(data.url, R.drawable.phoenix_galmero_episode_image_placeholder, false)
                pagerImage.setOnClickListener {
                    listener?.onContentItemClicked(data)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ContentsViewHolder, position: Int) {
        holder.onBind(differ.currentList.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsViewHolder {
        return ContentsViewHolder(
            PhoenixItemContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).also {
            // Only switches to FIT_XY; when the flag is false, the scale type from the layout
            // stays.
            if (fitFullScreen) {
                it.binding.pagerImage.scaleType = ImageView.ScaleType.FIT_XY
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the current one, so mutating and
     * resubmitting one ArrayList shows no change.
     */
    fun setList(list: ArrayList<ContentsView.Image>) {
        differ.submitList(list)
    }

    fun setListener(contentsViewListener: ContentsViewListener) {
        this.listener = contentsViewListener
    }

    fun setParam(fitFullScreen: Boolean) {
        this.fitFullScreen = fitFullScreen
    }
}
