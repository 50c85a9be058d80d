/*
 * Collects optional booking fields one setter at a time and turns them into a BookingDetails in
 * build(). Each setter stores its argument in a private field and returns the same builder, so
 * calls can be chained in any order, and setting a field twice keeps the last value. Fields that
 * are never set stay null when build() copies them into the BookingDetails constructor. The
 * builder is mutable, and build() can be called repeatedly, with each call creating a new
 * BookingDetails from the current values.
 */
package com.lannotix.avalon.models

class BookingDetailsBuilder {
    /**
     * Each backing field starts as null and only its matching setter changes it.
     */
    private var _title: String? = null
    private var _bookingAt: String? = null
    private var _bookingType: String? = null
    private var _paymentStatus: String? = null
    private var _deliveryType: String? = null
    private var _validTill: String? = null
    /**
     * The Unix-named values are kept as strings, and nothing here converts or checks them.
     */
    private var _validTillUnix: String? = null
    private var _imageUrlGcp: String? = null
    private var _productId: String? = null
    private var _imageUrl: String? = null
    private var _language: String? = null
    private var _validFrom: String? = null
    private var _validFromUnix: String? = null
    private var _whereToRedeem: String? = null
    /**
     * validityDays is the only numeric field, and passing null clears an earlier value.
     */
    private var _validityDays: Int? = null

    companion object {
        @JvmStatic
        fun builder(): BookingDetailsBuilder = BookingDetailsBuilder()
    }

    fun title(title: String?): BookingDetailsBuilder {
        _title = title
        return this
    }

    fun bookingAt(bookingAt: String?): BookingDetailsBuilder {
        _bookingAt = bookingAt
        return this
    }

    fun bookingType(bookingType: String?): BookingDetailsBuilder {
        _bookingType = bookingType
        return this
    }

    fun paymentStatus(paymentStatus: String?): BookingDetailsBuilder {
        _paymentStatus = paymentStatus
        return this
    }

    fun deliveryType(deliveryType: String?): BookingDetailsBuilder {
        _deliveryType = deliveryType
        return this
    }

    fun validTill(validTill: String?): BookingDetailsBuilder {
        _validTill = validTill
        return this
    }

    fun validTillUnix(validTillUnix: String?): BookingDetailsBuilder {
        _validTillUnix = validTillUnix
        return this
    }

    fun imageUrlGcp(imageUrlGcp: String?): BookingDetailsBuilder {
        _imageUrlGcp = imageUrlGcp
        return this
    }

    fun productId(productId: String?): BookingDetailsBuilder {
        _productId = productId
        return this
    }

    fun imageUrl(imageUrl: String?): BookingDetailsBuilder {
        _imageUrl = imageUrl
        return this
    }

    fun language(language: String?): BookingDetailsBuilder {
        _language = language
        return this
    }

    fun validFrom(validFrom: String?): BookingDetailsBuilder {
        _validFrom = validFrom
        return this
    }

    fun validFromUnix(validFromUnix: String?): BookingDetailsBuilder {
        _validFromUnix = validFromUnix
        return this
    }

    fun whereToRedeem(whereToRedeem: String?): BookingDetailsBuilder {
        _whereToRedeem = whereToRedeem
        return this
    }

    fun validityDays(validityDays: Int?): BookingDetailsBuilder {
        _validityDays = validityDays
        return this
    }

    /**
     * Passes the current values by parameter name, so their order need not match the constructor,
     * and no field is required or validated.
     */
    fun build(): BookingDetails {
        return BookingDetails(
            title = _title,
            bookingAt = _bookingAt,
            bookingType = _bookingType,
            paymentStatus = _paymentStatus,
            deliveryType = _deliveryType,
            validTill = _validTill,
            validTillUnix = _validTillUnix,
            imageUrlGcp = _imageUrlGcp,
            productId = _productId,
            imageUrl = _imageUrl,
            language = _language,
            validFrom = _validFrom,
            validFromUnix = _validFromUnix,
            whereToRedeem = _whereToRedeem,
            validityDays = _validityDays
        )
    }
}
