/*
 * Fluent builder that holds the five request fields in private mutable state and turns them into
 * an immutable UpdateSolleBexRequest on build. Each setter overwrites its field and returns the
 * same builder, so calls chain. Any field never set stays null.
 */
package com.lannotix.sso.models

class UpdateSolleBexRequestBuilder {

    companion object {
        /**
         * JvmStatic lets Java callers write UpdateSolleBexRequestBuilder.builder() without going
         * through Companion.
         */
        @JvmStatic
        fun builder() = UpdateSolleBexRequestBuilder()
    }

    private var _expiryDate: String? = null;
    private var _passportIssueCountry: String? = null;
    private var _passportNumber: String? = null;
    private var _icNumber: String? = null;
    private var _ic: NationalIdData? = null;

    /**
     * Each call takes a snapshot of the current values, so later setter calls do not change
     * requests already built.
     */
    fun build() = UpdateSolleBexRequest(
            expiryDate = _expiryDate,
            passportIssueCountry = _passportIssueCountry,
            passportNumber = _passportNumber,
            icNumber = _icNumber,
            ic = _ic);

    fun expiryDate(expiryDate: String?): UpdateSolleBexRequestBuilder {
        _expiryDate = expiryDate;
        return this
        
    }
    fun passportIssueCountry(passportIssueCountry: String?): UpdateSolleBexRequestBuilder {
        _passportIssueCountry = passportIssueCountry;
        return this
        
    }
    fun passportNumber(passportNumber: String?): UpdateSolleBexRequestBuilder {
        _passportNumber = passportNumber;
        return this
        
    }
    fun icNumber(icNumber: String?): UpdateSolleBexRequestBuilder {
        _icNumber = icNumber;
        return this
        
    }
    fun ic(ic: NationalIdData?): UpdateSolleBexRequestBuilder {
        _ic = ic;
        return this
        
    }
}
