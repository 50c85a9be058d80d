/*
 * Holds the arguments for one of two page composables and, when invoked with a Composer and an
 * Integer, calls that page again with the same navigation controller, snackbar host, view model
 * and masks. The variant is fixed by which constructor is used. The two constructors differ only
 * in the order of the snackbar host and view model parameters.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.AddressBookPageKt;
import com.lannotix.sso.ui.pages.ForgotPasswordPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressForgotPageComposable implements Function2 {
    /**
     * Each call passes this mask through updateChangedFlags with its lowest bit set, while
     * defaults is passed as stored.
     */
    public final int changed;
    public final int defaults;
    // 0 recomposes the address book, 1 the forgot password page.
    public final int variant;
    public final NavHostController navController;
    public final SnackbarHostState snackbarHostState;
    public final SsoViewModel viewModel;

    /**
     * Snackbar host before view model selects variant 1. Swapping those two arguments at a call
     * site picks the other constructor and the other page.
     */
    public AddressForgotPageComposable(NavHostController navHostController, SnackbarHostState snackbarHostState, SsoViewModel ssoViewModel, int changed, int defaults) {
        this.variant = 1;
        this.navController = navHostController;
        this.snackbarHostState = snackbarHostState;
        this.viewModel = ssoViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * View model before snackbar host selects variant 0.
     */
    public AddressForgotPageComposable(NavHostController navHostController, SsoViewModel ssoViewModel, SnackbarHostState snackbarHostState, int changed, int defaults) {
        this.variant = 0;
        this.navController = navHostController;
        this.viewModel = ssoViewModel;
        this.snackbarHostState = snackbarHostState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                AddressBookPageKt.AddressBookPage(this.navController, this.viewModel, this.snackbarHostState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ForgotPasswordPageKt.ForgotPasswordPage(this.navController, this.snackbarHostState, this.viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
