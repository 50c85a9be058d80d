/*
 * Defines storage for UserLocation records, with a default cleanThenSave that replaces stored data
 * by clearing before inserting.
 */
package com.lannotix.sso.userLocation

interface UserLocationDAO
{
    fun insertLocationData(userLocation: UserLocation)

    fun getEntriesCount(): Int

    fun clearUserLocationData()

    fun cleanThenSave(location: UserLocation)
    {
        clearUserLocationData()
        insertLocationData(location)
    }
}
