/*
 * Shows an episode card: a ConstraintLayout inflates its layout, then fills an image, a title, a
 * description and an optional bookmark overlay from a Model. Data comes from XML attributes at
 * construction, from later setData calls, or from the Compose wrapper, which hosts the view
 * through AndroidView. Any Exception thrown while reading attributes goes to the Phoenix exception
 * listener instead of escaping the constructor.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewEpisodeBinding
import com.lannotix.phoenix.extensions.getDrawableCompat
import com.lannotix.phoenix.extensions.refreshView

class EpisodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding attaches to this view, and it must be declared before init because init calls
     * setData, which reads it.
     */
    val binding: PhoenixViewEpisodeBinding =
        PhoenixViewEpisodeBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        tag = "EpisodeView"
        var typedArray: TypedArray? = null
        try {
            typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_EpisodeView, 0, 0)

            typedArray.apply {
                // XML gives no status, so a view built from attributes gets no bookmark overlay;
                // absent attributes give null strings.
                setData(
                    Model(
                        id = getString(R.styleable.phoenix_EpisodeView_episodeId),
                        imageUrl = getString(R.styleable.phoenix_EpisodeView_episodeImageUrl),
                        title = getString(R.styleable.phoenix_EpisodeView_episodeTitle),
                        description = getString(R.styleable.phoenix_EpisodeView_episodeDescription)
                    )
                )
            }
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs even after a failure, so the typed array is always recycled and refreshView is
            // always called.
            typedArray?.recycle()
            refreshView()
        }
    }

    fun setData(data: Model) {
        binding.image.setAvatarImage(
            data.imageUrl,
            placeHolder = R.drawable.phoenix_galmero_episode_placeholder
        )

        binding.apply {
            headerTitle.text = data.title
            subHeading.text = data.description

            // For NEW or a null status, neither branch runs, so the container keeps whatever
            // foreground it already had.
            if(data.status==Status.COMPLETED)
                container.foreground = this@EpisodeView.getDrawableCompat(R.drawable.phoenix_bookmark_complete)
            else if(data.status== Status.CONTINUE)
                container.foreground = this@EpisodeView.getDrawableCompat(R.drawable.phoenix_bookmark_continue)
        }
    }

    /**
     * setData reads only imageUrl, title, description and status; id and images are carried but
     * not shown here.
     */
    data class Model(
        val id: String? = null,
        val imageUrl: String? = null,
        val title: String? = null,
        val description: String? = null,
        val status: Status?=null,
        val images:List<ImageDataClass>?=null
    )

    data class ImageDataClass(
        val id: String? = null,
        val url: String? = null
    )

    enum class Status{
        COMPLETED,
        CONTINUE,
        NEW
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model
        ) {
            // Keyed on model, so a new Model instance gives a new factory lambda.
            val composableView = remember(model) {
                { context: Context ->
                    EpisodeView(context).apply {
                        model.let {
                            setData(it)
                        }
                    }
                }
            }
            // The factory builds and fills the view, and update applies the model again on
            // recomposition.
            AndroidView(
                modifier = modifier,
                factory = composableView,
                update = { it.setData(model) }
            )
        }
    }
}
