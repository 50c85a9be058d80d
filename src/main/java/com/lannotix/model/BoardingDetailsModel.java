/*
 * Holds one passenger's boarding details for a journey. The constructor sets the passenger id,
 * gate and zone, and check-in, fare type, journey id and journey type come later through setters.
 * Because passengerId has no setter, it is fixed at construction.
 */
package com.lannotix.model;

public class BoardingDetailsModel {

    String checkIn;
    int fareType;
    int journeyId;
    int journeyType;
    int passengerId;
    String boardingGate;
    String boardingZone;

    public BoardingDetailsModel(int passengerId, String boardingGate, String boardingZone) {
        this.passengerId = passengerId;
        this.boardingGate = boardingGate;
        this.boardingZone = boardingZone;
    }


    public String getBoardingGate() {
        // Both null and the text "null" in any case, such as "NULL", come back as "". Any other
        // value, such as "A12", is returned unchanged. getBoardingZone applies the same rule.
        return (boardingGate != null && !boardingGate.equalsIgnoreCase("null")) ? boardingGate : "";
    }

    public String getBoardingZone() {
        return (boardingZone != null && !boardingZone.equalsIgnoreCase("null")) ? boardingZone : "";
    }

    public String getCheckIn() {
        return checkIn;
    }

    public int getFareType() {
        return fareType;
    }

    public int getJourneyId() {
        return journeyId;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setFareType(int fareType) {
        this.fareType = fareType;
    }

    public void setJourneyId(int journeyId) {
        this.journeyId = journeyId;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }
}
