/*
 * Supplies lazily computed defaults from the fragment's arguments bundle. Mode 0 builds an
 * AddressForm from the parcelable under "Address", and any other mode returns the "preferred"
 * flag. Both read the arguments only when invoke runs.
 */
package addressbook.mappers;

import android.os.Bundle;

import com.lannotix.sso.account.addresses.AddressDetailsFragment;
import com.lannotix.sso.account.addresses.AddressForm;
import com.lannotix.sso.userInfo.model.ShippingAddress;

import kotlin.jvm.functions.Function0;

public final class AddressDetailsDefaultsProvider implements Function0 {
    public final int mode;
    public final AddressDetailsFragment fragment;

    public AddressDetailsDefaultsProvider(AddressDetailsFragment fragment, int mode) {
        this.mode=mode;
        this.fragment=fragment;
    }

    @Override
    public final Object invoke() {
        AddressDetailsFragment owner = this.fragment;
        switch (this.mode) {
            case 0:
                AddressForm.Companion companion = AddressForm.Companion;
                Bundle arguments = owner.getArguments();
                // Missing arguments or a missing "Address" entry both pass null to
                // fromShippingAddress.
                return companion.fromShippingAddress(arguments != null ? (ShippingAddress) arguments.getParcelable("Address") : null);
            default:
                Bundle arguments2 = owner.getArguments();
                // Yields false when the arguments are absent or lack the key.
                return Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("preferred", false) : false);
        }
    }
}
