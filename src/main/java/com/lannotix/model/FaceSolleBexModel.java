/*
 * Holds one identity document's fields (type code, number, expiry, names, birth date, gender, MRZ,
 * nationality and image bytes), mapped to JSON keys through Gson's SerializedName. Most string
 * setters ignore empty input, so a value already stored survives a later blank one. Several
 * setters turn dd/MM/yyyy dates into display or transfer formats and keep the raw text when
 * parsing fails. isDocDataValid and isDocDataEditable check the stored fields against rules chosen
 * by the type code, so the type must be set before they run, and before the expiry too. toString
 * and isAllNull walk the declared fields by reflection.
 */
package com.lannotix.model;

import android.text.TextUtils;

import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class FaceSolleBexModel {

    /**
     * The type code is matched against FacesModel.FacesSolleBex constants; it picks the expiry
     * default and the rules used by both checks.
     */
    @SerializedName("solleBexType")
    private String solleBexType = "";

    @SerializedName("solleBexNumber")
    private String solleBexNumber = "";

    @SerializedName("solleBexExpDate")
    private String solleBexExpDate = "";

    @SerializedName("solleBexGivenName")
    private String solleBexGivenName = "";

    @SerializedName("solleBexSurname")
    private String solleBexSurname = "";

    @SerializedName("solleBexFullname")
    private String solleBexFullname = "";

    @SerializedName("solleBexDOB")
    private String solleBexDOB = "";

    @SerializedName("solleBexGender")
    private String solleBexGender = "";

    @SerializedName("solleBexMRZ")
    private String solleBexMRZ = "";

    @SerializedName("solleBexNationality")
    private String solleBexNationality = "";

    @SerializedName("solleBexNationalityName")
    private String solleBexNationalityName = "";

    @SerializedName("solleBexDOBForDisplay")
    private String solleBexDOBForDisplay = "";

    @SerializedName("solleBexEXPForDisplay")
    private String solleBexEXPForDisplay = "";

    @SerializedName("solleBexDisplay")
    private String solleBexDisplay = "";

    /**
     * Holds the expiry as yyyyMMdd once setSertisSolleBexExpiry has parsed it.
     */
    @SerializedName("sertisSolleBexExpiry")
    private String sertisSolleBexExpiry = "";

    /**
     * Holds the expiry as ddMMyyyy once setSsoSolleBexExpiry has parsed it.
     */
    @SerializedName("ssoSolleBexExpiry")
    private String ssoSolleBexExpiry = "";

    /**
     * Unlike the string fields this has no default, so it stays null until the constructor or the
     * setter supplies it; both checks read its length.
     */
    @SerializedName("solleBexImageArray")
    private byte[] solleBexImageArray;

    public FaceSolleBexModel() {
    }

    /**
     * Assigns every argument directly, so it skips the setters' empty checks, the newline
     * replacement for the full name and the expiry default; a null argument is stored as it is.
     */
    public FaceSolleBexModel(String docType, String docNum, String docExp,
                       String givenname,
                       String surname, String fullName,
                       String dateofBirth,
                       String gender,
                       String mrz,
                       String nationality,
                       byte[] imgArray) {

        this.solleBexType = docType;
        this.solleBexNumber = docNum;
        this.solleBexExpDate = docExp;
        this.solleBexGivenName = givenname;
        this.solleBexSurname = surname;
        this.solleBexFullname = fullName;
        this.solleBexDOB = dateofBirth;
        this.solleBexGender = gender;
        this.solleBexMRZ = mrz;
        this.solleBexNationality = nationality;
        this.solleBexImageArray = imgArray;

    }

    public String getSolleBexDisplay() {
        return solleBexDisplay;
    }

    public void setSolleBexDisplay(String solleBexDisplay) {
        this.solleBexDisplay = solleBexDisplay;
    }

    public String getSolleBexType() {
        return solleBexType;
    }

    public void setSolleBexType(String solleBexType) {
        // TextUtils.isEmpty is true for null and "", so either leaves the earlier type in place.
        if (!TextUtils.isEmpty(solleBexType)) this.solleBexType = solleBexType;
    }

    public String getSolleBexNumber() {
        return solleBexNumber;
    }

    public void setSolleBexNumber(String solleBexNumber) {
        if (!TextUtils.isEmpty(solleBexNumber)) this.solleBexNumber = solleBexNumber;
    }

    public String getSolleBexExpDate() {
        return solleBexExpDate;
    }

    public void setSolleBexExpDate(String solleBexExpDate) {
        this.solleBexExpDate = solleBexExpDate;
        // The type check reads the current solleBexType, so set the type before the expiry. The
        // comparison here ignores case.
        if (FacesModel.FacesSolleBex.NATIONAL_ID.equalsIgnoreCase(solleBexType) || FacesModel.FacesSolleBex.DRIVING_LICENSE.equalsIgnoreCase(solleBexType)) {
            // When AppUtils.isSet returns true the given value is kept; otherwise the expiry is
            // replaced by a date five years after today, formatted dd/MM/yyyy.
            if (AppUtils.INSTANCE.isSet(solleBexExpDate))
                return;
            // On a day D/M/Y the stored value becomes D/M/(Y+5); Calendar.add moves 29 February to
            // 28 February when the target year is not a leap year.
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime(); //returns current date in java.util.Date type
            calendar.add(Calendar.YEAR, 5); //current date + 5 years
            date = calendar.getTime();
            // Locale.ENGLISH keeps the output digits ASCII whatever the device locale.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            this.solleBexExpDate = dateFormat.format(date);//format and assign expiry 5years date.
        }
    }

    public String getSolleBexGivenName() {
        return solleBexGivenName;
    }

    public void setSolleBexGivenName(String solleBexGivenName) {
        if (!TextUtils.isEmpty(solleBexGivenName)) this.solleBexGivenName = solleBexGivenName;
    }

    public String getSolleBexSurname() {
        return solleBexSurname;
    }

    public void setSolleBexSurname(String solleBexSurname) {
        if (!TextUtils.isEmpty(solleBexSurname)) this.solleBexSurname = solleBexSurname;
    }

    public String getSolleBexDOB() {
        return solleBexDOB;
    }

    public void setSolleBexDOB(String solleBexDOB) {
        if (!TextUtils.isEmpty(solleBexDOB)) this.solleBexDOB = solleBexDOB;
    }

    public String getSolleBexGender() {
        return solleBexGender;
    }

    public void setSolleBexGender(String solleBexGender) {
        if (!TextUtils.isEmpty(solleBexGender)) this.solleBexGender = solleBexGender;
    }

    public byte[] getSolleBexImageArray() {
        return solleBexImageArray;
    }

    public void setSolleBexImageArray(byte[] solleBexImageArray) {
        this.solleBexImageArray = solleBexImageArray;
    }

    public String getSolleBexMRZ() {
        return solleBexMRZ;
    }

    public void setSolleBexMRZ(String solleBexMRZ) {
        if (!TextUtils.isEmpty(solleBexMRZ)) this.solleBexMRZ = solleBexMRZ;
    }

    public String getSolleBexFullname() {
        return solleBexFullname;
    }

    public void setSolleBexFullname(String solleBexFullname) {
        // Line breaks from the scan become spaces, so "A\nB" is stored as "A B".
        if (!TextUtils.isEmpty(solleBexFullname)) this.solleBexFullname = solleBexFullname.replace("\n", " ");
    }

    public String getSolleBexNationality() {
        return solleBexNationality;
    }

    public void setSolleBexNationality(String solleBexNationality) {
        if (!TextUtils.isEmpty(solleBexNationality)) this.solleBexNationality = solleBexNationality;
    }

    public String getSolleBexNationalityName() {
        return solleBexNationalityName;
    }

    public void setSolleBexNationalityName(String solleBexNationalityName) {
        if (!TextUtils.isEmpty(solleBexNationalityName))
            this.solleBexNationalityName = solleBexNationalityName;
    }

    public String getSolleBexDOBForDisplay() {
        return solleBexDOBForDisplay;
    }

    public void setSolleBexDOBForDisplay(String solleBexDOBForDisplay) {
        if (!TextUtils.isEmpty(solleBexDOBForDisplay)) {
            this.solleBexDOBForDisplay = solleBexDOBForDisplay;        //if parsing fails keep the same dob
            // Both patterns use Locale.ENGLISH, so the month abbreviation stays English on any
            // device.
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH); //input format
            DateFormat sdfOutput = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

            if (!TextUtils.isEmpty(solleBexDOBForDisplay)) {
                try {
                    // Day 05 month 03 becomes "05 Mar" with the same year; the parser is lenient
                    // by default, so a day past the month's end rolls into the next month rather
                    // than failing.
                    Date date = sdfInput.parse(solleBexDOBForDisplay);
                    this.solleBexDOBForDisplay = sdfOutput.format(date);
                } catch (ParseException e) {

                }
            }
        }

    }

    /**
     * Shares its parse-and-reformat steps with setSolleBexDOBForDisplay; it returns the input
     * unchanged when that input is empty or does not parse.
     */
    private String formatDateForDisplay(String sd) {
        String formattedDate = sd;     //if fails return the same expiry
        SimpleDateFormat sdfInput = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        DateFormat sdfOutput = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        if (!TextUtils.isEmpty(sd)) {
            try {
                Date date1 = sdfInput.parse(sd);
                formattedDate = sdfOutput.format(date1);
            } catch (ParseException e) {
            }
        }
        return formattedDate;
    }

    public String getSertisSolleBexExpiry() {
        return sertisSolleBexExpiry;
    }

    /**
     * Has no empty check, unlike setSsoSolleBexExpiry; a parsed dd/MM/yyyy value is reordered to
     * year, month, day, so day 05 month 03 ends in "0305".
     */
    public void setSertisSolleBexExpiry(String sdDateToDisplay) {

        this.sertisSolleBexExpiry = sdDateToDisplay;        //if parse fails keep the given expiry
        SimpleDateFormat sdfInput = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        DateFormat sdfOutput = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

        try {
            Date date1 = sdfInput.parse(sdDateToDisplay);
            this.sertisSolleBexExpiry = sdfOutput.format(date1);
        } catch (ParseException e) {
        }
    }

    public String getSsoSolleBexExpiry() {
        return ssoSolleBexExpiry;
    }

    /**
     * A parsed value only loses its slashes, so "05/03/" followed by a year becomes "0503"
     * followed by that year.
     */
    public void setSsoSolleBexExpiry(String ssoDate) {
        if (!TextUtils.isEmpty(ssoDate)) {
            this.ssoSolleBexExpiry = ssoDate;        //if parse fails keep the given expiry
            SimpleDateFormat sdfInput = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            DateFormat sdfOutput = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);

            try {
                Date date1 = sdfInput.parse(ssoDate);
                this.ssoSolleBexExpiry = sdfOutput.format(date1);
            } catch (ParseException e) {
            }
        }
    }

    public String getSolleBexEXPForDisplay() {
        return solleBexEXPForDisplay;
    }

    public void setSolleBexEXPForDisplay(String solleBexEXPForDisplay) {
        if (!TextUtils.isEmpty(solleBexEXPForDisplay))
            this.solleBexEXPForDisplay = formatDateForDisplay(solleBexEXPForDisplay);
    }

    /**
     * Unknown type codes match no case and return false. The type match here is case-sensitive,
     * unlike setSolleBexExpDate.
     */
    public boolean isDocDataValid() {
        boolean isDocModelValid = false;
        // The type code starts as "", which matches no case, so a fresh object returns false.
        switch (solleBexType) {
            case FacesModel.FacesSolleBex.PASSPORT:
                // The pattern uses a two-digit year: four-digit years parse as written, and
                // two-digit years are placed within 80 years before and 20 years after now.
                DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);
                Date date = null;
                try {
                    date = simpleDateFormat.parse(solleBexExpDate);
                } catch (ParseException ignored) {
                }
                // Joda takes a null date as the current instant, so the date == null test in the
                // next line must stay in the condition.
                DateTime google = new DateTime(date);
                // The document is valid only if the expiry parsed and has not passed, and number,
                // nationality, image and birth date are present. For the name, both given name and
                // surname, or else the full name, must be present; a missing surname with full
                // name "A B" still passes.
                isDocModelValid = !(date == null || google.isBeforeNow() || TextUtils.isEmpty(solleBexNumber) || TextUtils.isEmpty(solleBexNationality)
                        || solleBexImageArray.length <= 0
                        || TextUtils.isEmpty(solleBexDOB)
                        || ((TextUtils.isEmpty(solleBexGivenName)
                        || TextUtils.isEmpty(solleBexSurname))
                        && TextUtils.isEmpty(solleBexFullname)));
                break;

            case FacesModel.FacesSolleBex.NATIONAL_ID:
            case FacesModel.FacesSolleBex.DRIVING_LICENSE:

                // These types need the full name itself, and the expiry only has to be non-empty,
                // with no date check; setSolleBexExpDate will already have filled it with a
                // default when it was blank.
                isDocModelValid = !(TextUtils.isEmpty(solleBexNumber) || TextUtils.isEmpty(solleBexNationality)
                        || solleBexImageArray.length <= 0
                        || TextUtils.isEmpty(solleBexFullname)
                        || TextUtils.isEmpty(solleBexDOB)
                        || TextUtils.isEmpty(solleBexExpDate)
                );
                break;
        }

        return isDocModelValid;
    }

    /**
     * returns -1 if the document image should be retaken, otherwise the number of fields that need editing
     */
    public int isDocDataEditable() {
        // Each missing field that the user can type in adds one. A gap that needs a new capture
        // sets the result to -1, which overrides the count.
        int fieldsToEdit = 0;
        switch (solleBexType) {
            case FacesModel.FacesSolleBex.PASSPORT:
                // Missing number and birth date give 2; a missing nationality or an empty image
                // gives -1 whatever was counted before.
                if (TextUtils.isEmpty(solleBexExpDate)) fieldsToEdit++;
                if (TextUtils.isEmpty(solleBexNumber)) fieldsToEdit++;
                if (TextUtils.isEmpty(solleBexFullname)) fieldsToEdit++;
                if (TextUtils.isEmpty(solleBexDOB)) fieldsToEdit++;
                if (TextUtils.isEmpty(solleBexNationality) || solleBexImageArray.length == 0)
                    fieldsToEdit = -1;
                break;

            case FacesModel.FacesSolleBex.NATIONAL_ID:
            case FacesModel.FacesSolleBex.DRIVING_LICENSE:
                if (TextUtils.isEmpty(solleBexNumber)) fieldsToEdit++;
                if (TextUtils.isEmpty(solleBexNationality)) fieldsToEdit++;
                if (TextUtils.isEmpty(solleBexFullname)) fieldsToEdit++;
                // An empty image, expiry or nationality forces -1 even after the earlier counts.
                if (solleBexImageArray.length == 0 || TextUtils.isEmpty(solleBexExpDate)
                        || TextUtils.isEmpty(solleBexNationality)) fieldsToEdit = -1;
                // The != -1 guard keeps a -1 from becoming 0 here; with the expiry and birth date
                // both empty the result stays -1.
                if (TextUtils.isEmpty(solleBexDOB) && fieldsToEdit != -1) fieldsToEdit++;
                break;
        }

        return fieldsToEdit;
    }

    @Override
    public String toString() {
        // Uses the platform line separator, so the text differs between systems.
        String newLine = System.getProperty("line.separator");
        StringBuilder result = new StringBuilder();
        result.append(this.getClass().getName());
        result.append(" Object {");
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            result.append("  ");
            try {
                result.append(field.getName());
                result.append(": ");
                //requires access to private field:
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                // A field that cannot be read is logged, and the loop goes on, so its line shows
                // the name and ": " with no value.
                LogHelper.error(ex.getMessage());
            }
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }

    /**
     * @return boolean
     * true  if all fields are null
     * false if not all fields are null
     */
    public boolean isAllNull() {
        boolean isAllNull = true;
        // The string fields start as "", so a default-constructed object returns false; a field is
        // null only when null was passed in through the constructor or a setter without an empty
        // check.
        for (Field field : this.getClass().getDeclaredFields()) {
            try {
                if (field.get(this) != null) {
                    isAllNull = false;
                    break;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return isAllNull;
    }
}
