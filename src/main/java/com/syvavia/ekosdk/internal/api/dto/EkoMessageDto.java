/*
 * Converts a message record to and from JSON one field at a time. writeMessageFields opens a
 * single object, writes the message's own keys, lets writeFields add the inherited createdAt and
 * updatedAt, and closes the object. readMessageFields walks one object, turns each key into a
 * numeric id through the FieldNameReader and switches on it. Any id it does not claim goes to
 * EkoObjectDto.readField, so base and subclass keys live side by side in one flat object. Nested
 * values such as dates, tags, flags, reactions and the latest reactor are delegated to Gson
 * adapters. When the Gson excluder's requireExpose flag is set, writing yields an empty object and
 * reading skips every value.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReactionMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.List;

import jsonstream.FieldNameReader;
import jsonstream.FieldNameWriter;
import jsonstream.StringListTypeToken;
import jsonstream.TypeAdapters;

import org.joda.time.DateTime;

/**
 * Every field is private and starts as null, 0 or false. In this class, all of them except
 * latestReaction are assigned only by readMessageFields.
 */
public class EkoMessageDto extends EkoObjectDto {

    private String messageId;

    private String channelId;

    private String userId;

    private String parentId;

    private String type;

    /**
     * Like the other int counters here, this keeps its previous value (0 on a fresh instance) when
     * the key is missing or holds JSON null. The null branch in readMessageFields only consumes
     * the token and never resets the field.
     */
    private int channelSegment;

    private int childrenNumber;

    /**
     * Null both when the key is absent and when the JSON value is null; otherwise it holds
     * whatever the DateTime adapter from the Gson instance produced.
     */
    private DateTime editedAt;

    /**
     * Kept as an uninterpreted Gson tree: it is read and written through the JsonObject adapter,
     * and this class never looks at its inner keys.
     */
    private JsonObject data;

    /**
     * Read through Gson's Boolean adapter and then unboxed; a JSON null leaves it at false or at
     * its earlier value.
     */
    private boolean isDeleted;

    private int readByCount;

    private int flagCount;

    private EkoTags tags;

    private EkoFlag flag;

    private EkoMessageReactionMap reactions;

    private int reactionCount;

    private List<String> myReactions;

    private EkoReactorDto latestReaction;

