/*
 * Builds the faces base URLs by appending v2/ and then faces/ to the middleware root from
 * ConstantHolder.
 */
@file:JvmName("FacesApiServiceKt")

package com.lannotix.faces

import com.lannotix.core.holder.ConstantHolder

internal val BASE_URL = "${ConstantHolder.getFacesMiddleWareBaseUrl()}v2/"

internal val BASE_URL_FACES = "${BASE_URL}faces/"
