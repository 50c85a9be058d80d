/*
 * Records the selection for a departure and a return leg. Each leg has a main and an alternative
 * FareTypeModel, an optional value pack and its codes, alongside passenger counts and progress
 * flags. Fare totals multiply the amounts in a fare type's map, keyed "ADT", "CHD" and "INF", by
 * the matching passenger count. The index argument selects main or alternative fares and whether
 * the value pack is added. getTotalFare combines both legs, adding a value pack only for a leg
 * whose done flag is set. The by-choice methods reach one of two fields through a single boolean,
 * and resetByChoice clears one of two field groups.
 */
package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.util.List;

public class SelectedFlightModel {

    public String departureTime;
    public ValuePackModel departureValuePack;
    public FareTypeModel departureFareType;
    public FareTypeModel departureFareTypeAlt;
    public String originCode;
    public String destinationCode;
    public boolean departureFlag;
    public boolean departureFlag2;

    public String returnTime;
    public ValuePackModel returnValuePack;
    public FareTypeModel returnFareType;
    public FareTypeModel returnFareTypeAlt;
    public String returnCode;
    public boolean returnFlag;
    public boolean returnFlag2;

    public String flightKey;
    //Passenger
    public List<String> adultNames;
    public List<String> childNames;
    public String brandName;
    public String fareClass;
    public String brandCode;
    // state
    boolean departureSelected = false;
    boolean returnSelected = false;
    boolean departureDone = false;
    boolean departureLoaded = false;
    boolean returnDone = false;
    boolean returnLoaded = false;
    public int adultCount = 0;
    public int childCount = 0;
    public int infantCount = 0;

    /**
     * All four fare types start as new models, so these fields are non-null before any fare is
     * chosen.
     */
    public SelectedFlightModel() {
        departureFareType = new FareTypeModel();
        returnFareType = new FareTypeModel();
        departureFareTypeAlt = new FareTypeModel();
        returnFareTypeAlt = new FareTypeModel();

    }

    /**
     * Counts are stored as given. A zero count skips that passenger type in every total.
     */
    public void setPassengerCounts(int adult, int child, int infant) {
        LogHelper.log("Size for " + adult + " " + child + " " + infant);
        adultCount = adult;
        childCount = child;
        infantCount = infant;
    }

    /**
     * Example: two adults at 100, one child at 80 and one infant at 20 give 300 for index 0. With
     * a value pack of 15, index 2 gives 300 + 15 × 3 = 345, because infants do not pay for the
     * pack.
     */
    public double getDepartureFareTotal(int index) {
        double total = 0;

        // && binds tighter than ||, so the main fare type is used for index 0, index 2, or index 1
        // when the alternative is null. Any other index uses the alternative if its map has
        // entries and otherwise totals 0 before the pack.
        if (index == 0 || index == 1 && departureFareTypeAlt == null || index == 2) {
            // A passenger type missing from the map adds nothing, even when its count is non-zero.
            if (adultCount != 0 && departureFareType.getFareMap().get("ADT") != null) {
                FareModel fare = departureFareType.getFareMap().get("ADT");
                total += adultCount * fare.getAmount();
            }
            if (childCount != 0 && departureFareType.getFareMap().get("CHD") != null) {
                FareModel fare = departureFareType.getFareMap().get("CHD");
                total += childCount * fare.getAmount();
            }
            if (infantCount != 0
                    && departureFareType.getFareMap().containsKey("INF")) {
                FareModel fare = departureFareType.getFareMap().get("INF");
                total += infantCount * fare.getAmount();
            }
        } else if (departureFareTypeAlt != null && departureFareTypeAlt.fareMap != null
                && departureFareTypeAlt.fareMap.size() > 0) {
            if (adultCount != 0 && departureFareTypeAlt.getFareMap().get("ADT") != null) {
                total += adultCount
                        * departureFareTypeAlt.getFareMap().get("ADT").getAmount();
            }
            if (childCount != 0 && departureFareTypeAlt.getFareMap().get("CHD") != null) {
                total += childCount
                        * departureFareTypeAlt.getFareMap().get("CHD").getAmount();
            }
            if (infantCount != 0
                    && departureFareTypeAlt.getFareMap().containsKey("INF")
                    && departureFareTypeAlt.getFareMap().get("INF") != null) {
                total += infantCount
                        * departureFareTypeAlt.getFareMap().get("INF").getAmount();
            }
        }
        // The value pack is charged per adult and child, and only for index 2.
        if (index == 2) {
            if (departureValuePack != null) {
                total += departureValuePack.getTotalAmount()
                        * (adultCount + childCount);
            }
        }
        return total;
    }

