/*
 * Holds a single journey code string, null until set, and can be serialized.
 */
package com.lannotix.model;

import java.io.Serializable;

public class JourneyModel implements Serializable {
    String journeyCode;

    public String getJourneyCode() {
        return journeyCode;
    }

    public void setJourneyCode(String journeyCode) {
        this.journeyCode = journeyCode;
    }

}
