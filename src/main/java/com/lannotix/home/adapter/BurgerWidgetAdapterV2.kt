/*
 * Shows a list of action widgets as cards. Each card has a gradient background, an optional icon,
 * a redirection image found in a list shared from HomeRepository, and an optional points balance.
 * Every view type uses one view holder. Its onBind reads the item at the bound position, clears
 * any old click handler, and stops early when the item has no heading. Otherwise it sets margins
 * from the parity of the position and from whether the item is last, then attaches a
 * StateActionTask click handler built from the listener and the item. All of this binding work
 * runs inside tryRun.
 */
package com.lannotix.home.adapter

import actions.StateActionTask
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.extensions.dp
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.loadImageView
import com.lannotix.core.utils.setHeight
import com.lannotix.core.utils.setMargin
import com.lannotix.core.utils.tryRun
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.ActionWidgetV2
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemHomeActionWidgetV2Binding
import com.lannotix.phoenix.extensions.setWidth
import java.text.DecimalFormat
import org.koin.core.component.KoinComponent

class BurgerWidgetAdapterV2(
    val list: List<ActionWidgetV2>,
    private val listener: HomeAdapterListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * The count comes straight from the list passed to the constructor.
     */
    override fun getItemCount(): Int = list.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BurgerViewHolderV2 holders are bound; any other holder type is left untouched.
        when (holder) {
            is BurgerViewHolderV2 -> holder.onBind(position, listener)
        }
    }

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeActionWidgetV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BurgerViewHolderV2(binding)
    }

    inner class BurgerViewHolderV2(internal val binding: ItemHomeActionWidgetV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(
            position: Int,
            listener: HomeAdapterListener?
        ) {
            tryRun {

                val actionWidget = list[position]
                // The handler is cleared first so that a recycled view does not keep the previous
                // item's click action when this bind returns early.
                binding.burgerWidget.setOnClickListener(null)
                // When the heading is null, binding stops here and the card gets no click handler.
                val actionWidgetHeading = actionWidget.heading ?: return@tryRun

                if (actionWidgetHeading.icon.isSet()) {
                    binding.burgerWidgetIcon.visibility = View.VISIBLE
                    val widgetIcon: String? = actionWidgetHeading.icon
                    widgetIcon.loadImageView(binding.burgerWidgetIcon)
                } else {
                    binding.burgerWidgetIcon.hide()
                }

                binding.show.setHeight(dp(12))
                binding.show.setWidth(dp(8))

                // Widgets are matched by name. If several entries match, each one starts an image
                // load into the same view.
                HomeRepository.burgerWidgetDataInfo.forEach {
                    if (it.burgerWidgetName == actionWidgetHeading.widgetName)
                        it.redirectionIconUrl.loadImageView(binding.show)
                }

                binding.guideline3.setGuidelineBegin(dp(10))
                binding.guideline4.setGuidelineEnd(dp(10))

                // The last item at an even position keeps its default margins
                if (position % 2 != 0 || position != list.size - 1) {
                    // Example with a list of five items: position 3 is odd and gets an 8dp left
                    // margin; position 2 gets an 8dp right margin; position 4 is even and last, so
                    // it skips this block.
                    binding.show.setMargin(top = dp(20))
                    // The icon moves down only when there is no points balance beside it.
                    if (!actionWidgetHeading.bigPoints.isSet()) {
                        binding.burgerWidgetIcon.setMargin(top = dp(15))
                    }
                    if (position % 2 != 0) {
                        binding.burgerWidget.setMargin(left = dp(8))
                    } else {
                        binding.burgerWidget.setMargin(right = dp(8))
                    }
                }

                // valueOf throws if the orientation text is not the exact name of a
                // GradientDrawable.Orientation constant, and parseColor throws on a malformed
                // color code.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.valueOf(actionWidgetHeading.orientation.toString()),
                    intArrayOf(
                        Color.parseColor(actionWidgetHeading.startColorCode),
                        Color.parseColor(actionWidgetHeading.endColorCode)
                    )
                )
                actionWidgetHeading.cornerRadius?.let {
                    // The radius is converted to Int before the dp conversion, so a radius of 12.7
                    // becomes dp(12).
                    gradientDrawable.cornerRadius = dp(it.toFloat().toInt()).toFloat()
                }
                binding.burgerWidget.background = gradientDrawable

                // Both balance views are hidden first, so at most one of them is shown after this
                // bind.
                binding.newBalance.hide()
                binding.balance.hide()
                if (actionWidgetHeading.bigPoints.isSet()) {

                    actionWidgetHeading.bigPoints?.let {
                        val decimalFormat = DecimalFormat("#,###,###")

                        val cal = it.toInt()

                        // Negative totals show as "0". Otherwise the value is grouped, so 1234567
                        // appears as 1,234,567 in a locale that groups with commas.
                        val points = if (cal < 0) "0" else decimalFormat.format(cal)
                        val pointsText =
                            "$points ${binding.root.resources.getString(R.string.points)}"

                        // The last item at an even position shows the points in newBalance; every
                        // other item uses balance.
                        if (position % 2 == 0 && position == list.size - 1) {
                            binding.newBalance.visibility = View.VISIBLE
                            // A "#" is added in front of textColor, so the stored color code must
                            // not start with one.
                            binding.newBalance.setTextColor(Color.parseColor("#${actionWidgetHeading.textColor}"))
                            binding.newBalance.text = pointsText
                        } else {
                            binding.balance.visibility = View.VISIBLE
                            binding.balance.setTextColor(Color.parseColor("#${actionWidgetHeading.textColor}"))
                            binding.balance.text = pointsText
                        }
                    }
                }

                // The click handler is set only when binding reaches this point without stopping
                // early.
                binding.burgerWidget.setOnClickListener(StateActionTask(listener, actionWidget))
            }
        }
    }
}
