package aero.ies.passengeridentity.mobilesdk.model.enums;

import java.io.Serializable;

/**
 * Gender of the document holder
 *
 * @hide
 * @internal
 */
@SuppressWarnings("all")
public enum Gender implements Serializable {
    Unknown, Male, Female;

    /**
     * Converts abbreviation to gender. Any code other than M or F is treated as "Unknown"
     * { M: Male, F: Female, Other: Unknown}
     *
     * @param genderCode MRZ representation of the Gender
     * @return Gender corresponding to the MRZ Gender code
     */
    public static Gender fromCode(String genderCode) {
        // A null code maps to Unknown instead of throwing.
        if (genderCode == null) return Unknown;

        // Uppercasing lets lowercase codes match, e.g. "f" gives Female, while "<" or "X" give
        // Unknown.
        switch (genderCode.toUpperCase()) {
            case "M":
                return Male;
            case "F":
                return Female;
            default:
                return Unknown;
        }
    }
}
