package com.lannotix.model;

/**
 * Orders entries by station name, case-insensitively, for example "bangkok" before "Kuala Lumpur".
 * Entries with no station sort after those with one; two entries with no station compare as equal.
 */
public class RouteStationDataModel implements Comparable<RouteStationDataModel> {
    private StationModel station;
    private NewStationRoute stationRoute;
    private Double airportDistance;
    private String stationTagValue;
    private boolean isNearByAirport;
    private boolean isStationTag;

    public StationModel getStation() {
        return station;
    }

    public void setStation(StationModel station) {
        this.station = station;
    }

    public boolean isNearByAirport() {
        return isNearByAirport;
    }

    public void setNearByAirport(boolean nearByAirport) {
        isNearByAirport = nearByAirport;
    }

    public Double getAirportDistance() {
        return airportDistance;
    }

    public void setAirportDistance(Double airportDistance) {
        this.airportDistance = airportDistance;
    }

    public boolean isStationTag() {
        return isStationTag;
    }

    public void setStationTag(boolean stationTag) {
        isStationTag = stationTag;
    }

    public String getStationTagValue() {
        return stationTagValue;
    }

    public void setStationTagValue(String stationTagValue) {
        this.stationTagValue = stationTagValue;
    }

    public NewStationRoute getStationRoute() {
        return stationRoute;
    }

    public void setStationRoute(NewStationRoute stationRoute) {
        this.stationRoute = stationRoute;
    }

    @Override
    public int compareTo(RouteStationDataModel o) {
        // An entry with no station sorts after any entry with one, and two such entries
        // compare as equal.
        if (getStation() != null && o.getStation() != null) {
            return this.getStation().getStationName().compareToIgnoreCase(o.getStation().getStationName());
        } else {
            return Boolean.compare(getStation() == null, o.getStation() == null);
        }
    }
}
