/*
 * Runnable that searchFlight code posts to a Handler to rewrite the origin and destination text
 * fields from the fragment's currently selected stations.
 */
package com.lannotix.fragment;

class NewSearchFlightFragment$13 implements Runnable {
    final NewSearchFlightFragment fragment;

    NewSearchFlightFragment$13(NewSearchFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A type 0 station shows as "Name (KEY)", any other type shows just its name, and no
        // station empties the field. For example, a type 0 station named X with key ABC shows "X
        // (ABC)". The destination line below follows the same rule.
        String originTxt = NewSearchFlightFragment.getOriginStation(fragment) != null ? NewSearchFlightFragment.getOriginStation(fragment).getStationType() == 0 ? String.format("%s (%s)", NewSearchFlightFragment.getOriginStation(fragment).getStationName(), NewSearchFlightFragment.getOriginStation(fragment).getKey()) : NewSearchFlightFragment.getOriginStation(fragment).getStationName() : "";
        fragment.originView.setText(originTxt);

        String destinationTxt = NewSearchFlightFragment.getDestinationStation(fragment) != null ? NewSearchFlightFragment.getDestinationStation(fragment).getStationType() == 0 ? String.format("%s (%s)", NewSearchFlightFragment.getDestinationStation(fragment).getStationName(), NewSearchFlightFragment.getDestinationStation(fragment).getKey()) : NewSearchFlightFragment.getDestinationStation(fragment).getStationName() : "";
        fragment.destinationView.setText(destinationTxt);
    }
}
