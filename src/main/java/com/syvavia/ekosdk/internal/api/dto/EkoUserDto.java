/*
 * Converts a user record to and from a flat JSON object. writeUserFields writes the user's six
 * keys and then the inherited timestamps inside one object. readUserFields loops over the keys,
 * converts each to an id through the FieldNameReader and assigns the matching field; it forwards
 * other ids to EkoObjectDto.readField, which fills the timestamps and skips the rest. Strings
 * accept JSON strings, numbers or booleans, and nested values are delegated to Gson adapters. With
 * the excluder's requireExpose flag set, writing yields an empty object and reading skips every
 * value.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.EkoRoles;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import jsonstream.FieldNameReader;
import jsonstream.FieldNameWriter;
import jsonstream.TypeAdapters;

public class EkoUserDto extends EkoObjectDto {

    private String userId;

    private String displayName;

    private EkoRoles roles;

    /**
     * Stays 0, or at its earlier value, when the key is absent or null, because the null branch in
     * readUserFields only consumes the token.
     */
    private int flagCount;

    private EkoFlag flag;

    /**
     * A free-form Gson tree, read with the JsonObject adapter and written back as-is; this class
     * never inspects its keys.
     */
    private JsonObject metadata;

    @SuppressWarnings("WeakerAccess")
    public String getUserId() {
        return userId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getDisplayName() {
        return displayName;
    }

    @SuppressWarnings("WeakerAccess")
    public EkoRoles getRoles() {
        return roles;
    }

    @SuppressWarnings("WeakerAccess")
    public int getFlagCount() {
        return flagCount;
    }

    @SuppressWarnings("WeakerAccess")
    public EkoFlag getFlag() {
        return flag;
    }

    @SuppressWarnings("WeakerAccess")
    public JsonObject getMetadata() {
        return metadata;
    }

    // Field ids are indices into the shared generated field-name tables.
    public final void writeUserFields(Gson gson, JsonWriter out, FieldNameWriter fieldNames) throws java.io.IOException {
        // The writer ids match those used for the same-named keys in EkoMessageDto: flagCount is
        // 240 and flag is 119. The reader matches those same keys under its own numbers, 174 and
        // 289, so a new key needs an id on both sides.
        out.beginObject();
        {
            // A null userId still passes the guard, since only requireExpose can suppress the key.
            if ((Object) this != userId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 261);
                out.value(userId);
            }
            ;
            if ((Object) this != displayName && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 288);
                out.value(displayName);
            }
            ;
            if ((Object) this != this.roles && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 113);
                TypeAdapters.adapterFor(gson, EkoRoles.class, this.roles).write(out, this.roles);
            }
            ;
            // flagCount is written even when it is 0, because a primitive has no null state to
            // skip.
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 240);
                out.value(Integer.valueOf(flagCount));
            }
            ;
            if ((Object) this != this.flag && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 119);
                TypeAdapters.adapterFor(gson, EkoFlag.class, this.flag).write(out, this.flag);
            }
            ;
            if ((Object) this != this.metadata && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 202);
                TypeAdapters.adapterFor(gson, JsonObject.class, this.metadata).write(out, this.metadata);
            }
            ;
            // Called before endObject so that createdAt and updatedAt sit in this same object,
            // which is the shape readUserFields expects when it forwards unclaimed ids.
            writeFields(gson, out, fieldNames);
        }
        out.endObject();
    }

    public final void readUserFields(Gson gson, JsonReader in, FieldNameReader fieldNameReader) throws java.io.IOException {
        in.beginObject();
        {
            while (in.hasNext()) {
                int fieldId = fieldNameReader.readFieldId(in);
                final boolean isNotNull = in.peek() != JsonToken.NULL;
                // In requireExpose mode, every value is passed to readField, which only skips it,
                // so no field of the user changes.
                if (gson.excluder.requireExpose) {
                    readField(gson, in, fieldId);
                } else {
                    switch (fieldId) {
                        case 187: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                // A boolean is stored as "true" or "false", and a number as its
                                // literal text, so 12 gives "12". An object or array here makes
                                // nextString throw.
                                this.userId = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.userId = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 7: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.displayName = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.displayName = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 61: {
                            if (isNotNull) {
                                // Parsed with whichever adapter Gson supplies for EkoRoles; an
                                // explicit null clears roles, while an absent key leaves it as it
                                // was.
                                this.roles = gson.getAdapter(EkoRoles.class).read(in);
                            } else {
                                this.roles = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 174: {
                            if (isNotNull) {
                                try {
                                    // nextInt accepts 3 or "3". A value like 3.5, or one beyond
                                    // int range, throws NumberFormatException, which is rethrown
                                    // as JsonSyntaxException.
                                    this.flagCount = in.nextInt();
                                } catch (NumberFormatException e) {
                                    throw new JsonSyntaxException(e);
                                }
                            } else {
                                in.nextNull();
                            }
                            break;
                        }
                        case 289: {
                            if (isNotNull) {
                                this.flag = gson.getAdapter(EkoFlag.class).read(in);
                            } else {
                                this.flag = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 265: {
                            if (isNotNull) {
                                this.metadata = gson.getAdapter(JsonObject.class).read(in);
                            } else {
                                this.metadata = null;
                                in.nextNull();
                            }
                            break;
                        }
                        default: {
                            // Unknown ids and the timestamp ids land here; readField fills
                            // createdAt or updatedAt and skips everything else.
                            readField(gson, in, fieldId);
                        }
                    }
                }
            }
        }
        in.endObject();
    }
}
