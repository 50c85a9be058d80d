/*
 * Contract for a repository that supplies its data once as a Single.
 */
package com.lannotix.data

import io.reactivex.Single

interface Repository<T, P> {
	fun getFromDbOrAssets(): Single<T>
}
