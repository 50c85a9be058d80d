/*
 * A ConstraintLayout with a synopsis section, an about-author section, a related comics carousel
 * and a close button exposed as closeView. The init block reads four string attributes,
 * substitutes fallback text for any that are missing, and passes them straight to setData, so the
 * view has content before any caller supplies data. setData drives each section's visibility from
 * its message and the carousel's from its product list, and falls back to the companion constants
 * for missing titles. Exceptions during setup go to Phoenix.exceptionListener, and the finally
 * block recycles the attributes and refreshes the view.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.CardsCarouselViewListener
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewGalmeRoMoreInfoBinding
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.widgets.CardsCarouselView

class GalmeRoMoreInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Model(
        val id: String? = null,
        val synopsisTitle: String? = null,
        val synopsisMessage: String? = null,
        val aboutAuthorTitle: String? = null,
        val aboutAuthorMessage: String? = null,
        val relatedComicData: CardsCarouselView.Model? = null
    )

    /**
     * Fallback section titles, used both for absent XML attributes and for null titles in setData.
     */
    companion object {
        const val SYNOPSIS = "Synopsis"
        const val ABOUT_AUTHOR = "About author"
    }

    val binding = PhoenixViewGalmeRoMoreInfoBinding.inflate(LayoutInflater.from(context), this, true)

    val closeView: AvatarView
        get() = binding.closeButton

    init {
        tag = "GalmeRoMoreInfoView"

        var attributes: TypedArray? = null
        try {
            attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_GalmeRoMoreInfoView, 0, 0)

            val synopsisTitle = attributes.getString(R.styleable.phoenix_GalmeRoMoreInfoView_synopsisTitle) ?: SYNOPSIS
            val synopsisMessage = attributes.getString(R.styleable.phoenix_GalmeRoMoreInfoView_synopsisMessage) ?: "details of synopsis"
            val aboutAuthorTitle = attributes.getString(R.styleable.phoenix_GalmeRoMoreInfoView_aboutAuthorTitle) ?: ABOUT_AUTHOR
            val aboutAuthorMessage = attributes.getString(R.styleable.phoenix_GalmeRoMoreInfoView_aboutAuthorMessage) ?: "details of author"

            // This initial Model has id "123" and no relatedComicData, so the carousel is passed
            // false for visibility until real data arrives.
            setData(Model("123", synopsisTitle, synopsisMessage, aboutAuthorTitle, aboutAuthorMessage))

            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            attributes?.recycle()
            refreshView(this)
        }
    }

    /**
     * Each title's visibility follows its message, not the title itself: a Model with
     * synopsisTitle set but synopsisMessage null passes false for both synopsis views, and a null
     * title with a message present shows SYNOPSIS.
     */
    fun setData(data: Model) {
        val syn = data.synopsisMessage

        binding.synopsisTitle.visible(syn.isSet())
        binding.synopsisMessage.visible(syn.isSet())

        binding.synopsisMessage.text = data.synopsisMessage
        binding.synopsisTitle.text = data.synopsisTitle ?: SYNOPSIS

        val about = data.aboutAuthorMessage
        binding.aboutAuthorTitle.visible(about.isSet())
        binding.aboutAuthorMessage.visible(about.isSet())

        binding.aboutAuthorTitle.text = data.aboutAuthorTitle ?: ABOUT_AUTHOR
        binding.aboutAuthorMessage.text = data.aboutAuthorMessage

        val relatedComicCarousel = binding.relatedComics
        // The safe call makes a null relatedComicData count as an empty list, so visible receives
        // false; the carousel's setData is skipped in that case and it keeps whatever data it had
        // before.
        relatedComicCarousel.visible(!data.relatedComicData?.productCardItemList.isNullOrEmpty())
        data.relatedComicData?.let {
            relatedComicCarousel.setData(it)
        }
    }

    fun setListener(cardsCarouselViewListener: CardsCarouselViewListener) {
        binding.relatedComics.setListener(cardsCarouselViewListener)
    }
}
