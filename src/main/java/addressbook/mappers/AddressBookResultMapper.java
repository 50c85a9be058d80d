/*
 * Merges results into the view model's mediator live data, which holds a Resource wrapping a list
 * of ShippingAddress. Mode 0 takes an Account, converts its addresses to ShippingAddress and swaps
 * them in as the resource's data through updateData. Any other mode takes a Resource and copies
 * its status and message over the list already held. Both paths read the mediator's current value
 * first and then post the merged result, so that current value is the state they share.
 */
package addressbook.mappers;

import androidx.lifecycle.MediatorLiveData;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.mvvm.ResourceKt;
import com.lannotix.sso.account.addresses.AddressBookViewModel;
import com.lannotix.sso.account.models.Account;
import com.lannotix.sso.account.models.Address;
import com.lannotix.sso.userInfo.model.ShippingAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AddressBookResultMapper implements Function1 {
    /**
     * Selects the branch in invoke: 0 expects an Account argument, and every other value expects a
     * Resource.
     */
    public final int mode;
    public final AddressBookViewModel viewModel;

    public AddressBookResultMapper(AddressBookViewModel addressBookViewModel, int mode) {
        this.mode=mode;
        this.viewModel=addressBookViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        AddressBookViewModel addressBookViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                Account account = (Account) value;
                // A null account or a null address list leaves the live data untouched. An empty
                // list still posts, which replaces the data with an empty list.
                List<Address> addresses = account != null ? account.getAddresses() : null;
                if (addresses != null) {
                    MediatorLiveData mediatorLiveData = addressBookViewModel.getMediatorLiveData();
                    Resource resource = (Resource) mediatorLiveData.getValue();
                    Iterable iterable = addresses;
                    // The list is pre-sized to the address count; collectionSizeOrDefault falls
                    // back to 10 only when the iterable is not a Collection.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Address address = (Address) it.next();
                        // Copies the fields one by one in the order the ShippingAddress
                        // constructor takes them, from id through place.
                        arrayList.add(new ShippingAddress(address.getId(), address.getLabel(), address.getContactName(), address.getContactNumber(), address.isPreferred(), address.getCountry(), address.getCountryCode(), address.getState(), address.getCity(), address.getPostalCode(), address.getPlace()));
                    }
                    // The current resource handed to updateData can be null when nothing has been
                    // posted yet.
                    mediatorLiveData.postValue(ResourceKt.updateData(resource, CollectionsKt.toMutableList(arrayList)));
                }
                return Unit.INSTANCE;
            default:
                Resource update = (Resource) value;
                MediatorLiveData mediatorLiveData2 = addressBookViewModel.getMediatorLiveData();
                // Keeps the current address list while taking over the new status and message
                Resource current = (Resource) mediatorLiveData2.getValue();
                List<ShippingAddress> list = current != null ? (List) current.getData() : null;
                // Before any value exists, current is null and the list passed on is null. The
                // last two Resource arguments are always null here.
                mediatorLiveData2.postValue(new Resource(update.getStatus(), list, update.getMessage(), null, null));
                return Unit.INSTANCE;
        }
    }
}
