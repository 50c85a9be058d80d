/*
 * A RecyclerView adapter that shows a list of point-amount buttons, formatted for the system
 * locale, where one button can be selected. setData replaces the list and uses DiffUtil to send
 * minimal change events. The selection is stored in the companion's selectedIndex, so every
 * adapter instance shares it, and it survives setData calls. A tap updates that index, rebinds all
 * rows and passes the raw amount string to the listener. Disabled entries are drawn grey and get
 * no click handler.
 */
package com.lannotix.chat.ui.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import java.text.NumberFormat
import java.util.Locale

class ConstantPointsAdapter(val itemClickListener: OnPointsClickListener) :
  RecyclerView.Adapter<ConstantPointsAdapter.ViewHolder>() {
  /**
   * Only setData should change this list, so the dispatched diff stays in step with its contents.
   */
  val items = ArrayList<PointsData>()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(items[position], position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.item_contsant_points_adapter, parent, false)
    return ViewHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun setData(points: List<PointsData>) {
    // The callback holds a reference to this same items list, not a copy. The diff must therefore
    // be computed before the list is cleared, or the old list would read as empty.
    val diffCallback = ConstantPointsDiffCallback(items, points)
    val diffResult = DiffUtil.calculateDiff(diffCallback)
    items.clear()
    items.addAll(points)
    diffResult.dispatchUpdatesTo(this@ConstantPointsAdapter)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val pointsButton: Button = itemView.findViewById(R.id.btnConstantPoints)
    /**
     * The original colours are captured once per holder so that bind can restore them after a
     * recycled holder was greyed out as disabled.
     */
    private val defaultTextColors = pointsButton.textColors
    fun bind(pointTransfer: PointsData, position: Int) {
      // The system configuration locale is used rather than the app context's locale. For example,
      // "1000" becomes "1,000" under an English-US locale. A non-integer string makes toInt throw.
      val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
      val formattedNumber = NumberFormat.getInstance(locale?:Locale.getDefault())
        .format(pointTransfer.constantPoints.toInt())
      pointsButton.text = formattedNumber
      pointsButton.setTextColor(defaultTextColors)

      if (!pointTransfer.isDisabled) {
        pointsButton.setOnClickListener {
          // adapterPosition is read at tap time, not the bound position, so the index stays
          // correct if items have moved since binding. A full rebind clears the highlight on the
          // previously selected row.
          selectedIndex = adapterPosition
          notifyDataSetChanged()
          itemClickListener.onPointsClick(pointTransfer.constantPoints)
        }
      }

      if (selectedIndex == position) {
        pointsButton.background = ContextCompat.getDrawable(pointsButton.context, R.drawable.points_transfer_selected_state)
      } else {
        pointsButton.background = ContextCompat.getDrawable(pointsButton.context, R.drawable.points_transfer_default_state)
      }

      // The disabled style is applied after the selection check, so it overrides the highlight
      // even when selectedIndex points at this row. The listener is cleared because a recycled
      // holder may still carry one from an earlier enabled bind.
      if (pointTransfer.isDisabled) {
        pointsButton.background =
          ContextCompat.getDrawable(pointsButton.context, R.drawable.points_transfer_disabled_state)
        pointsButton.setTextColor(ContextCompat.getColor(pointsButton.context, R.color.color_ADADAD))
        pointsButton.setOnClickListener(null)
      }
    }
  }

  interface OnPointsClickListener {
    fun onPointsClick(title: String)
  }

  class ConstantPointsDiffCallback(
    private val oldList: List<PointsData>,
    private val newList: List<PointsData>
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
      return oldList.size
    }

    override fun getNewListSize(): Int {
      return newList.size
    }

    /**
     * Two entries with the same amount string count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Items are identified by their constant points value
      return oldList[oldItemPosition].constantPoints == newList[newItemPosition].constantPoints
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Compare the actual data of the items
      val oldItem = oldList[oldItemPosition]
      val newItem = newList[newItemPosition]
      return oldItem == newItem
    }
  }

  companion object {
    /**
     * A value of -1 means nothing is selected. It is not reset by setData, so after a data change
     * it can point at a different item.
     */
    var selectedIndex = -1
  }
}
