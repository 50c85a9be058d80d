/*
 * Gson field-naming strategy that uses a field's @SerializedName value when present and otherwise
 * the field's Java name.
 */
package app.serialization;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public final class SerializedNameStrategy implements FieldNamingStrategy {
    @Override // com.google.gson.FieldNamingStrategy
    public final String translateName(Field field) {
        String value;
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        // For example, a field userId annotated @SerializedName("user_id") maps to "user_id",
        // while an unannotated count stays "count".
        return (serializedName == null || (value = serializedName.value()) == null) ? field.getName() : value;
    }
}
