package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;

/**
 * Util class to provide phone number util handling from libphonenumber.
 * <br/>
 *
 */
public final class SSPhoneNumberUtil
{
    private SSPhoneNumberUtil()
    {
        // prevent instantiation
    }
    /**
     * Same guard as in AndroidDeviceUtil. Without init, the class fails to load and stays
     * unusable.
     */
    static
    {
        if (!AndroidUtilAPI.isInit()) {
            throw new IllegalStateException("Invalid initialization of ssmobile-androidutil-engine");
        }
    }


    /**
	 * <p>Parse and check the phone number format is correct based on ISO 3166-1.</p> <br/>
	 * <b>Parameters</b><br/>
	 * &nbsp&nbsp<b>phoneNumber:</b>&nbsp&nbsp(String) -- The phone number format.<br/>
	 * &nbsp&nbsp<b>countryISOCode:</b>&nbsp&nbsp(String) -- Two-letter ISO 3166-1 code for the country. The value will be ignore if given {@code phoneNumber} is an international format.<br/>
	 * <br/>
	 *
	 */

    public final static boolean checkMobileNumberFormat(String phoneNumber, String countryISOCode) {

    	try{

    		// The core logger is required here; the static guard above ensures init has run before
    		// this call.
    		AndroidUtilAPI.getLogger().debug("checkMobileNumberFormat:[" + phoneNumber + "] - " + countryISOCode);

	    	PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
	    	// countryISOCode matters only for numbers without a leading '+'. An international
	    	// number is parsed by its own country code.
	    	Phonenumber.PhoneNumber phoneObj = phoneUtil.parseAndKeepRawInput(phoneNumber, countryISOCode);
	    	boolean isValid = phoneUtil.isValidNumber(phoneObj);
	    	PhoneNumberUtil.PhoneNumberType type = phoneUtil.getNumberType(phoneObj);

	    	AndroidUtilAPI.getLogger().debug("checkMobileNumberFormat: isValidNumber - " + isValid);
	    	AndroidUtilAPI.getLogger().debug("checkMobileNumberFormat: getNumberType - " + type.name());

	    	// Requires both a valid number and type MOBILE. A number typed FIXED_LINE_OR_MOBILE
	    	// is also accepted.
	    	return ( isValid && (type == PhoneNumberUtil.PhoneNumberType.MOBILE
	    			|| type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE));

    	} catch (NumberParseException e) {

        	AndroidUtilAPI.getLogger().error("NumberParseException was thrown: " + e.toString());
        	// Unparseable input returns false instead of propagating the exception.
        	return false;
    	}

    }


    /**
	 * <p>Format phone number into International Telecommunication Union (ITU) standard (E164)</p> <br/>
	 * <b>Parameters</b><br/>
	 * &nbsp&nbsp<b>phoneNumber:</b>&nbsp&nbsp(String) -- The phone number format.<br/>
	 * &nbsp&nbsp<b>countryISOCode:</b>&nbsp&nbsp(String) -- Two-letter ISO 3166-1 code for the country. The value will be ignore if given {@code phoneNumber} is an international format.<br/>
	 * <br/>
	 *
	 */

    public final static String formatMobileNumberIntoE164Standard(String phoneNumber, String countryISOCode) {

    	try{
        	Phonenumber.PhoneNumber phoneObj = PhoneNumberUtil.getInstance().parseAndKeepRawInput(phoneNumber, countryISOCode);
        	// Example: national "0123456789" with region "MY" becomes "+60123456789".
        	String formattedNumber =  PhoneNumberUtil.getInstance().format(phoneObj, PhoneNumberUtil.PhoneNumberFormat.E164);

        	AndroidUtilAPI.getLogger().debug("formattedNumber : " +formattedNumber);

			return formattedNumber;

    	} catch (NumberParseException e) {

        	AndroidUtilAPI.getLogger().error("NumberParseException was thrown: " + e.toString());
        	// On a parse failure the input comes back unchanged, so the result is not guaranteed
        	// to be E.164.
        	return phoneNumber;
    	}

    }


    /**
	 * <p>Format phone number into International Telecommunication Union (ITU) standard</p> <br/>
	 * <b>Parameters</b><br/>
	 * &nbsp&nbsp<b>phoneNumber:</b>&nbsp&nbsp(String) -- The phone number format.<br/>
	 * &nbsp&nbsp<b>countryISOCode:</b>&nbsp&nbsp(String) -- Two-letter ISO 3166-1 code for the country. The value will be ignore if given {@code phoneNumber} is an international format.<br/>
	 * <br/>
	 *
	 */

    public final static String formatMobileNumberIntoIntlStandard (String phoneNumber, String countryISOCode) {

    	try{
        	Phonenumber.PhoneNumber phoneObj = PhoneNumberUtil.getInstance().parseAndKeepRawInput(phoneNumber, countryISOCode);
        	String formattedNumber =  PhoneNumberUtil.getInstance().format(phoneObj, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

        	AndroidUtilAPI.getLogger().debug("formattedNumber : " +formattedNumber);

			return formattedNumber;

    	} catch (NumberParseException e) {

        	AndroidUtilAPI.getLogger().error("NumberParseException was thrown: " + e.toString());
        	// As above, unparseable input is returned as given, not in international format.
        	return phoneNumber;
    	}

    }


    /**
	 * <p>Remove the leading "+" symbol on the e164 format number</p> <br/>
	 * <b>Parameters</b><br/>
	 * &nbsp&nbsp<b>e164PhoneNumber:</b>&nbsp&nbsp(String) -- The E164 format phone number.<br/>
	 * <br/>
	 *
	 */

	public static String removePlusSymbol(String e164PhoneNumber) {

		String removedPrefixNumber = e164PhoneNumber;

		// Removes only one leading '+'; for example, "+60123" becomes "60123". An empty string
		// throws StringIndexOutOfBoundsException, and null throws NullPointerException.
		if(e164PhoneNumber.charAt(0) == '+')
			removedPrefixNumber = e164PhoneNumber.substring(1);

		return removedPrefixNumber;
	}
}
