/*
 * Declares an empty generic interface whose second type parameter P is contravariant.
 */
package com.lannotix.core.helper

interface RemoteDataStore<T, in P>
