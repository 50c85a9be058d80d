/*
 * Supplies one of two fragment actions as a no-argument function, chosen by kind. Kind 0 builds a
 * ShippingScreenAddressInfo from the ShippingAddress stored in the fragment's arguments, and any
 * other kind moves the fragment's navigation up. The fragment is held by reference, so invoke
 * reads its arguments and navigation controller when it is called, not when the supplier is built.
 */
package address.details.handlers;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.sso.account.addresses.view.AddressDetailsFragmentV2;
import com.lannotix.sso.userInfo.model.ShippingAddress;
import com.lannotix.sso.userInfo.model.ShippingScreenAddressInfo;

import app.camera.compat.TextLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressInfoSupplier implements Function0 {
    public final /* synthetic */ int kind;
    public final AddressDetailsFragmentV2 fragment;

    public /* synthetic */ AddressInfoSupplier(AddressDetailsFragmentV2 addressDetailsFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = addressDetailsFragmentV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // kind 0 reads the address passed in the arguments, any other kind navigates back
        switch (this.kind) {
            case 0:
                // This stays null, so a fragment with no arguments bundle passes null to
                // fromShippingAddress on either branch.
                ShippingAddress address = null;
                ShippingScreenAddressInfo info;
                // From API 33 the address is read through TextLayoutCompat.getAddress.
                // Older versions use the untyped getParcelable under the key "Address".
                if (Build.VERSION.SDK_INT >= 33) {
                    ShippingScreenAddressInfo.Companion companion = ShippingScreenAddressInfo.Companion;
                    Bundle arguments = fragment.getArguments();
                    info = companion.fromShippingAddress(arguments != null ? (ShippingAddress) TextLayoutCompat.getAddress(arguments) : address);
                } else {
                    ShippingScreenAddressInfo.Companion companion = ShippingScreenAddressInfo.Companion;
                    Bundle arguments = fragment.getArguments();
                    info = companion.fromShippingAddress(arguments != null ? (ShippingAddress) arguments.getParcelable("Address") : address);
                }
                return info;
            default:
                // Unit is returned so this branch also yields an Object, as Function0 requires.
                FragmentKt.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
