package com.lannotix.sso.account.delete.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ClickDispatcher
import com.lannotix.sso.account.delete.models.MenuOption
import com.lannotix.sso.databinding.ScItemMenuOptionBinding

/**
 * The rows of the security and connections menu: title, description and, where the option has
 * one, the arrow. A tap hands the row's option to the listener.
 */
class MenuOptionAdapter(
    private val options: List<MenuOption>,
    private val listener: MenuOptionAdapterListener,
) : RecyclerView.Adapter<MenuOptionAdapter.MenuOptionViewHolder>() {

    interface MenuOptionAdapterListener {
        fun onItemClickedListener(item: MenuOption)
    }

    class MenuOptionViewHolder(val binding: ScItemMenuOptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuOptionViewHolder =
        MenuOptionViewHolder(ScItemMenuOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuOptionViewHolder, position: Int) {
        val item = options[position]
        holder.binding.titleText.text = item.title
        holder.binding.descriptionText.text = item.description
        holder.binding.chevronIcon.isVisible = item.withArrow
        holder.binding.root.setOnClickListener(ClickDispatcher(0, listener, item))
    }

    override fun getItemCount(): Int = options.size
}
