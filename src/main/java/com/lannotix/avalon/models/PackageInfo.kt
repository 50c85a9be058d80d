/*
 * Holds one package's dimensions, weight, type, consignment value and currency id as optional
 * strings, serializable as JSON, with a builder entry point.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class PackageInfo(
	var consignmentValue: String? = null,
	var length: String? = null,
	var width: String? = null,
	var weight: String? = null,
	var commodity_currency_id: String? = null,
	var type: String? = null,
	var height: String? = null,
) {
	/**
	 * Its existence lets the array and parsing helpers be called as PackageInfo.fromJson and
	 * similar.
	 */
	companion object {
		@JvmStatic
		fun builder(): PackageInfoBuilder {
			return PackageInfoBuilder()
		}
	}

	fun json(): String {
		return this.toJson()
	}

	fun jsonPretty(): String {
		return this.toJsonPretty()
	}
}
