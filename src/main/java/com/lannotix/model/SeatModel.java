/*
 * Links a passenger number to a boarding sequence and a seat designator. All three are set in the
 * constructor and read back through getters.
 */
package com.lannotix.model;

public class SeatModel  {

    String passengerNo;
    int boardingSequence;
    String seatDesignator;

    public SeatModel(String passengerNo, int boardingSequence, String seatDesignator) {

        this.passengerNo = passengerNo;
        this.boardingSequence = boardingSequence;
        this.seatDesignator = seatDesignator;
    }

    /**
     * Returns "" when the designator is null or is the text "null" in any letter case, so callers
     * never receive either of those.
     */
    public String getSeatDesignator() {
        if (seatDesignator != null && !seatDesignator.equalsIgnoreCase("null") ) {
            return seatDesignator;
        }
        return "";
    }

    public int getBoardingSequence() {
        return boardingSequence;
    }

    public String getPassengerNo() {
        return passengerNo;
    }
}
