package com.sendbird.android;

import com.sendbird.android.utils.NamedExecutors;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A thread-safe in-memory cache that versions its values by their update time.
 * For example, when same object is updated, older one is not stored.
 * No eviction policy is used. So there are chances to be out of memory if stored objects are too many.
 *
 * @param <Key>   the type of keys maintained by this map
 * @param <Value> the type of mapped values
 */
final class VersioningCache<Key, Value> {
    /**
     * A removal marker lives 5 minutes, which is 300000 ms, before the cleanup task may drop it.
     */
    public static final long removeDelayMillis = TimeUnit.MINUTES.toMillis(5);
    /**
     * A single thread shared by every cache instance, so cleanup tasks from all caches run one
     * after another.
     */
    public static final ScheduledExecutorService cleanupExecutor =
            NamedExecutors.INSTANCE.newSingleThreadScheduledExecutor("vc");

    /**
     * Every map access goes through lock. A DataHolder is never changed, only replaced.
     */
    public final HashMap<Key, DataHolder<Value>> cache = new HashMap<>();
    public final Object lock = new Object();

    /**
     * Create a new instance of VersioningCache.
     */
    public VersioningCache() {
    }

    /**
     * Tests if some object equals this one, delegated calls for the {@link java.lang.Object#equals(Object)} test.
     *
     * @param object the object to compare this object against.
     * @return {@code true} if this and {@code object} are equal; {@code false} otherwise
     */
    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    /**
     * Get a value stored in the cache for the corresponding key.
     *
     * @return the value associated with the key, or null if there is no valid value cached
     */
    public Value get(Key key) {
        final DataHolder<Value> dataHolder;
        synchronized (lock) {
            dataHolder = cache.get(key);
        }
        // A removal marker reads as absent, the same as a missing key.
        if (dataHolder == null || dataHolder.isRemoved) {
            return null;
        }
        return (Value) dataHolder.value;
    }

    /**
     * Answers the hashCode for this object, delegating calls for the {@link java.lang.Object#hashCode()} method.
     *
     * @return this object's hashcode
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Store a new pair (key, value) in the cache unless a newer or equal version is already stored.
     *
     * @param key       the key associated with the value to be stored
     * @param value     the value associated with the key to be stored
     * @param updatedAt the version of updated value
     * @return {@code true} if this cache is changed by this call; {@code false} otherwise.
     */
    public boolean put(Key key, Value value, long updatedAt) {
        // Only a strictly newer updatedAt replaces an entry. For example, with an entry stored at
        // 100, put at 100 returns false and put at 101 replaces it.
        synchronized (lock) {
            final DataHolder<Value> dataHolder = cache.get(key);
            // The first write for a key is stored even when value is null, but it reports a change
            // only for a non-null value.
            if (dataHolder == null) {
                cache.put(key, new DataHolder<Value>(value, updatedAt, false));
                return value != null;
            } else if (dataHolder.updatedAt < updatedAt) {
                cache.put(key, new DataHolder<Value>(value, updatedAt, false));
                // Compares by reference, so a distinct but equal object counts as a change.
                // Replacing a removal marker always counts.
                return dataHolder.isRemoved || dataHolder.value != value;
            }
        }
        return false;
    }

    /**
     * Remove a pair (key, value) in the cache. A removal marker is kept for a while before it is dropped.
     *
     * @param key       the key associated with the value
     * @param updatedAt the version of updated value
     * @return the value that is removed; {@code null} otherwise if no key exists in cache or the key is outdated.
     */
    public Value remove(final Key key, long updatedAt) {
        final DataHolder<Value> dataHolder;
        boolean isNewer;
        synchronized (lock) {
            dataHolder = cache.get(key);
            // A missing key also gets a removal marker. Until cleanup, a put with an older or
            // equal updatedAt is then rejected.
            isNewer = dataHolder != null && dataHolder.updatedAt < updatedAt;
            if (dataHolder == null || isNewer) {
                final DataHolder<Value> removeDataHolder = new DataHolder<Value>(null, updatedAt, true);

                cache.put(key, removeDataHolder);

                // Cleanup drops the key only if it still holds a removal marker, so a newer put
                // survives. A later marker for the same key can be dropped by this earlier task
                // before its own delay ends.
                cleanupExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            final DataHolder<Value> currentDataHolder = cache.get(key);
                            if (currentDataHolder != null && currentDataHolder.isRemoved) {
                                cache.remove(key);
                            }
                        }
                    }
                }, removeDelayMillis, TimeUnit.MILLISECONDS);
            }
        }
        // Returns the prior value only when an older entry was replaced. That value is null if the
        // prior entry was a marker or a null put.
        return isNewer ? (Value) dataHolder.value : null;
    }

    /**
     * Returns a string containing a concise, human-readable description of this object.
     */
    @Override
    public String toString() {
        return "VersioningLruCache{" +
                "removeDelayMillis=" + removeDelayMillis +
                ", delegate=" + cache +
                '}';
    }

    /**
     * One key's state. isRemoved marks a removal marker, whose value is null.
     */
    public static final class DataHolder<ValueType> {
        public final Object value;
        public final boolean isRemoved;
        public final long updatedAt;

        public DataHolder(Object value, long updatedAt, boolean isRemoved) {
            this.value = value;
            this.isRemoved = isRemoved;
            this.updatedAt = updatedAt;
        }

        @Override
        public String toString() {
            return "DataHolder{" +
                    "value=" + value +
                    ", isRemoved=" + isRemoved +
                    ", updatedAt=" + updatedAt +
                    '}';
        }
    }
}
