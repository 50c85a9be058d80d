/*
 * Stores a navigation controller, snackbar host, view model, two lists and the changed and
 * defaults masks. When invoked with a Composer and an Integer, it calls either the signup form
 * page or the travel info page with them again. The two constructors take the same types. Only the
 * order of the snackbar host and view model parameters decides the variant, and that order matches
 * the argument order of the page each one calls.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.SignupFormPageKt;
import com.lannotix.sso.ui.pages.TravelInfoPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignupTravelPageComposable implements Function2 {
    public final int changed;
    public final int defaults;
    // 0 recomposes the signup form, 1 the travel info page.
    public final int variant;
    public final List firstList;
    public final List secondList;
    public final SsoViewModel viewModel;
    public final NavHostController navController;
    public final SnackbarHostState snackbarHostState;

    /**
     * Snackbar host before view model selects variant 0, the signup form. Exchanging those two
     * arguments at a call site silently selects the travel page instead.
     */
    public SignupTravelPageComposable(NavHostController navHostController, SnackbarHostState snackbarHostState, SsoViewModel ssoViewModel, List firstList, List secondList, int changed, int defaults) {
        this.variant = 0;
        this.navController = navHostController;
        this.snackbarHostState = snackbarHostState;
        this.viewModel = ssoViewModel;
        this.firstList = firstList;
        this.secondList = secondList;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * View model before snackbar host selects variant 1, the travel info page.
     */
    public SignupTravelPageComposable(NavHostController navHostController, SsoViewModel ssoViewModel, SnackbarHostState snackbarHostState, List firstList, List secondList, int changed, int defaults) {
        this.variant = 1;
        this.navController = navHostController;
        this.viewModel = ssoViewModel;
        this.snackbarHostState = snackbarHostState;
        this.firstList = firstList;
        this.secondList = secondList;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                SignupFormPageKt.SignupFormPage(this.navController, this.snackbarHostState, this.viewModel, this.firstList, this.secondList, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                TravelInfoPageKt.TravelInfoPage(this.navController, this.viewModel, this.snackbarHostState, this.firstList, this.secondList, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
