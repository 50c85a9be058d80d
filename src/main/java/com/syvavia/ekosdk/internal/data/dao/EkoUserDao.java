/*
 * Exposes stored users as the public EkoUser type by mapping InternalEkoUser results from the
 * abstract queries. The conversions return the object they receive. They run lazily: for each page
 * through DataSource.Factory.map, and for each LiveData update through Transformations.map.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;

import com.syvavia.ekosdk.EkoUser;
import com.syvavia.ekosdk.internal.InternalEkoUser;

import java.util.List;

public abstract class EkoUserDao extends EkoObjectDao<InternalEkoUser> {

    public EkoUserDao() {
    }

    /**
     * Returns the same object typed as EkoUser; no copy is made.
     */
    public static EkoUser convertForAll(InternalEkoUser userInfoObject) {
        return userInfoObject;
    }

    public static EkoUser convertForById(InternalEkoUser userInfoObject) {
        return userInfoObject;
    }

    abstract DataSource.Factory<Integer, InternalEkoUser> getAllImpl();

    public DataSource.Factory<Integer, EkoUser> getAll() {
        return getAllImpl().map(EkoUserDao::convertForAll);
    }

    @Override
    public abstract List<InternalEkoUser> getByIdsNow(List<String> userIdList);

    abstract LiveData<InternalEkoUser> getByIdImpl(String userId);

    public LiveData<EkoUser> getById(String userId) {
        // The mapping runs for each value that getByIdImpl's LiveData emits.
        return Transformations.map(getByIdImpl(userId), EkoUserDao::convertForById);
    }

    @Override
    public abstract InternalEkoUser getByIdNow(String userId);

    @Override
    public abstract void deleteAll();

}
