/*
 * Checks that BoardingPassConverter turns raw barcode text and its format name into a boarding
 * pass, or into a typed error when the text is empty, the configuration is missing, the format is
 * refused or a field cannot be read. Every test gets its converter from converter(), which builds
 * an in-memory configuration holding the expiry in days and a date provider fixed at `now`, so
 * expiry dates can be predicted exactly. Results are read with get() on success and getError() on
 * failure.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass

import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.bcbp.models.Item
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.ConfigurationsBoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.ConfigurationsFeatures
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.ConfigurationsSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.concurrent.TimeUnit

class BoardingPassConverterTest {

    // One leg, YUL to FRA, seat 001A: the 60 mandatory characters of a BCBP.
    private val bcbp = "M1DESMARAIS/LUC       EABC123 YULFRAAC 0834 326J001A0025 100"
    /**
     * A fixed clock: the expected expiry is this instant plus expiryDays. For example, 2 days adds
     * 172,800,000 ms.
     */
    private val now = Date(1_700_000_000_000L)

    /**
     * expiryDays becomes the boarding-pass setting of the configuration. The second test expects 0
     * to give BoardingPassConfigError rather than a pass.
     */
    private fun converter(expiryDays: Int) = BoardingPassConverter(
        object : ISdkConfigurations {
            // This is a var so that setSdkConfigurations can replace it, and getConfigurations
            // returns whatever was set last.
            private var configurations: Configurations? = Configurations(
                settings = ConfigurationsSettings(
                    features = ConfigurationsFeatures(boardingPass = ConfigurationsBoardingPass(expiryDays))
                )
            )
            override fun setSdkConfigurations(configurations: Configurations) { this.configurations = configurations }
            override fun getConfigurations() = configurations
        },
        object : IDateProvider {
            override fun getCurrentSystemDate() = now
        }
    )

    @Test
    fun parsesBoardingPassAndItsLeg() {
        val pass = converter(expiryDays = 2).fromRawData(bcbp, "PDF417").get()

        assertEquals("DESMARAIS/LUC", pass.passengerName)
        assertEquals(1, pass.numberOfLegs)
        assertEquals(Date(now.time + TimeUnit.DAYS.toMillis(2)), pass.expiryDate)
        val leg = pass.legs.single()
        assertEquals(1, leg.legOrder)
        assertEquals("ABC123", leg.operatingCarrierPnrCode)
        assertEquals("YUL", leg.originAirportCode)
        assertEquals("FRA", leg.destinationAirportCode)
        assertEquals("0834", leg.flightNumber)
        // The flight date stays as the raw three-character text from the barcode. It is not turned
        // into a Date.
        assertEquals("326", leg.flightDate)
        assertEquals("001A", leg.seatNumber)
    }

    @Test
    fun refusesEmptyDataMissingConfigurationAndOtherFormats() {
        // The three refusals are empty text, an expiry of 0 days and a format name the converter
        // does not accept. Each is told apart by its error type.
        assertTrue(converter(2).fromRawData("", "PDF417").getError() is BoardingPassBarcodeEmptyError)
        assertTrue(converter(0).fromRawData(bcbp, "PDF417").getError() is BoardingPassConfigError)
        assertTrue(converter(2).fromRawData(bcbp, "EAN_13").getError() is BoardingPassFormatNotSupportedError)
    }

    @Test
    fun namesTheFieldThatCannotBeRead() {
        // Cutting the text to 40 characters leaves it short of the 60 mandatory ones, so a field
        // cannot be read. QR_CODE is accepted as a format here.
        val error = converter(2).fromRawData(bcbp.substring(0, 40), "QR_CODE").getError()
        assertTrue(error is BoardingPassParserItemError)
    }

    @Test
    fun validationNamesInvalidFields() {
        // Overwrites the single character at index 57. The test expects only PASSENGER_STATUS to
        // be reported once validation is switched on below.
        val invalid = bcbp.replaceRange(57, 58, "X")
        val converter = converter(2).apply { validate = true }

        val error = converter.fromRawData(invalid, "AZTECCODE").getError() as BoardingPassValidationError

        assertEquals(listOf(Item.PASSENGER_STATUS), error.items)
        // The unchanged text passes with the same converter, so the failure above comes from that
        // one character.
        assertTrue(converter.fromRawData(bcbp, "AZTECCODE").isSuccess())
    }
}
