/*
 * Room type converter for RewardsGoalTrackerResponse, which AccountDao.saveRewardsGoalPoints
 * assigns. It stores the value as a JSON string through the shared Moshi instance.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerResponse
import com.squareup.moshi.Moshi

class RewardsGoalTrackerConverter {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String?): RewardsGoalTrackerResponse? {
        val adapter = moshi.adapter(RewardsGoalTrackerResponse::class.java)
        // A null column reads back as null, so the field stays nullable instead of taking a
        // default value.
        return string?.let {
            adapter.fromJson(it)
        }
    }


    @TypeConverter
    fun toString(response: RewardsGoalTrackerResponse?): String {
        val adapter = moshi.adapter(RewardsGoalTrackerResponse::class.java)
        return adapter.toJson(response)
    }
}