    public double getReturnFareTotal(int index) {
        double total = 0;
        // Unlike the departure total, index 1 never falls back to the main fare type here. It uses
        // only the alternative, so a null or empty alternative gives 0.
        if (index == 0 || index == 2) {
            // A null main fare type or null map leaves the fare part at 0 for index 0 and index 2.
            if (returnFareType != null && returnFareType.getFareMap() != null) {
                if (adultCount != 0 && returnFareType.getFareMap().containsKey("ADT")) {
                    total += adultCount
                            * returnFareType.getFareMap().get("ADT").getAmount();
                }
                if (childCount != 0 && returnFareType.getFareMap().containsKey("CHD")) {
                    total += childCount
                            * returnFareType.getFareMap().get("CHD").getAmount();
                }
                if (infantCount != 0
                        && returnFareType.getFareMap().containsKey("INF")) {
                    total += infantCount
                            * returnFareType.getFareMap().get("INF").getAmount();
                }
            }
        } else if (returnFareTypeAlt != null && returnFareTypeAlt.fareMap != null
                && returnFareTypeAlt.fareMap.size() > 0) {
            if (adultCount != 0) {
                if (returnFareTypeAlt.getFareMap().get("ADT") != null) {
                    total += adultCount
                            * returnFareTypeAlt.getFareMap().get("ADT").getAmount();
                }
            }
            if (childCount != 0) {
                if (returnFareTypeAlt.getFareMap().get("CHD") != null) {
                    total += childCount
                            * returnFareTypeAlt.getFareMap().get("CHD").getAmount();
                }
            }
            if (infantCount != 0) {
                if (returnFareTypeAlt.getFareMap().containsKey("INF")
                        && returnFareTypeAlt.getFareMap().get("INF") != null) {
                    total += infantCount
                            * returnFareTypeAlt.getFareMap().get("INF").getAmount();
                }
            }
        }
        if (index == 2) {
            if (returnValuePack != null) {
                total += returnValuePack.getTotalAmount()
                        * (adultCount + childCount);
            }
        }
        return total;
    }

    /**
     * A leg whose done flag is set is counted with index 2, which includes its value pack;
     * otherwise it is counted with index 0, fares only. Neither path uses the alternative fare
     * types.
     */
    public double getTotalFare() {
        double total = 0;
        if (departureDone) {
            total += getDepartureFareTotal(2);
        } else {
            total += getDepartureFareTotal(0);
        }
        if (returnDone) {
            total += getReturnFareTotal(2);
        } else {
            total += getReturnFareTotal(0);
        }
        return total;
    }

    public boolean isDepartureSelected() {
        return departureSelected;
    }

    public void setDepartureSelected(boolean departureSelected) {
        this.departureSelected = departureSelected;
    }

    public boolean isReturnSelected() {
        return returnSelected;
    }

    public void setReturnSelected(boolean returnSelected) {
        this.returnSelected = returnSelected;
    }

    /**
     * true reads returnDone and false reads departureDone, the same mapping setFirstFlagByChoice
     * writes, so a value set with one choice is read back with that same choice.
     */
    public boolean getFirstFlagByChoice(boolean choose) {
        if (choose) {
            return isReturnDone();
        } else {
            return isDepartureDone();
        }
    }

