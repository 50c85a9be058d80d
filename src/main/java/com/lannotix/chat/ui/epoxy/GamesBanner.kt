/*
 * Epoxy row for the games banner built from a GamesWidgetRow. bind sets the title, description and
 * click action right away, then loads the image at bannerUrl on a new thread. The network read
 * goes through FirebasePerfUrlConnection so Firebase Performance can track it. The decoded bitmap
 * is posted back to the view's thread to become the card background. The view event is tracked and
 * the progress view hidden only after that. Each bind starts its own thread.
 */
package com.lannotix.chat.ui.epoxy

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.R
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.databinding.ItemGamesBannerBinding
import com.lannotix.chat.ui.adapters.CommunitiesController
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import java.net.URLConnection
import org.koin.java.KoinJavaComponent

@EpoxyModelClass
abstract class GamesBanner : EpoxyModelWithHolder<GamesBanner.ViewHolder>() {

    @EpoxyAttribute
    lateinit var fontStyle: String

    @EpoxyAttribute
    lateinit var banner: CommunitiesController.GamesWidgetRow

    @EpoxyAttribute
    lateinit var onGamesBannerClickedListener: () -> Unit

    val obreLiaAnalytics: Lazy<ObreLiaAnalytics> = KoinJavaComponent.inject(
        ObreLiaAnalytics::class.java)

    override fun getDefaultLayout(): Int = R.layout.item_games_banner

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding?.let {
            // Kept in a local so the worker thread can post to this view later.
            val rootCardLayout = it.rootLayout
            it.root.recursivelyFindChildren(fontStyle)
            it.setBanner(banner)
            it.titleView.text = banner.title
            it.subtitleView.text = banner.description
            it.setOnObreLiaClicked(View.OnClickListener {
                onGamesBannerClickedListener()
            })
            it.let {
                // The banner is fetched and decoded on a background thread. Any failure here,
                // such as a bad URL, a failed connection or a failed read, is caught and printed.
                // The progress view then stays visible and no view event is tracked.
                Thread {
                try {
                    val urlConnection =
                        FirebasePerfUrlConnection.instrument(URL(banner.bannerUrl).openConnection()) as URLConnection
                    val inputStream = urlConnection.inputStream
                    // use closes the stream even if decoding throws. BitmapFactory.decodeStream
                    // returns null for data it cannot decode.
                    val bitmap = inputStream.use { stream -> BitmapFactory.decodeStream(stream) }

                    // View changes must run on the UI thread, so post queues them there from the
                    // worker.
                    rootCardLayout.post {
                    rootCardLayout.run {
                        background = BitmapDrawable(rootCardLayout.context.resources, bitmap)
                    }
                    // This runs only after the background is set, so a failed load is never
                    // tracked as a view.
                    obreLiaAnalytics.value.trackViewEventObreLiaBanner()
                    it.progressBar.hide()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                }.start()

            }
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by bindRoot<ItemGamesBannerBinding>()
        private val cvBanner: ConstraintLayout by bind(R.id.cvBanner)
    }
}
