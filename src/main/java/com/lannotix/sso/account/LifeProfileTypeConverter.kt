/*
 * Room type converter for LifeProfile, the value AccountDao.saveLife assigns. It stores that value
 * as a single JSON string through the shared Moshi instance.
 */
package com.lannotix.sso.account

import androidx.room.TypeConverter
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.sso.account.models.LifeProfile
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent

class LifeProfileTypeConverter : KoinComponent {

    val moshi: Moshi = RemoteServiceFactory.moshi

    @TypeConverter
    fun fromString(string: String?): LifeProfile {
        val adapter = moshi.adapter<LifeProfile>(LifeProfile::class.java)
        // Null input or a null parse result gives a default LifeProfile() rather than null.
        return string?.let { adapter.fromJson(it) } ?: LifeProfile()
    }


    @TypeConverter
    fun toString(string: LifeProfile?): String {
        val adapter = moshi.adapter<LifeProfile>(LifeProfile::class.java)
        return adapter.toJson(string)
    }
}
