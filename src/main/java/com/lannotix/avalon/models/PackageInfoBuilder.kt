/*
 * Collects PackageInfo values through chained setters and turns them into a new PackageInfo on
 * build. Each setter stores its argument and returns the same builder, so calls can be chained in
 * any order. Any field left unset stays null in the result.
 */
package com.lannotix.avalon.models

class PackageInfoBuilder {
	/**
	 * Each field starts null and keeps its last set value until build reads it.
	 */
	private var _consignmentValue: String? = null
	private var _length: String? = null
	private var _width: String? = null
	private var _weight: String? = null
	private var _commodity_currency_id: String? = null
	private var _type: String? = null
	private var _height: String? = null

	companion object {
		@JvmStatic
		fun builder(): PackageInfoBuilder {
			return PackageInfoBuilder()
		}
	}

	/**
	 * Passing null clears an earlier value; no setter validates or parses its string.
	 */
	fun consignmentValue(consignmentValue: String?): PackageInfoBuilder {
		this._consignmentValue = consignmentValue
		return this
	}

	fun length(length: String?): PackageInfoBuilder {
		this._length = length
		return this
	}

	fun width(width: String?): PackageInfoBuilder {
		this._width = width
		return this
	}

	fun weight(weight: String?): PackageInfoBuilder {
		this._weight = weight
		return this
	}

	fun commodity_currency_id(commodity_currency_id: String?): PackageInfoBuilder {
		this._commodity_currency_id = commodity_currency_id
		return this
	}

	fun type(type: String?): PackageInfoBuilder {
		this._type = type
		return this
	}

	fun height(height: String?): PackageInfoBuilder {
		this._height = height
		return this
	}

	/**
	 * Every call makes a new PackageInfo from the current fields, so one builder can be reused,
	 * and later setter calls leave earlier results unchanged.
	 */
	fun build(): PackageInfo {
		val result = PackageInfo(
			consignmentValue = this._consignmentValue,
			length = this._length,
			width = this._width,
			weight = this._weight,
			commodity_currency_id = this._commodity_currency_id,
			type = this._type,
			height = this._height
		)
		return result
	}
}
