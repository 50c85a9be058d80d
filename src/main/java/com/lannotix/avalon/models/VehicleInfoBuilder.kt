/*
 * Collects the seven VehicleInfo fields one setter at a time and copies them into a new
 * VehicleInfo on build. Each setter returns this same builder through apply, so calls can chain in
 * any order, and a repeated call overwrites the earlier value. Unset fields stay null. The builder
 * is not reset by build, so each later call returns a separate object holding the current values.
 */
package com.lannotix.avalon.models

class VehicleInfoBuilder {
    private var _bodyType: String? = null
    private var _color: String? = null
    private var _country: String? = null
    private var _manufactureYear: String? = null
    private var _manufacturer: String? = null
    private var _model: String? = null
    private var _registrationNo: String? = null

    fun bodyType(bodyType: String?) = apply { _bodyType = bodyType }
    fun color(color: String?) = apply { _color = color }
    fun country(country: String?) = apply { _country = country }
    fun manufactureYear(manufactureYear: String?) = apply { _manufactureYear = manufactureYear }
    fun manufacturer(manufacturer: String?) = apply { _manufacturer = manufacturer }
    fun model(model: String?) = apply { _model = model }
    fun registrationNo(registrationNo: String?) = apply { _registrationNo = registrationNo }
    fun build() = VehicleInfo(
        bodyType = this._bodyType,
        color = this._color,
        country = this._country,
        manufactureYear = this._manufactureYear,
        manufacturer = this._manufacturer,
        model = this._model,
        registrationNo = this._registrationNo,
    )

    /**
     * A second entry point besides VehicleInfo.builder(); both return a new, empty builder.
     */
    companion object {
        @JvmStatic
        fun builder(): VehicleInfoBuilder {
            return VehicleInfoBuilder()
        }
    }
}
