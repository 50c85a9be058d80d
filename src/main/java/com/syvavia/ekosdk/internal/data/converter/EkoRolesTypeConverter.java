/*
 * Persists EkoRoles in a Room column as JSON text, serializing and parsing through the Gson
 * instance returned by EkoGson.get().
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoRoles;
import com.syvavia.ekosdk.internal.util.EkoGson;

public class EkoRolesTypeConverter {
    @TypeConverter
    public EkoRoles stringToEkoRoles(String role) {
        return EkoGson.get()
                .fromJson(role, EkoRoles.class);
    }

    @TypeConverter
    public String ekoRolesToString(EkoRoles role) {
        return EkoGson.get()
                .toJson(role);
    }
}
