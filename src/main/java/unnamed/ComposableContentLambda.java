/*
 * Restarts one of nine Jetpack Compose screens or list items when Compose calls it with a Composer
 * and a changed-flags integer. Each typed constructor scatters its four arguments across the
 * generic first-to-fourth slots. The invoke method casts those slots back in the callee's
 * parameter order, so a constructor's layout and its switch branch must be edited together. The
 * generic constructor's layout fits branches 0, 4 and 7. Any type outside 0 to 7 runs the address
 * book branch, which is the branch type 8 uses.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.model.chat.emoji.EmojisData;
import com.lannotix.chat.models.GroupChannel;
import com.lannotix.chat.ui.ChatNavigation;
import com.lannotix.chat.ui.CommunityListingViewModel;
import com.lannotix.chat.ui.compose.LandingPageRecommendationKt;
import com.lannotix.chat.ui.compose.ReactionPickerView;
import com.lannotix.chat.ui.compose.SocialProfileQrCodePageKt;
import com.lannotix.chat.ui.pages.ChatCommunityListingPageKt;
import com.lannotix.sso.account.addresses.ui.AddressBookPageKt;
import com.lannotix.sso.account.valleLia.ValleLiaData;
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo;
import com.lannotix.sso.account.valleLia.ui.ValleLiaDetailPageKt;
import com.lannotix.sso.account.valleLia.ui.ValleLiaPageKt;
import com.lannotix.sso.account.models.LifeProfile;
import com.lannotix.sso.account.models.ShippingAddressData;
import com.brirazo.libs.ui.screens.MobileNumberScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 7 falls through to the default
     * branch.
     */
    public final int type;
    /**
     * The slots hold arguments of different types in each branch, so a mismatch between
     * constructor and branch fails with a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the changed flags of the original call site, which are reused on every recomposition
     * through invoke.
     */
    public final int changed;

    /**
     * Takes every slot in order with an explicit type; note that changed comes first here but last
     * in the typed constructors.
     */
    public ComposableContentLambda(int changed, int type, Object first, Object second, Object third, Object fourth) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Type 2: ValleLiaPage reads third, fourth, first and second, matching this slot layout.
     */
    public ComposableContentLambda(ValleLiaData valleLiaData, Function0 function0, Function0 function02, Function1 function1, int changed) {
        this.type = 2;
        this.third = valleLiaData;
        this.fourth = function0;
        this.first = function02;
        this.second = function1;
        this.changed = changed;
    }

    /**
     * Type 1: ValleLiaPersonalInfoView reads the slots as first, third, fourth, second, which
     * restores info, function2, function22 and function1 in parameter order.
     */
    public ComposableContentLambda(ValleLiaScreenInfo valleLiaScreenInfo, Function2 function2, Function2 function22, Function1 function1, int changed) {
        this.type = 1;
        this.first = valleLiaScreenInfo;
        this.third = function2;
        this.fourth = function22;
        this.second = function1;
        this.changed = changed;
    }

    /**
     * Type 5 puts the profile in second and the bitmap in first, and the two Function0 values go
     * into fourth and third. Case 5 reads second, first, fourth, third to restore the parameter
     * order.
     */
    public ComposableContentLambda(LifeProfile lifeProfile, Bitmap bitmap, Function0 function0, Function0 function02, int changed) {
        this.type = 5;
        this.second = lifeProfile;
        this.first = bitmap;
        this.fourth = function0;
        this.third = function02;
        this.changed = changed;
    }

    /**
     * Type 8 runs the default branch, which reads first, fourth, third, second to restore the
     * address, function0, function02 and function1.
     */
    public ComposableContentLambda(ShippingAddressData shippingAddressData, Function0 function0, Function0 function02, Function1 function1, int changed) {
        this.type = 8;
        this.first = shippingAddressData;
        this.fourth = function0;
        this.third = function02;
        this.second = function1;
        this.changed = changed;
    }

    /**
     * The caller supplies the type. This layout puts obj in second, the state in first, obj2 in
     * third and the function in fourth, which fits branches 0, 4 and 7.
     */
    public ComposableContentLambda(Object obj, MutableState mutableState, Object obj2, Function function, int changed, int type) {
        this.type = type;
        this.second = obj;
        this.first = mutableState;
        this.third = obj2;
        this.fourth = function;
        this.changed = changed;
    }

    /**
     * Type 6: MobileNumberScreen reads second, fourth, first, third, which restores function1,
     * function0, str and function12.
     */
    public ComposableContentLambda(Function1 function1, Function0 function0, String str, Function1 function12, int changed) {
        this.type = 6;
        this.second = function1;
        this.fourth = function0;
        this.first = str;
        this.third = function12;
        this.changed = changed;
    }

    /**
     * The Composer argument drives composition. The Integer argument is unboxed, so it must be
     * non-null, but its value is otherwise unused. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        int changed = this.changed;
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before normalizing with updateChangedFlags follows the Compose
                // restart convention; for example, changed 6 becomes 7 before it is normalized.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BigMemberSearchPageKt.BigMemberSearchPage((Function1) second, (MutableState) first, (ValleLiaData) third, (Function0) fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ValleLiaDetailPageKt.ValleLiaPersonalInfoView((ValleLiaScreenInfo) first, (Function2) third, (Function2) fourth, (Function1) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ValleLiaPageKt.ValleLiaPage((ValleLiaData) third, (Function0) fourth, (Function0) first, (Function1) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                List landingSections = LandingPageRecommendationKt.landingSections;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // In this branch, first must hold a List, and the other three slots must hold
                // Function1 callbacks.
                LandingPageRecommendationKt.RecommendationSectionsList((List) first, (Function1) second, (Function1) third, (Function1) fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultPageIndex = ReactionPickerView.defaultPageIndex;
                // In this branch second holds the ReactionPickerView instance itself, so the
                // branch calls a member method rather than a top-level composable.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ReactionPickerView) second).renderPredefinedEmojiList((MutableState) first, (EmojisData) third, (Function2) fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SocialProfileQrCodePageKt.SocialProfileQrCodePage((LifeProfile) second, (Bitmap) first, (Function0) fourth, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MobileNumberScreenKt.MobileNumberScreen((Function1) second, (Function0) fourth, (String) first, (Function1) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // This branch matches the generic constructor: the state is in first, the view
                // model in second, the channel in third and the navigation in fourth.
                ChatCommunityListingPageKt.CommunityListItem((MutableState) first, (CommunityListingViewModel) second, (GroupChannel) third, (ChatNavigation) fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AddressBookPageKt.AddressBookPage((ShippingAddressData) first, (Function0) fourth, (Function0) third, (Function1) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
