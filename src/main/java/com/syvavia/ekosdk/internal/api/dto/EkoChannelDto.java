/*
 * Channel record that serializes itself field by field instead of through reflection. writeFields2
 * streams its own fields, then the inherited ones, into one JSON object. readFields2 consumes one
 * object, fills its own fields and passes every other name to the inherited readField. Keys are
 * exchanged as integer ids through FieldNameWriter and FieldNameReader, so no key text appears
 * here. Both methods open and close the object themselves, so the caller must pass a stream
 * positioned at a value.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoTags;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import serializer.AdapterResolver;
import serializer.FieldNameWriter;
import serializer.FieldNameReader;

import org.joda.time.DateTime;

public class EkoChannelDto extends EkoObjectDto {

    private String channelId;

    private String type;

    private String displayName;

    private JsonObject metadata;

    private boolean isDistinct;

    private int messageCount;

    private boolean isRateLimited;

    private boolean isMuted;

    private DateTime lastActivity;

    private int memberCount;

    private EkoTags tags;

    public String getChannelId() {
        return channelId;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public boolean isDistinct() {
        return isDistinct;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public boolean isRateLimited() {
        return isRateLimited;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public DateTime getLastActivity() {
        return lastActivity;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public EkoTags getTags() {
        return tags;
    }

    /**
     * Each field is written as an id from the assembler followed by its value. String and boolean
     * fields go straight to the writer; object fields go through an adapter from AdapterResolver.
     */
    public final void writeFields2(Gson gson, JsonWriter out, FieldNameWriter assembler) throws IOException {
        out.beginObject();
        // When Gson requires @Expose, every guard here fails and none of this class's fields are
        // written; only writeFields still runs.
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 241);
            out.value(channelId);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 5);
            out.value(this.type);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 288);
            out.value(this.displayName);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 202);
            TypeAdapter<JsonObject> metadataAdapter = AdapterResolver.resolve(gson, (Class<JsonObject>) JsonObject.class, metadata);
            metadataAdapter.write(out, this.metadata);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 132);
            out.value(this.isDistinct);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 281);
            // Ints are boxed so the value goes out through the Number overload; an int is always
            // written, so 0 appears as 0, never as null.
            out.value(Integer.valueOf(this.messageCount));
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 257);
            out.value(this.isRateLimited);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 256);
            out.value(this.isMuted);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 178);
            TypeAdapter<DateTime> lastActivityAdapter = AdapterResolver.resolve(gson, (Class<DateTime>) DateTime.class, this.lastActivity);
            lastActivityAdapter.write(out, this.lastActivity);
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 64);
            out.value(Integer.valueOf(this.memberCount));
        }
        if (!gson.excluder.requireExpose) {
            assembler.writeName(out, 154);
            TypeAdapter<EkoTags> tagsAdapter = AdapterResolver.resolve(gson, (Class<EkoTags>) EkoTags.class, this.tags);
            tagsAdapter.write(out, this.tags);
        }

        // The inherited fields are written inside the same object, after this class's fields and
        // before endObject, so the base and subclass fields form one JSON object.
        writeFields(gson, out, assembler);
        out.endObject();
    }

    /**
     * readName turns each key into an id, and the switch picks the field. A matched case consumes
     * the value and continues the loop; an unmatched id falls through to readField.
     */
    public final void readFields2(Gson gson, JsonReader in, FieldNameReader reader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = reader.readName(in);
            // save is false only for a JSON null. It decides whether to read a value or consume
            // the null.
            boolean save  = in.peek() != JsonToken.NULL;
            // With requireExpose set, the switch is skipped and every name, known or not, goes to
            // readField.
            if (gson.excluder.requireExpose);
            else {
                switch (id) {
                    case 120:
                        if (save) {
                            // Gson's Boolean adapter also reads a string token, so "true" gives
                            // true and any other string gives false.
                            this.isRateLimited = gson.getAdapter(Boolean.class).read(in);

                        } else {
                            in.nextNull();
                        }
                        continue;
                    case 92:
                        if (save) {
                            this.isMuted = gson.getAdapter(Boolean.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        continue;
                    case 7:
                        if (save) {
                            // String fields also accept a boolean token: true is stored as "true".
                            this.displayName = in.peek() != JsonToken.BOOLEAN ? in.nextString() :
                                    Boolean.toString(in.nextBoolean());
                        } else {
                            // A JSON null clears an object field to null. A null for a boolean or
                            // int field is consumed and leaves the previous value, such as the
                            // default 0 or false.
                            this.displayName = null;
                            in.nextNull();
                        }
                        continue;
                    case 175:
                        if (save) {
                            this.lastActivity = gson.getAdapter(DateTime.class).read(in);
                        } else {
                            this.lastActivity = null;
                            in.nextNull();
                        }
                        continue;
                    case 4:
                        if (save) {
                            this.tags = gson.getAdapter(EkoTags.class).read(in);
                        } else {
                            this.tags = null;
                            in.nextNull();
                        }
                        continue;
                    case 134:
                        if (save) {
                            try {
                                // nextInt fails on values that don't fit an int, such as 1.5 or
                                // 3000000000. The NumberFormatException is rethrown as
                                // JsonSyntaxException, so callers see one Gson error type.
                                this.messageCount = in.nextInt();
                            } catch (NumberFormatException e) {
                                throw new JsonSyntaxException(e);
                            }
                        } else {
                            in.nextNull();
                        }
                        continue;
                    case 230:
                        if (save) {
                            this.type = in.peek() != JsonToken.BOOLEAN ? in.nextString() :
                                    Boolean.toString(in.nextBoolean());
                        } else {
                            this.type = null;
                            in.nextNull();
                        }
                        continue;
                    case 288:
                        if (save) {
                            this.isDistinct = gson.getAdapter(Boolean.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        continue;
                    case 186:
                        if (save) {
                            this.channelId = in.peek() != JsonToken.BOOLEAN ? in.nextString() :
                                    Boolean.toString(in.nextBoolean());
                        } else {
                            this.channelId = null;
                            in.nextNull();
                        }
                        continue;
                    case 265:
                        if (save) {
                            this.metadata = gson.getAdapter(JsonObject.class).read(in);
                        } else {
                            this.metadata = null;
                            in.nextNull();
                        }
                        continue;
                    case 147:
                        if (save) {
                            try {
                                this.memberCount = in.nextInt();
                            } catch (NumberFormatException e) {
                                throw new JsonSyntaxException(e);
                            }
                        } else {
                            in.nextNull();
                        }
                        continue;
                }
            }
            // Reached for ids with no case here and for every id when @Expose is required, so
            // readField must consume the value.
            readField(gson, in, id);
        }
        in.endObject();
    }

}
