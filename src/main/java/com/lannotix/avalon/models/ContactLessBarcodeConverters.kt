package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Parses JSON String to [ContactLessBarcode]
 */
fun ContactLessBarcode.Companion.fromJson(json:String?): ContactLessBarcode{
    // Null input decodes as "{}", giving an instance with every field null.
    return actionJsonSerializer.decodeFromString(json?:"{}")
}

/**
 * Parses JSON String to an array of [ContactLessBarcode]
 */
fun ContactLessBarcode.Companion.fromJsonArray(json:String?): Array<ContactLessBarcode>{
    // Null input yields an empty array rather than an error.
    return actionJsonSerializer.decodeFromString(ListSerializer(ContactLessBarcode.serializer()), json?:"[]").toTypedArray()
}

/**
 * Convert an array of [ContactLessBarcode] to JSON String
 */
fun ContactLessBarcode.Companion.toJson(array: Array<ContactLessBarcode>): String{
    // ListSerializer takes a List, so the array is converted first.
    return actionJsonSerializer.encodeToString(ListSerializer(ContactLessBarcode.serializer()), array.toList())
}

/**
 * Convert [ContactLessBarcode] to JSON String
 */
fun ContactLessBarcode.toJson(): String{
    return actionJsonSerializer.encodeToString(ContactLessBarcode.serializer(), this)
}

/**
 * Convert [ContactLessBarcode] to pretty-printed JSON String
 */
fun ContactLessBarcode.toJsonPretty(): String{
    return actionJsonPrettySerializer.encodeToString(ContactLessBarcode.serializer(), this)
}
