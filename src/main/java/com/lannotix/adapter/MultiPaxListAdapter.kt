/*
 * Shows passenger full names in a RecyclerView and reports the passengerID of a tapped row to the
 * callback. Each bind sets the row's text and replaces its click listener, so a recycled row
 * reports the passenger it now shows.
 */
package com.lannotix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannotix.callback.PassengerClickCallback
import com.lannotix.mobile.R
import com.lannotix.model.newboardingpass.PassengerName

/**
 * Adapter for the list of passenger names.
 */
class MultiPaxListAdapter(newBoardingPassDetailsList: List<PassengerName>, private val passengerClickCallback: PassengerClickCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var passengers = ArrayList<PassengerName>()

    init {
        // The list passed in must be an ArrayList or this cast throws. The adapter holds that same
        // list, not a copy.
        passengers = newBoardingPassDetailsList as ArrayList<PassengerName>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PassengerNameViewHolder).passengerNameView.text = (passengers[position].fullName)
        val passengerID = passengers[position].passengerID
        holder.rootView.setOnClickListener {
            // A passenger with a null passengerID throws here when tapped, not when the row is
            // bound.
            passengerClickCallback.onPassengerClick(passengerID!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_passenger_name, parent, false)
        return PassengerNameViewHolder(view)
    }


    override fun getItemCount(): Int {
        return passengers.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a row view is reused only for the same position.
        return position
    }

    inner class PassengerNameViewHolder internal constructor(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val passengerNameView: TextView = rootView.findViewById(R.id.passenger_name)
    }
}
