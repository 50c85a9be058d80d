package com.lannotix.data

import io.reactivex.Flowable

/**
 *  Assets data store
 *
 */

interface AssetsDataStore<T> {

	/**
	 * Streams assets
	 *
	 * @return flowable of type
	 */
	fun streamAssets(): Flowable<T>
}