    @SuppressWarnings("WeakerAccess")
    public String getMessageId() {
        return messageId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getChannelId() {
        return channelId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getUserId() {
        return userId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getParentId() {
        return parentId;
    }

    @SuppressWarnings("WeakerAccess")
    public String getType() {
        return type;
    }

    @SuppressWarnings("WeakerAccess")
    public int getChannelSegment() {
        return channelSegment;
    }

    @SuppressWarnings("WeakerAccess")
    public int getChildrenNumber() {
        return childrenNumber;
    }

    @SuppressWarnings("WeakerAccess")
    public DateTime getEditedAt() {
        return editedAt;
    }

    @SuppressWarnings("WeakerAccess")
    public JsonObject getData() {
        return data;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isDeleted() {
        return isDeleted;
    }

    @SuppressWarnings("WeakerAccess")
    public int getReadByCount() {
        return readByCount;
    }

    @SuppressWarnings("WeakerAccess")
    public int getFlagCount() {
        return flagCount;
    }

    @SuppressWarnings("WeakerAccess")
    public EkoTags getTags() {
        return tags;
    }

    @SuppressWarnings("WeakerAccess")
    public EkoFlag getFlag() {
        return flag;
    }

    @SuppressWarnings("WeakerAccess")
    public EkoMessageReactionMap getReactions() {
        return reactions;
    }

    public int getReactionCount() {
        return reactionCount;
    }

    public List<String> getMyReactions() {
        return myReactions;
    }

    @SuppressWarnings("WeakerAccess") public EkoReactorDto getLatestReaction() {
        return latestReaction;
    }

    /**
     * This is the only mutator in this class, so the reactor can be replaced after parsing.
     * writeMessageFields then serializes whatever object was set here.
     */
    public void setLatestReaction(EkoReactorDto latestReaction) {
        this.latestReaction = latestReaction;
    }

    // Field ids are indices into the shared generated field-name tables.
    public final void writeMessageFields(Gson gson, JsonWriter out, FieldNameWriter fieldNames) throws java.io.IOException {
        // The same key uses unrelated ids on each side: messageId is written as 107 but matched on
        // read as 69. Adding a key therefore needs an id here and a case in readMessageFields.
        out.beginObject();
        {
            // Every guard also tests requireExpose. When the excluder demands @Expose, none of
            // these keys is written, and the writeFields call skips its keys too, so the output is
            // {}.
            if ((Object) this != messageId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 107);
                out.value(messageId);
            }
            ;
            if ((Object) this != channelId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 241);
                out.value(channelId);
            }
            ;
            if ((Object) this != userId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 261);
                out.value(userId);
            }
            ;
            if ((Object) this != parentId && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 52);
                out.value(parentId);
            }
            ;
            if ((Object) this != type && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 5);
                out.value(type);
            }
            ;
            // A primitive has no null state, so only the requireExpose flag decides; a zero count
            // is still written as 0.
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 226);
                out.value(Integer.valueOf(channelSegment));
            }
            ;
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 291);
                out.value(Integer.valueOf(childrenNumber));
            }
            ;
            if ((Object) this != this.editedAt && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 275);
                // The adapter is looked up on every write from the declared class and the current
                // value. A null editedAt also reaches this call, so how a missing date appears
                // depends on that adapter.
                TypeAdapters.adapterFor(gson, DateTime.class, this.editedAt).write(out, this.editedAt);
            }
            ;
            if ((Object) this != this.data && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 196);
                TypeAdapters.adapterFor(gson, JsonObject.class, this.data).write(out, this.data);
            }
            ;
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 110);
                out.value(isDeleted);
            }
            ;
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 115);
                out.value(Integer.valueOf(readByCount));
            }
            ;
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 240);
                out.value(Integer.valueOf(flagCount));
            }
            ;
            if ((Object) this != this.tags && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 154);
                TypeAdapters.adapterFor(gson, EkoTags.class, this.tags).write(out, this.tags);
            }
            ;
            if ((Object) this != this.flag && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 119);
                TypeAdapters.adapterFor(gson, EkoFlag.class, this.flag).write(out, this.flag);
            }
            ;
            if ((Object) this != this.reactions && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 185);
                TypeAdapters.adapterFor(gson, EkoMessageReactionMap.class, this.reactions).write(out, this.reactions);
            }
            ;
            if (!gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 225);
                out.value(Integer.valueOf(reactionCount));
            }
            ;
            if ((Object) this != this.myReactions && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 121);
                // A fresh StringListTypeToken is built on each call, only to describe the
                // List<String> type for the adapter lookup.
                TypeAdapters.adapterFor(gson, new StringListTypeToken(), this.myReactions).write(out, this.myReactions);
            }
            ;
            if ((Object) this != this.latestReaction && !gson.excluder.requireExpose) {
                fieldNames.writeFieldName(out, 263);
                TypeAdapters.adapterFor(gson, EkoReactorDto.class, this.latestReaction).write(out, this.latestReaction);
            }
            ;
            // This runs before endObject, so the inherited timestamps land inside this same object
            // and not in a nested one. readMessageFields relies on that flat shape when it
            // forwards unclaimed ids to readField.
            writeFields(gson, out, fieldNames);
        }
        out.endObject();
    }

    public final void readMessageFields(Gson gson, JsonReader in, FieldNameReader fieldNameReader) throws java.io.IOException {
        in.beginObject();
        {
            while (in.hasNext()) {
                // The key has to be converted to an id before peeking, so that peek sees the value
                // belonging to that key. Each branch below then consumes exactly one value, which
                // keeps the hasNext loop aligned with the next key.
                int fieldId = fieldNameReader.readFieldId(in);
                final boolean isNotNull = in.peek() != JsonToken.NULL;
                // In requireExpose mode, every value is handed to readField, which in that mode
                // only skips it. The object is consumed without changing any field.
                if (gson.excluder.requireExpose) {
                    readField(gson, in, fieldId);
                } else {
                    switch (fieldId) {
                        case 69: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                // A JSON boolean becomes the text "true" or "false", and
                                // nextString returns a number as its literal text, so
                                // {"messageId": 42} stores "42". A nested object or array here
                                // makes nextString throw.
                                this.messageId = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                // An explicit null clears any earlier value, and nextNull consumes
                                // the token so the loop can move on.
                                this.messageId = null;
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
                        case 186: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.channelId = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.channelId = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 54: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.parentId = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.parentId = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 230: {
                            if (isNotNull) {
                                JsonToken token = in.peek();
                                this.type = (token == JsonToken.BOOLEAN) ? Boolean.toString(in.nextBoolean()) : in.nextString();
                            } else {
                                this.type = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 178: {
                            if (isNotNull) {
                                // nextInt also accepts a quoted number, so "7" gives 7. A value
                                // such as 2.5, or one outside int range, raises
                                // NumberFormatException, which is rethrown as JsonSyntaxException
                                // so callers see Gson's usual parse error.
                                try {
                                    this.channelSegment = in.nextInt();
                                } catch (NumberFormatException e) {
                                    throw new JsonSyntaxException(e);
                                }
                            } else {
                                // Null is consumed but channelSegment is left unchanged. The
                                // reference fields, by contrast, are set to null in this case.
                                in.nextNull();
                            }
                            break;
                        }
                        case 68: {
                            if (isNotNull) {
                                try {
                                    this.childrenNumber = in.nextInt();
                                } catch (NumberFormatException e) {
                                    throw new JsonSyntaxException(e);
                                }
                            } else {
                                in.nextNull();
                            }
                            break;
                        }
                        case 258: {
                            if (isNotNull) {
                                this.editedAt = gson.getAdapter(DateTime.class).read(in);
                            } else {
                                this.editedAt = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 11: {
                            if (isNotNull) {
                                this.data = gson.getAdapter(JsonObject.class).read(in);
                            } else {
                                this.data = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 295: {
                            if (isNotNull) {
                                // Gson's Boolean adapter also accepts a string, parsing it so that
                                // "true" gives true and "yes" gives false. The isNotNull check
                                // keeps a JSON null from reaching the unboxing step, where the
                                // adapter's null result would throw.
                                this.isDeleted = gson.getAdapter(Boolean.class).read(in);
                            } else {
                                in.nextNull();
                            }
                            break;
                        }
                        case 264: {
                            if (isNotNull) {
                                try {
                                    this.readByCount = in.nextInt();
                                } catch (NumberFormatException e) {
                                    throw new JsonSyntaxException(e);
                                }
                            } else {
                                in.nextNull();
                            }
                            break;
                        }
                        case 174: {
                            if (isNotNull) {
                                try {
                                    this.flagCount = in.nextInt();
                                } catch (NumberFormatException e) {
                                    throw new JsonSyntaxException(e);
                                }
                            } else {
                                in.nextNull();
                            }
                            break;
                        }
                        case 4: {
                            if (isNotNull) {
                                this.tags = gson.getAdapter(EkoTags.class).read(in);
                            } else {
                                this.tags = null;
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
                        case 77: {
                            if (isNotNull) {
                                this.reactions = gson.getAdapter(EkoMessageReactionMap.class).read(in);
                            } else {
                                this.reactions = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 91: {
                            if (isNotNull) {
                                try {
                                    this.reactionCount = in.nextInt();
                                } catch (NumberFormatException e) {
                                    throw new JsonSyntaxException(e);
                                }
                            } else {
                                in.nextNull();
                            }
                            break;
                        }
                        case 223: {
                            if (isNotNull) {
                                // The adapter built from StringListTypeToken returns a value that
                                // is cast to List<String>; the elements are not checked here.
                                this.myReactions = (List<String>) gson.getAdapter(new StringListTypeToken()).read(in);
                            } else {
                                this.myReactions = null;
                                in.nextNull();
                            }
                            break;
                        }
                        case 34: {
                            if (isNotNull) {
                                this.latestReaction = gson.getAdapter(EkoReactorDto.class).read(in);
                            } else {
                                this.latestReaction = null;
                                in.nextNull();
                            }
                            break;
                        }
                        // Every other id, including those for createdAt and updatedAt, goes to
                        // readField. It fills the two timestamps and skips anything else, so
                        // unknown keys do not stop the read.
                        default: {
                            readField(gson, in, fieldId);
                        }
                    }
                }
            }
        }
        in.endObject();
    }
}
