/*
 * Binds a list of countries into rows that show the dialing code and name, and reports a tapped
 * row to the listener. While the list is empty, it reports a single item and turns that row into a
 * no-result message.
 */
package com.lannotix.core.ui.countryCodeSearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannotix.core.R

class DialingCodeRecyclerAdapter(private val clickListener: DialingCodeClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not refresh the view, so the owner must call notifyDataSetChanged
     * afterwards.
     */
    var countries: List<CountryModel> = ArrayList()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        if (countries.isEmpty()) {
            holder.noResultView.visibility = View.VISIBLE
            holder.countryCodeView.visibility = View.GONE
            holder.countryNameView.visibility = View.GONE
            return
        }

        // Rows are recycled, so a row once used as the placeholder must have its views reset here.
        holder.noResultView.visibility = View.GONE
        holder.countryCodeView.visibility = View.VISIBLE
        holder.countryNameView.visibility = View.VISIBLE

        holder.countryCodeView.text = countries[position].dialingCode
        holder.countryNameView.text = countries[position].name
        holder.rowLayout.setOnClickListener {
            clickListener.onDialingCodeSelected(countries[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.country_code_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // For example, an empty list gives a count of 1, so the placeholder row is drawn, while
        // three countries give 3.
        return if (countries.isEmpty())
            1 //No result or empty
        else
            countries.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noResultView: TextView = itemView.findViewById(R.id.no_result)
        val countryNameView: TextView = itemView.findViewById(R.id.country_name)
        val countryCodeView: TextView = itemView.findViewById(R.id.country_code)
        /**
         * The root of the row layout must be a RelativeLayout, or this cast throws when the holder
         * is created.
         */
        val rowLayout: RelativeLayout = itemView as RelativeLayout
    }
}
