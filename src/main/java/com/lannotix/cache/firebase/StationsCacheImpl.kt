/*
 * Fulfils the local store contract for stations without storing anything: hasData() always reports
 * false, save() completes at once, and load() emits a new empty JSONObject.
 */
package com.lannotix.cache.firebase

import com.lannotix.data.LocalDataStore
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject

/**
 * No offline data is kept for stations data.
 */
class StationsCacheImpl : LocalDataStore<JSONObject> {

    override fun hasData(): Single<Boolean> {
        return Single.just(false)
    }

    override fun save(data: JSONObject): Completable {
        return Completable.complete()
    }

    override fun load(): Single<JSONObject> {
        return Single.just(JSONObject())
    }
}
