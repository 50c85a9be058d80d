/*
 * Handles two clicks on the visited countries screen, picked by the code given at construction.
 * Code 0 pops the back stack, and any other code opens the country selection screen. Opening the
 * selection screen tolerates a navigation action that no longer applies to the current
 * destination.
 */
package app.account;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.account.fragments.VisitedCountriesFragment;
import com.lannotix.account.fragments.VisitedCountriesFragmentDirections;

public final class VisitedCountriesClickListener implements View.OnClickListener {

    public final int actionType;

    public final VisitedCountriesFragment fragment;

    public VisitedCountriesClickListener(VisitedCountriesFragment visitedCountriesFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = visitedCountriesFragment;
    }

    @Override
    public final void onClick(View view) {
        VisitedCountriesFragment visitedCountriesFragment;
        switch (this.actionType) {
            case 0:
                visitedCountriesFragment = this.fragment;
                NavController navController = FragmentKt.findNavController(visitedCountriesFragment);
                // The boolean returned by popBackStack is ignored, so nothing here reacts when
                // there was nothing to pop.
                navController.popBackStack();
                return;
            default:
                visitedCountriesFragment = this.fragment;
                NavController selectionNavController = FragmentKt.findNavController(visitedCountriesFragment);
                // navigate throws IllegalArgumentException when the action cannot be reached from
                // the current destination; only that exception is caught, so any other failure
                // still propagates.
                try {
                    selectionNavController.navigate(VisitedCountriesFragmentDirections.Companion.actionToVisitedCountrySelectionFragment());
                } catch (IllegalArgumentException e) {
                    // Already navigated away; nothing to do.
                }
                return;
        }
    }
}
