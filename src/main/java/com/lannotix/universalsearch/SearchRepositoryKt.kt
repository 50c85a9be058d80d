/*
 * Provides the e-commerce search base URL, which is empty when ConstantHolder returns null.
 */
@file:JvmName("SearchRepositoryKt")

package com.lannotix.universalsearch

import com.lannotix.core.holder.ConstantHolder

val BASE_URL_ECOMMERCE_SEARCH = ConstantHolder.getEcommerceSearchBaseUrl() ?:""
