/*
 * Counts per reaction name. getCount answers 0 for an absent name instead of unboxing a null.
 */
package com.syvavia.ekosdk.internal.data.model;

import java.util.HashMap;
import java.util.Set;

public class EkoMessageReactionMap extends HashMap<String, Integer> {

    public Set<String> getReactionNames() {
        return keySet();
    }

    public int getCount(String key) {
        if (!containsKey(key)) {
            return 0;
        }

        return get(key);
    }
}
