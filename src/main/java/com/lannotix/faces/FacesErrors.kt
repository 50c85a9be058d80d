package com.lannotix.faces

import com.lannotix.core.mvvm.Resource

/** The faces middleware's failure details: how many failures in a row it has counted. */
class FaceErrorDetails(val consecutiveErrorCount: Int? = null)

/** A failed faces call: its response code, message, field errors and the middleware's details. */
class ErrorException(
    val responseCode: Int,
    message: String?,
    val errors: List<String>? = null,
    val data: Any? = null,
    val faceErrorDetails: FaceErrorDetails? = null,
) : Exception(message)

/** A profile whose document is not supported. */
class FacesDocISException : Exception("Document not supported")

/** The failure as an error Resource; the throwable rides along as its state. */
fun <T> Throwable.toFailResource(): Resource<T> = Resource(Resource.Status.ERROR, message = message, state = this)

fun <T> Resource.Companion.fail(throwable: Throwable): Resource<T> = throwable.toFailResource()

/** The airline code at the head of a booking reference such as "XY-ABC123"; a plain reference as it is. */
fun String.extractIataCode(): String = substringBefore('-')
