/*
 * Builds FontSize objects step by step. The id is fixed when the builder is created, each setter
 * stores one optional field and returns the builder for chaining, and build copies the current
 * values into a new FontSize.
 */
package com.lannotix.chat.models

class FontSizeBuilder(
	/**
	 * 'id' is required and cannot be set to null.
	 */
	private val _id: String) {

	/**
	 * Optional fields start as null, so any setter left uncalled leaves that FontSize field null.
	 */
	private var _name: String? = null

	private var _value: Int? = null

	private var _isSelected: Boolean? = null

	companion object {

		@JvmStatic
		fun builder(id: String): FontSizeBuilder {

			return FontSizeBuilder(
				_id = id
			)
		}
	}

	/**
	 * Each call creates a new FontSize, so the builder can be changed with further setter calls
	 * and built again.
	 */
	fun build(): FontSize {

		return FontSize(
			id = _id,
			name = _name,
			value = _value,
			isSelected = _isSelected
		)
	}

	fun name(name: String?): FontSizeBuilder {

		this._name = name

		return this
	}

	fun value(value: Int?): FontSizeBuilder {

		this._value = value

		return this
	}

	fun isSelected(isSelected: Boolean?): FontSizeBuilder {

		this._isSelected = isSelected

		return this
	}
}
