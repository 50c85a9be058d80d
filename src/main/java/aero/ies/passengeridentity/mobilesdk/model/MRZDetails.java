/*
 * Serializable holder for fields read from a document's MRZ, with dates as Calendar and gender as
 * the Gender enum. RFIDDetails and OCRDetails extend it, and Document parcels them through Java
 * serialization.
 */
package aero.ies.passengeridentity.mobilesdk.model;

import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;

import java.io.Serializable;
import java.util.Calendar;

/**
 * MRZ Details Class
 *      Holds data read from the document's MRZ
 *
 * @hide
 * @internal
 */
@SuppressWarnings("all")
public class MRZDetails implements Serializable {

    public String mrzLine;
    public String documentNumber;
    public String documentCode;
    public String issuingCountry;
    public String surname;
    public String firstName;
    public String nationality;
    public Calendar dateOfBirth;
    public Gender gender;
    public Calendar expiryDate;
    public String personalNumber;
    public String optionalData;
    public String documentType;

}
