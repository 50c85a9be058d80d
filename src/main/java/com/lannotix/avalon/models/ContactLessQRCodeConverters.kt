package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Parses JSON String to [ContactLessQRCode]
 */
fun ContactLessQRCode.Companion.fromJson(json:String?): ContactLessQRCode{
    // Null input decodes as "{}", giving an instance with every field null.
    return actionJsonSerializer.decodeFromString(json?:"{}")
}

/**
 * Parses JSON String to an array of [ContactLessQRCode]
 */
fun ContactLessQRCode.Companion.fromJsonArray(json:String?): Array<ContactLessQRCode>{
    // Null input yields an empty array rather than an error.
    return actionJsonSerializer.decodeFromString(ListSerializer(ContactLessQRCode.serializer()), json?:"[]").toTypedArray()
}

/**
 * Convert an array of [ContactLessQRCode] to JSON String
 */
fun ContactLessQRCode.Companion.toJson(array: Array<ContactLessQRCode>): String{
    // ListSerializer takes a List, so the array is converted first.
    return actionJsonSerializer.encodeToString(ListSerializer(ContactLessQRCode.serializer()), array.toList())
}

/**
 * Convert [ContactLessQRCode] to JSON String
 */
fun ContactLessQRCode.toJson(): String{
    return actionJsonSerializer.encodeToString(ContactLessQRCode.serializer(), this)
}

/**
 * Convert [ContactLessQRCode] to pretty-printed JSON String
 */
fun ContactLessQRCode.toJsonPretty(): String{
    return actionJsonPrettySerializer.encodeToString(ContactLessQRCode.serializer(), this)
}