    /**
     * Mirrors setSecondFlagByChoice: true maps to departureLoaded and false maps to returnLoaded.
     */
    public boolean getSecondFlagByChoice(boolean choose) {
        if (choose) {
            return isDepartureLoaded();
        } else {
            return isReturnLoaded();
        }
    }

    /**
     * true reads departureFlag and false reads returnFlag. There is no setter, so callers write
     * these public fields directly.
     */
    public boolean getDepartureFlagByChoice(boolean choose) {
        if (choose) {
            return departureFlag;
        } else {
            return returnFlag;
        }
    }

    public boolean getReturnFlagByChoice(boolean choose) {
        if (choose) {
            return departureFlag2;
        } else {
            return returnFlag2;
        }
    }

    public void setFirstFlagByChoice(boolean choose, boolean value) {
        if (choose) {
            setReturnDone(value);
        } else {
            setDepartureDone(value);
        }
    }

    public void setSecondFlagByChoice(boolean choose, boolean value) {
        if (choose) {
            setDepartureLoaded(value);
        } else {
            setReturnLoaded(value);
        }
    }

    public boolean isDepartureDone() {
        return departureDone;
    }

    public void setDepartureDone(boolean departureDone) {
        this.departureDone = departureDone;
    }

    public boolean isReturnDone() {
        return returnDone;
    }

    public void setReturnDone(boolean returnDone) {
        this.returnDone = returnDone;
    }

    public boolean isDepartureLoaded() {
        return departureLoaded;
    }

    public void setDepartureLoaded(boolean departureLoaded) {
        this.departureLoaded = departureLoaded;
    }

    public boolean isReturnLoaded() {
        return returnLoaded;
    }

    public void setReturnLoaded(boolean returnLoaded) {
        this.returnLoaded = returnLoaded;
    }

    /**
     * The same per-person pack price as the index 2 term of the fare totals. No pack gives 0; a
     * pack of 15 for two adults and one child gives 45.
     */
    public double getPackPrice(boolean isDeparture) {
        ValuePackModel valuePack;
        if (isDeparture) {
            valuePack = departureValuePack;
        } else {
            valuePack = returnValuePack;
        }
        if (valuePack == null) {
            return 0;
        } else {
            return valuePack.getTotalAmount() * (adultCount + childCount);
        }
    }

    public FareTypeModel getDepartureFareTypeAlt() {
        return departureFareTypeAlt;
    }

    public FareTypeModel getReturnFareTypeAlt() {
        return returnFareTypeAlt;
    }

    public FareTypeModel getReturnFareType() {
        return returnFareType;
    }

    public FareTypeModel getDepartureFareType() {
        return departureFareType;
    }

    /**
     * Never returns null: an unset field comes back as an empty string.
     */
    public String getOriginName() {
        if (returnTime == null) {
            return "";
        } else {
            return returnTime;
        }
    }

    public String getDestinationName() {
        if (originCode == null) {
            return "";
        } else {
            return originCode;
        }
    }

    public String getOriginNameByChoice(boolean choose) {
        if (choose) {
            return getDestinationName();
        } else {
            return getOriginName();
        }
    }

    public String getDestinationNameByChoice(boolean choose) {
        if (choose) {
            return getBrandCode();
        } else {
            return getReturnCode();
        }
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * true clears one group of fields and false clears the other, and the two groups share no
     * field. Fare types become new models rather than null, and codes reset through the setters
     * become empty strings. Passenger counts and progress flags are kept.
     */
    public void resetByChoice(boolean choose) {
        if (choose) {
            //reset all destination flight
            returnFareTypeAlt = new FareTypeModel();
            returnFareType = new FareTypeModel();
            destinationCode = null;
            flightKey = null;
            originCode = null;
            setBrandCode("");
            adultNames = null;
            returnValuePack = null;
        } else {
            //reset all origin flight
            departureFareTypeAlt = new FareTypeModel();
            departureFareType = new FareTypeModel();
            departureTime = null;
            brandName = null;
            returnTime = null;
            setReturnCode("");
            childNames = null;
            departureValuePack = null;
        }
    }
}
