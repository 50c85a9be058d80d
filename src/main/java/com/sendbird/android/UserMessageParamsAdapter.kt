/*
 * Serializes UserMessageParams into a Gson JsonObject. The shared base message fields are written
 * first by serializeBaseMessageParams, then message text, translation target languages and
 * mentioned message template are added through addIfNonNull.
 */
package com.sendbird.android

import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext
import com.sendbird.android.shadow.com.google.gson.JsonSerializer
import com.sendbird.android.utils.addIfNonNull
import java.lang.reflect.Type

internal class UserMessageParamsAdapter : JsonSerializer<UserMessageParams> {
    override fun serialize(userMessageParams: UserMessageParams, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            // Base fields go in first; a key added below with the same name would replace the base
            // value, since JsonObject keeps one member per key.
            serializeBaseMessageParams(this, jsonSerializationContext, userMessageParams)
            addIfNonNull("message", jsonSerializationContext.serialize(userMessageParams.message))
            addIfNonNull("translationTargetLanguages", jsonSerializationContext.serialize(userMessageParams.translationTargetLanguages))
            addIfNonNull("mentionedMessageTemplate", jsonSerializationContext.serialize(userMessageParams.mentionedMessageTemplate))
        }
    }
}
