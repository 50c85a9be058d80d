/*
 * Provides two observers on one view model, and both write into its mediator live data through
 * postValue. Kind 0 rebuilds the member list from an account and passes the held resource and the
 * new response to ResourceKt.updateData. Any other kind keeps the held member list but takes
 * status and message from the incoming resource. Each kind reads the current value before posting,
 * so the two update different parts of the same resource.
 */
package app.vallelia;

import androidx.lifecycle.MediatorLiveData;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.mvvm.ResourceKt;
import com.lannotix.sso.account.valleLia.ValleLia;
import com.lannotix.sso.account.valleLia.ValleLiaResponse;
import com.lannotix.sso.account.valleLia.ValleLiaViewModel;
import com.lannotix.sso.account.models.Account;
import com.lannotix.sso.account.models.FamilyFriends;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 maps an account's family and friends into fav members and posts
 * them into the view model's live data; any other kind copies a resource's
 * status and message onto the current fav member response.
 */
public final class ValleLiaViewModelObserver implements Function1 {
    public final int kind;
    public final ValleLiaViewModel viewModel;

    public ValleLiaViewModelObserver(ValleLiaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        ValleLiaViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                Account account = (Account) value;
                int i = ValleLiaViewModel.DEFAULT_INDEX;
                // A null account or a null family-and-friends list leaves live data untouched,
                // while an empty list still posts an empty response.
                if (account != null) {
                    List<FamilyFriends> familyFriends = account.getFamilyFriends();
                    if (familyFriends != null) {
                        MediatorLiveData familyLiveData =
                                viewModel.getMediatorLiveData();
                        // getValue returns null until some value has been set, so the held
                        // resource handed to updateData may be null.
                        Resource currentResource = (Resource) familyLiveData.getValue();
                        // The list is presized to the source size, since a List is a Collection,
                        // and entries are converted with fromFamilyFriends in source order. The
                        // result is then copied into a mutable list for the response.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                                (Iterable) familyFriends, 10));
                        Iterator it = familyFriends.iterator();
                        while (it.hasNext()) {
                            arrayList.add(ValleLia.Companion.fromFamilyFriends((FamilyFriends) it.next()));
                        }
                        familyLiveData.postValue(ResourceKt.updateData(
                                currentResource, new ValleLiaResponse(CollectionsKt.toMutableList((Collection) arrayList))));
                    }
                }
                break;
            default:
                Resource resource = (Resource) value;
                MediatorLiveData mediatorLiveData =
                        viewModel.getMediatorLiveData();
                // value must be non-null here, or getStatus throws.
                Resource.Status status = resource.getStatus();
                Resource heldResource = (Resource) mediatorLiveData.getValue();
                ValleLiaResponse valleLiaResponse = heldResource != null ?
                        (ValleLiaResponse) heldResource.getData() : null;
                // With no held resource, or no data in it, an empty response is used, so a status
                // update still posts a non-null response.
                if (valleLiaResponse == null) {
                    valleLiaResponse = new ValleLiaResponse(
                            new ArrayList());
                }
                // postValue delivers on the main thread later, so a getValue call made straight
                // after this does not yet see the new resource.
                mediatorLiveData.postValue(new Resource(status,
                        valleLiaResponse, resource.getMessage(), null, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
