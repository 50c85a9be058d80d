/*
 * Converts single requests and arrays of requests to and from JSON through shared compact and
 * pretty serializer instances. Arrays go through a list serializer and are converted to or from
 * lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

//Serialization
fun UpdateSolleBexRequest.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(UpdateSolleBexRequest.serializer(), this)
}

fun UpdateSolleBexRequest.Companion.toJson(array: Array<UpdateSolleBexRequest>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(UpdateSolleBexRequest.serializer()), array.toList())
}


//Deserialization
fun UpdateSolleBexRequest.Companion.fromJson(json: String?): UpdateSolleBexRequest {
    // A null string is decoded as "{}", which gives a request with every field null through the
    // constructor defaults.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(UpdateSolleBexRequest.serializer(), json ?: "{}")
}

fun UpdateSolleBexRequest.Companion.fromJsonArray(json: String?): Array<UpdateSolleBexRequest> {
    // A null string is decoded as "[]", so the result is an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(UpdateSolleBexRequest.serializer()), json ?: "[]")
            .toTypedArray()
}

fun UpdateSolleBexRequest.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(UpdateSolleBexRequest.serializer(), this)
}
