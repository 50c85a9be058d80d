/*
 * Shows a list of Requirement items in a RecyclerView. onCreateViewHolder inflates one requirement
 * row per holder, and onBindViewHolder hands the item at that position to the holder. The holder
 * sets the icon and shows or hides the title and description depending on whether each is null.
 */
package com.lannotix.faces.ui.intro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.faces.R
import com.lannotix.faces.databinding.ItemIntroRequirementBinding

/**
 * This adapter is used in the 2nd (final) Introduction/On-boarding slide.
 * It shows the list of requirements before user can start the enrollment process.
 */

class RequirementAdapter(listItems: List<Requirement>) :
  RecyclerView.Adapter<ViewHolder>() {

  private val items = listItems

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Only RequirementViewHolder is ever created here, so this check always passes.
    if (holder is RequirementViewHolder) {
      items[position].let { holder.bind(it) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_intro_requirement, parent, false)
    return RequirementViewHolder(v)
  }

  class RequirementViewHolder(itemView: View) : ViewHolder(itemView) {

    private val binding = ItemIntroRequirementBinding.bind(itemView)

    fun bind(item: Requirement) {
      binding.ivImage.setImageResource(item.iconId)

      // A null title hides the view rather than leaving text from a recycled row in place, and the
      // description below works the same way.
      if (item.title != null) {
        binding.tvTitle.show()
        binding.tvTitle.setText(item.title)
      } else {
        binding.tvTitle.hide()
      }

      if (item.desc != null) {
        binding.tvDesc.show()
        binding.tvDesc.setText(item.desc)
      } else {
        binding.tvDesc.hide()
      }
    }
  }
}
