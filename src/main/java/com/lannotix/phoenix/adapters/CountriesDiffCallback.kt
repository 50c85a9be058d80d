package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Countries are the same item when their codes match; their contents when the data classes are equal.
 */
class CountriesDiffCallback : DiffUtil.ItemCallback<CountryData>() {
    override fun areItemsTheSame(oldItem: CountryData, newItem: CountryData): Boolean = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: CountryData, newItem: CountryData): Boolean = oldItem == newItem
}
