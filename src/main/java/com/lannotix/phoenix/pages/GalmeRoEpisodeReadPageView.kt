/*
 * A ConstraintLayout that shows one episode's images at a time from a list of episodes, with
 * previous and next buttons that step through the list. setData stores the list, reversed if
 * asked, and shows the requested episode through showEpisode, which is the only place currentIndex
 * changes. showEpisode checks the index, pushes that episode's images into the content view,
 * reports the episode id to the listener and updates both buttons. Any exception thrown while
 * reading attributes or wiring up the view goes to Phoenix.exceptionListener, and the finally
 * block always recycles the attributes and refreshes the view.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ContentsViewListener
import com.lannotix.phoenix.databinding.PhoenixViewGalmeRoEpisodeReadPageBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.widgets.ContentsView

class GalmeRoEpisodeReadPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Model(
        val id: String? = null,
        val episodeDataList: List<EpisodeData>? = null,
        val likeCount: String? = null,
    )

    data class EpisodeData(
        val id: String?,
        val images: ArrayList<ContentsView.Image>?
    )

    val binding = PhoenixViewGalmeRoEpisodeReadPageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setData receives a non-null list, and showEpisode returns early while it is
     * null, so button clicks do nothing before then.
     */
    private var episodes: List<EpisodeData>? = null
    /**
     * -1 means no episode shown yet; showEpisode only ever stores an in-range index here, but
     * since the field is public, writing it directly changes which episode the buttons step to.
     */
    var currentIndex = -1

    private var listener: GalmeRoEpisodeReadPageListener? = null

    val contentView: View
        get() = binding.episodeContent.getContentView()

    val bottomBarView : View
        get() = binding.bottomBar

    init {
        tag = "GalmeRoEpisodeReadPageView"
        var attributes: TypedArray? = null
        try {
            attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_GalmeRoEpisodeReadPageView, 0, 0)

            val value = attributes.getString(R.styleable.phoenix_GalmeRoEpisodeReadPageView_likeCount)
            binding.favCount.text = value

            binding.episodeContent.setItemSpacingAndFitXY(0f, 0f, true)

            // The buttons step from currentIndex, and showEpisode ignores targets out of range, so
            // pressing previous at index 0 asks for -1 and nothing changes.
            binding.prevEpisode.setOnClickListener { showEpisode(currentIndex - 1) }
            binding.nextEpisode.setOnClickListener { showEpisode(currentIndex + 1) }

            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            attributes?.recycle()
            refreshView(this)
        }
    }

    fun setContentsViewListener(contentsViewListener: ContentsViewListener) {
        binding.episodeContent.setListener(contentsViewListener)
    }

    /**
     * currentIndex is given in the order of data.episodeDataList; for example, with 5 episodes,
     * index 1 and isReversed true, showEpisode receives 5 - 1 - 1 = 3, the same episode. A null
     * list leaves the earlier episodes and index in place while the like count is still applied.
     */
    fun setData(data: Model, currentIndex: Int, isReversed: Boolean) {
        if (data.episodeDataList != null) {
            if (isReversed) {
                // the index refers to the original order, so mirror it for the reversed list
                this.episodes = data.episodeDataList.reversed()
                showEpisode(data.episodeDataList.size - currentIndex - 1)
            }
            else {
                this.episodes = data.episodeDataList
                showEpisode(currentIndex)
            }
        }

        val likeCount = data.likeCount
        binding.favCount.setTextOrHide(likeCount)
    }

    fun setGalmeRoEpisodeReadPageListener(galmeRoEpisodeReadPageListener: GalmeRoEpisodeReadPageListener) {
        this.listener = galmeRoEpisodeReadPageListener
    }

    fun showEpisode(index: Int) {
        // An out-of-range index leaves currentIndex, the content and both buttons unchanged.
        val episodes = this.episodes ?: return
        if(index > -1 && index < episodes.size) {
            this.currentIndex = index
            val episode = episodes[index]
            // With null images the content view keeps the previous episode's images even though
            // currentIndex has moved on.
            if(episode.images != null) {
                binding.episodeContent.setData(episode.images)
            }

            episode.id?.let {
                listener?.onEpisodeChanged(it)
            }

            // For example, with 3 episodes at index 2, previous gets true and next gets 2 + 1 < 3,
            // which is false.
            binding.prevEpisode.visible(this.currentIndex > 0)
            binding.nextEpisode.visible(this.currentIndex + 1 < episodes.size)
        }
    }
}
