package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

import com.google.mlkit.vision.barcode.common.Barcode
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass

class BoardingPassConverter(
    private val sdkConfigurations: ISdkConfigurations,
    private val dateProvider: IDateProvider
){

    /**
     * When true, a successful parse must also pass validate, and its error becomes the result.
     */
    var validate = false

    /**
     * A null raw value becomes empty. An unmapped format fails before the raw data is checked.
     */
    fun fromFirebaseVisionBarcode(barcode: Barcode): Result<BoardingPass, BoardingPassError> =
        (barcode.rawValue ?: "")
            .let { rawData ->
                barcode.format
                    .getFormatAsString()
                    ?.let { format ->
                        fromRawData(
                            rawData = rawData,
                            format = format
                        )
                    }
                    ?: Error(BoardingPassFormatNotSupportedError)
            }

    /**
     * Checks run in order: empty data, configuration, then format. The first failure is returned.
     */
    fun fromRawData(rawData: String, format: String): Result<BoardingPass, BoardingPassError> {
        if (rawData.isEmpty())
            return Error(BoardingPassBarcodeEmptyError)
        // Zero or negative expiryDays counts as missing configuration.
        val expiryDays = sdkConfigurations.getConfigurations()
            ?.settings
            ?.features
            ?.boardingPass
            ?.expiryDays
            ?.takeIf { it > 0 }
            ?: return Error(BoardingPassConfigError)
        if (!format.isValidEnrolmentFormat())
            return Error(BoardingPassFormatNotSupportedError)
        val result = rawData.parseBcbp(
            format = format,
            expiryDays = expiryDays,
            dateProvider = dateProvider
        )
        return if (result.isSuccess() && validate)
            validate(result.get())
                .flatMapError { Error(it) }
        else
            result
    }
}
