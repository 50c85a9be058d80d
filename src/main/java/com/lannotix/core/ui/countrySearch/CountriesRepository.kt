/*
 * Looks up one country in the bundled raw JSON country list, either by its countryCode or its
 * countryCode3C value. Each lookup reads and parses the whole resource again on every call, hands
 * the "countries" array to the shared parseCountries, then returns the first match or null.
 */
package com.lannotix.core.ui.countrySearch

import android.content.Context
import com.lannotix.core.R
import com.lannotix.core.ui.countryCodeSearch.CountryModel
import org.json.JSONArray
import org.json.JSONObject

class CountriesRepository {


    /**
     * Matching uses exact, case-sensitive equality on code3C. With duplicates, the first entry in
     * file order wins. A missing "countries" key makes getJSONArray throw JSONException rather
     * than return null.
     */
    fun getCountryBy3CharsCode(context: Context, code:String): CountryModel? {
        val json: String = context.resources.openRawResource(R.raw.new_country_list)
            .bufferedReader()
            .use { it.readText() }
        val obj = JSONObject(json)
        val jsonArray: JSONArray = obj.getJSONArray("countries")
        val countryList=parseCountries(jsonArray)
        countryList.forEach {
            if (it.code3C==code){
                return  it
            }
        }
        return null
    }

    /**
     * Same path as getCountryBy3CharsCode, but matches the code field, which is filled from
     * "countryCode".
     */
    fun getCountryByCode(context: Context, code:String): CountryModel? {
        val json: String = context.resources.openRawResource(R.raw.new_country_list)
            .bufferedReader()
            .use { it.readText() }
        val obj = JSONObject(json)
        val jsonArray: JSONArray = obj.getJSONArray("countries")
        val countryList=parseCountries(jsonArray)
        countryList.forEach {
            if (it.code==code){
                return  it
            }
        }
        return null
    }

    companion object {
        /**
         * Builds one CountryModel per element, in array order, and an empty array yields an empty
         * list. getString throws JSONException when any of the four keys is absent, so one
         * malformed entry aborts the whole parse.
         */
        fun parseCountries(array: JSONArray) : ArrayList<CountryModel> {
            val list = ArrayList<CountryModel>()
            for (i in 0 until array.length()){
                val countryModel = CountryModel()
                countryModel.name=array.getJSONObject(i).getString("name").toString()
                countryModel.dialingCode=array.getJSONObject(i).getString("dialingCode").toString()
                countryModel.code=array.getJSONObject(i).getString("countryCode").toString()
                countryModel.code3C=array.getJSONObject(i).getString("countryCode3C").toString()
                list.add(countryModel)
            }
            return list
        }
    }
}
