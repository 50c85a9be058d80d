/*
 * Zero-argument callbacks bound to a ValleLiaDetailFragmentV2; the mode picks the action. Mode 0
 * builds ValleLiaScreenInfo from the fragment's arguments. Mode 1 navigates up. Mode 2 asks the
 * view model to delete. Any other mode asks it to reset to success.
 */
package app.pelvirex;

import android.os.Build;
import android.os.Bundle;

import androidx.navigation.fragment.FragmentKt;

import app.dispatch2.ParcelableCompat;

import com.lannotix.sso.account.valleLia.ValleLia;
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo;
import com.lannotix.sso.account.valleLia.view.ValleLiaDetailFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValleLiaDetailActions implements Function0 {
    public final int mode;
    public final ValleLiaDetailFragmentV2 fragment;

    public ValleLiaDetailActions(ValleLiaDetailFragmentV2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValleLiaDetailFragmentV2 valleLiaDetailFragmentV2 = this.fragment;
        switch (this.mode) {
            case 0:
                int i = ValleLiaDetailFragmentV2.$stable;
                int sdkInt = Build.VERSION.SDK_INT;
                // From SDK 33 the member is read through ParcelableCompat. Older releases read the
                // "valleLia" key with the untyped getParcelable.
                if (sdkInt >= 33) {
                    ValleLiaScreenInfo.Companion companion = ValleLiaScreenInfo.Companion;
                    Bundle arguments = valleLiaDetailFragmentV2.getArguments();
                    // With no arguments bundle, fromValleLia receives null instead of the lookup
                    // failing here.
                    return companion.fromValleLia(arguments != null ? (ValleLia) ParcelableCompat.getValleLia(arguments) : null);
                }
                ValleLiaScreenInfo.Companion companion = ValleLiaScreenInfo.Companion;
                Bundle arguments = valleLiaDetailFragmentV2.getArguments();
                // getParcelable returns null for an absent key. A value of another Parcelable type
                // would make the ValleLia cast throw ClassCastException.
                return companion.fromValleLia(arguments != null ? (ValleLia) arguments.getParcelable("valleLia") : null);
            // Mode 0 returns the built screen info while the other modes return Unit, so callers
            // must know which mode they hold.
            case 1:
                // findNavController throws IllegalStateException if the fragment is not hosted in
                // a navigation graph.
                FragmentKt.findNavController(valleLiaDetailFragmentV2).navigateUp();
                return Unit.INSTANCE;
            case 2:
                // Only delegates to the view model. Any screen change after deletion is not
                // triggered here.
                valleLiaDetailFragmentV2.getValleLiaViewModel().deleteValleLia();
                return Unit.INSTANCE;
            default:
                // Mode 3 and every other value reach this branch.
                valleLiaDetailFragmentV2.getValleLiaViewModel().resetToSuccess();
                return Unit.INSTANCE;
        }
    }
}
