/*
 * Merges a batch of network objects into a local DAO by comparing each object with its stored copy
 * by id. Objects without a stored copy are inserted, stored copies that differ are updated through
 * the mapper's update, and equal ones are left alone. All inserts and all updates are sent as at
 * most one batch call each.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto;
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao;
import com.github.davidmoten.guavamini.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

abstract class EkoObjectPersister {
    private final static String TAG = EkoObjectPersister.class.getName();

    static <DTO extends EkoObjectDto, EKO extends EkoObject> void persistChanges(List<DTO> objectDtoList,
                                                                                 EkoObjectMapper<DTO, EKO> mapper,
                                                                                 EkoObjectDao<EKO> objectDao) {
        List<EKO> objectFromNetworkList = mapper.map(objectDtoList);
        // Only ids from the network batch are looked up. uniqueIndex throws
        // IllegalArgumentException if the DAO returns two objects with the same id.
        Map<String, EKO> objectFromLocalMap = Maps.uniqueIndex(objectDao.getByIdsNow(Lists.transform(objectFromNetworkList, EkoObject::getId)), EkoObject::getId);

        List<EKO> newObjectList = Lists.newArrayList();
        List<EKO> changedObjectList = Lists.newArrayList();
        for (EKO objectFromNetwork : objectFromNetworkList) {
            final String objectId = objectFromNetwork.getId();
            EKO objectFromLocal = objectFromLocalMap.get(objectId);
            // Uses containsKey rather than a null check on objectFromLocal to decide whether the
            // object is new.
            if (!objectFromLocalMap.containsKey(objectId)) {
                Timber.tag(TAG).i("new object: id: %s objectFromNetwork: %s", objectId, objectFromNetwork);
                newObjectList.add(objectFromNetwork);
                continue;
            }
            // For example, with network ids A, B and C and stored copies of A (equal) and B
            // (different), C is inserted, B is updated and A is skipped.
            if (!Objects.equal(objectFromNetwork, objectFromLocal)) {
                // Writes the result of update(local, network), not the network object itself.
                EKO changedObject = mapper.update(objectFromLocal, objectFromNetwork);
                Timber.tag(TAG).i("object changed: id: %s changedObject: %s", objectId, changedObject);
                changedObjectList.add(changedObject);
            }
        }
        // Empty lists skip the DAO calls, so an empty network batch writes nothing.
        if (!newObjectList.isEmpty()) {
            objectDao.insert(newObjectList);
        }
        if (!changedObjectList.isEmpty()) {
            objectDao.update(changedObjectList);
        }
    }

}
