/*
 * A ConstraintLayout page that shows a title, a description, a logo image, a country list and a
 * button. The init block reads XML attributes and passes them to the public setters, which callers
 * can also use later. setAdapter fills the list and wires its click callback to enable the button,
 * and getData reads the chosen country back from the list's adapter.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.CountriesViewAdapter
import com.lannotix.phoenix.adapters.CountryData
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.databinding.PhoenixViewCountryAvailabilityPageBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.widgets.CountriesViewListener

class CountryAvailabilityPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the views become children of this layout. Property
     * initializers run before init, so the setters called there can already use binding.
     */
    val binding =
        PhoenixViewCountryAvailabilityPageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "CountryAvailabilityPageView"

        // Declared outside the try so that finally can recycle it even when obtaining the
        // attributes or a setter throws.
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_CountryAvailabilityPageView, 0, 0
            )

            // The ?.run skips the setter when the attribute is absent, so the layout's own text
            // stays.
            typedArray.getString(R.styleable.phoenix_CountryAvailabilityPageView_title)
                ?.run(::setTitle)

            typedArray.getString(R.styleable.phoenix_CountryAvailabilityPageView_buttonText)
                ?.run(::setButtonText)

            typedArray.getString(R.styleable.phoenix_CountryAvailabilityPageView_description)
                ?.run(::setDescription)


            // setIcon prefers a valid url over the drawable.
            setIcon(
                typedArray.getDrawable(R.styleable.phoenix_CountryAvailabilityPageView_drawable)
                , typedArray.getString(R.styleable.phoenix_CountryAvailabilityPageView_url)
            )

            // Falls back to 0.26 when the attribute is missing.
            setIconPercentage(
                typedArray.getFloat(R.styleable.phoenix_CountryAvailabilityPageView_avatarSizePercent,0.26f)
            )

            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            // The exception is reported, not rethrown, so the view is still built, but any steps
            // after the one that failed are skipped.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            typedArray?.recycle()
            this.refreshView()
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setButtonText(text: String) {
        binding.button.setText(text)
    }

    fun getButton(): ButtonView {
        return binding.button
    }

    fun setDescription(title: String) {
        binding.description.text = title
    }

    /**
     * Requires the list's adapter to be a CountriesViewAdapter, otherwise the cast throws.
     */
    fun getData(): CountryData? {
        return (binding.rvCountry.adapter as CountriesViewAdapter).getSelectedCountry()
    }

    fun setAdapter(list : List<CountryData>){
        binding.rvCountry.setListLayout(5F)
        binding.rvCountry.setList(list)
        binding.rvCountry.setHasFixedSize(true)
        // Any item click enables the button, and nothing here disables it again.
        binding.rvCountry.setListener(
            object :CountriesViewListener{
                override fun onItemClicked() {
                    binding.button.isEnabled = true
                }
            }
        )

    }

    fun setIcon(drawable: Drawable? , url : String?) {
        val avatarImageView : ImageView = binding.logo
        // A null, empty or invalid url such as "abc" falls through to the drawable, while a valid
        // url loads with phoenix_ic_flag as the placeholder.
        if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
            avatarImageView.loadImage(url,R.drawable.phoenix_ic_flag, false)

        } else {
            // With no usable url and a null drawable, the current image stays as it is.
            if (drawable != null) {
                avatarImageView.setImageDrawable(drawable)
            }
        }
    }

    fun setIconPercentage(iconPercentage: Float?) {
        // A null percentage leaves the logo width unchanged.
        iconPercentage?.let {
            val avatarImageView : ImageView = binding.logo
            avatarImageView.setPercentWidth(it)
        }
    }


}
