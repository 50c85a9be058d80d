package com.syvavia.ekosdk;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserGetRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoUserDao;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;

/**
 * The {@link EkoUser} repository.
 */
public class EkoUserRepository extends EkoObjectRepository {

    private final EkoUserDao userDao;

    EkoUserRepository() {
        // The DAO is taken once from the UserDatabase singleton and reused by every query in this
        // repository.
        userDao = UserDatabase.get().userDao();
    }

    /**
     * Get paginated {@link EkoUser} collection as a live data.
     *
     * @return paginated {@link EkoUser} collection as a live data
     */
    public LiveData<PagedList<EkoUser>> getUserCollection() {
        // Pages over every user stored in the local database.
        return createLiveDataCollection(userDao.getAll());
    }

    /**
     * Get {@link EkoUser} live data with a specific ID.
     *
     * @param userId the ID of this user
     * @return {@link EkoUser} live data
     */
    public EkoLiveData<EkoUser> getUser(String userId) {
        // Asks the server for exactly one ID. Unlike report, this method does not validate userId.
        Call<EkoUser> call = Call.create(
                ImmutableUserGetRequest.builder().addUserIds(userId).build(),
                new UserQueryConverter());
        // Combines the local query for this ID, the shared EkoUser.PROXY instance and the remote
        // call.
        return createResource(userDao.getById(userId), EkoUser.PROXY, call);
    }

    /**
     * Obtain a new {@link EkoUserFlagger} for a particular ID.
     *
     * @param userId the ID of a {@link EkoUser}
     * @return a new {@link EkoUserFlagger} for a particular ID
     */
    public EkoUserFlagger report(String userId) {
        // An invalid ID is rejected here, before a flagger exists, rather than later when
        // flagging.
        EkoPreconditions.checkValidId(userId, "userId");
        return new EkoUserFlagger(userId);
    }

}
