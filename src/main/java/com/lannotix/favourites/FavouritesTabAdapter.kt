/*
 * Supplies one FavouritesFragment page per line of business. Names come from the config array
 * android_favourites_lob_list and fall back to HOTEL when that array is missing or empty. Init
 * then drops any name not in FavouritesHelper.FAV_LOB_LIST, and createFragment maps each remaining
 * name through getLOBType.
 */
package com.lannotix.favourites

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.asList

class FavouritesTabAdapter(
    fragment: Fragment,
    lat: String?,
    longitude: String?,
    countryCode: String?
) : FragmentStateAdapter(fragment) {

    /**
     * Declared before init, so it is filled before the filter runs; for example, an empty or
     * missing array gives [HOTEL].
     */
    private val lobs: ArrayList<String> =
        CoreManager.getJsonArray("android_favourites_lob_list").asList<String>()?.let {
            ArrayList(it.ifEmpty { listOf("HOTEL") })
        } ?: ArrayList<String>(listOf("HOTEL"))

    override fun getItemCount(): Int {
        return lobs.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (getLOBType(lobs[position])) {
            FavouritesFragment.LOB.HOTEL -> FavouritesFragment.newInstance(FavouritesFragment.LOB.HOTEL)
            FavouritesFragment.LOB.GALMERO -> FavouritesFragment.newInstance(FavouritesFragment.LOB.GALMERO)
        }
    }

    /**
     * Uppercases with the default locale before matching.
     */
    fun getLOBType(lob: String): FavouritesFragment.LOB {
        // Unknown names throw, so every entry in lobs must be HOTEL or GALMERO.
        return when (lob.uppercase()) {
            "HOTEL" -> FavouritesFragment.LOB.HOTEL
            "GALMERO" -> FavouritesFragment.LOB.GALMERO
            else -> throw IllegalArgumentException("FavouritesTabAdapter getLOBType LOB is not supported yet.")
        }
    }

    /**
     * retainAll matches exactly and case-sensitively, so "hotel" is removed here although
     * getLOBType would accept it; if nothing survives, getItemCount is 0 and no pages are created.
     */
    init {
        // filter it to the supported LOB
        lobs.retainAll(FavouritesHelper.FAV_LOB_LIST)
    }
}
