/*
 * Converts one reactor entry to and from a flat JSON object, following the same pattern as the
 * other DTOs. writeReactorFields writes the five string keys, then the inherited timestamps
 * through writeFields, and closes the object. readReactorFields maps each key to an id, assigns
 * the matching field and hands any other id to EkoObjectDto.readField. String fields accept JSON
 * strings, numbers or booleans, and a JSON null clears them. With the excluder's requireExpose
 * flag set, writing yields an empty object and reading skips every value.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import jsonstream.FieldNameReader;
import jsonstream.FieldNameWriter;

public class EkoReactorDto extends EkoObjectDto {

    private String reactionId;

    private String reactionName;

    private String userId;

    private String userDisplayName;

    private String eventName;

    public String getReactionId() {
        return reactionId;
    }

    public void setReactionId(String reactionId) {
        this.reactionId = reactionId;
    }

    public String getReactionName() {
        return reactionName;
    }

    public void setReactionName(String reactionName) {
        this.reactionName = reactionName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    /**
     * Callers see "" in place of a missing event name. writeReactorFields writes the raw field,
     * not this getter, so the empty-string substitution never reaches the JSON.
     */
    public String getEventName() {
        return eventName == null ? "" : eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    // Field ids are indices into the shared generated field-name tables.
    public final void writeReactorFields(Gson gson, JsonWriter out, FieldNameWriter fieldNames) throws java.io.IOException {
        // userId is written as 261 and read as 187, the same pair EkoMessageDto and EkoUserDto
        // use. Same-named keys therefore share one id per direction across these classes, while
        // the two directions are numbered separately.
        out.beginObject();
        {
            if ((Object) this != reactionId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 8);
                out.value(reactionId);
            }
            ;
            // A null string still passes this guard, since only requireExpose can suppress the
            // key.
            if ((Object) this != reactionName && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 117);
                out.value(reactionName);
            }
            ;
            if ((Object) this != userId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 261);
                out.value(userId);
            }
            ;
            if ((Object) this != userDisplayName && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 192);
                out.value(userDisplayName);
            }
            ;
            if ((Object) this != eventName && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 181);
                out.value(eventName);
            }
            ;
            // Appends createdAt and updatedAt inside this object before it is closed, which keeps
            // the base and reactor keys at one level.
            writeFields(gson, out, fieldNames);
        }
        out.endObject();
    }

    public final void readReactorFields(Gson gson, JsonReader in, FieldNameReader fieldNameReader) throws java.io.IOException {
        in.beginObject();
        {
            while (in.hasNext()) {
                int fieldId = fieldNameReader.readFieldId(in);
                // The id is obtained before peeking, so that isNotNull describes this key's value.
                final boolean isNotNull = in.peek() != JsonToken.NULL;
                // In requireExpose mode, every value goes to readField, which then only skips it,
                // leaving all fields untouched.
                if (gson.excluder.requireExpose) {
                    readField(gson, in, fieldId);
                } else {
                    switch (fieldId) {
                        case 206: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                // A boolean becomes "true" or "false", and a number becomes its
                                // literal text, so 5 is stored as "5". A nested object or array
                                // makes nextString throw.
                                this.reactionId = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.reactionId = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 212: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.reactionName = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.reactionName = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 187: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.userId = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.userId = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 43: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.userDisplayName = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.userDisplayName = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 133: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                // An explicit null is stored as null here; only getEventName turns
                                // it into "".
                                this.eventName = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.eventName = null;
                                in.nextNull();
                            }
                            break;
                        }
                        default: {
                            // Unclaimed ids, including the timestamp ids, go to readField. It
                            // fills createdAt or updatedAt and skips anything else.
                            readField(gson, in, fieldId);
                        }
                    }
                }
            }
        }
        in.endObject();
    }
}
