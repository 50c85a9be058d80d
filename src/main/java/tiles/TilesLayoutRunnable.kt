package tiles

import com.lannotix.home.adapter.viewholder.WidgetsViewHolder

/** After a home widget row is laid out ([kind] 10), scrolls it back to where it was left. */
internal class TilesLayoutRunnable(private val holder: WidgetsViewHolder, private val kind: Int) : Runnable {

    override fun run() {
        holder.homePageViewModel?.previousScrollStateWidgets?.get(holder.widgetPositionId)?.let {
            holder.binding.containerScrollView.scrollTo(it.xPosition, it.yPosition)
        }
    }
}
