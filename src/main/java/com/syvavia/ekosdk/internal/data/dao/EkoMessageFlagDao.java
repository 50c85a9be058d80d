/*
 * Leaves deleteAll abstract and implements getByIdNow by delegating to the abstract
 * getByIdNowImpl, so flags are loaded by id through that query.
 */
package com.syvavia.ekosdk.internal.data.dao;

import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;

public abstract class EkoMessageFlagDao extends EkoObjectDao<EkoMessageFlag> {
    @Override
    public abstract void deleteAll();

    abstract EkoMessageFlag getByIdNowImpl(String id);

    @Override
    public EkoMessageFlag getByIdNow(String id) {
        return getByIdNowImpl(id);
    }
}
