/*
 * Defines push configuration storage and turns the count of registered configs into a stream of
 * booleans.
 */
package com.syvavia.ekosdk.internal.data.dao;

import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;

import io.reactivex.Flowable;

public abstract class EkoPushConfigDao {

    public abstract void insert(EkoPushConfig pushConfig);

    public abstract void unregisterAll();

    public abstract Flowable<EkoPushConfig> getPushConfig(String userId);

    abstract Flowable<Integer> countRegisteredConfig();

    public Flowable<Boolean> hasRegisteredConfig() {
        // distinctUntilChanged drops repeated values: counts 1, 2, 0 emit true and then false.
        return countRegisteredConfig()
                .map(EkoPushConfigDao::isPositiveCount)
                .distinctUntilChanged();
    }

    /**
     * Unboxing a null count throws NullPointerException.
     */
    public static Boolean isPositiveCount(Integer it) {
        return it > 0;
    }

}
