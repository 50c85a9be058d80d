/*
 * Lets Compose re-run one of several @Composable calls when its scope is recomposed. target holds
 * the receiver or first parameter, and argument holds the second. invoke casts both to the types
 * the chosen kind expects, so a mismatch between kind and captured values fails with
 * ClassCastException. The saved flags, not the incoming changed value, are forwarded after bit 0
 * is set and updateChangedFlags is applied. Kinds 0 to 3 and 6 call member composables on target;
 * 4, 5 and the default call top-level composables with target as first parameter.
 */
package chat.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.fragment.AllCommunitiesFragment;
import com.lannotix.chat.ui.fragment.ChatFragment;
import com.lannotix.chat.ui.fragment.MainChatFragmentV2;
import com.lannotix.chat.ui.pages.ChatCommunityListingPageKt;
import com.lannotix.phoenix.AnalyticsContext;
import com.lannotix.phoenix.AnalyticsKt;
import com.lannotix.phoenix.models.Theme;
import com.lannotix.phoenix.pages.FacesErrorPageView;
import com.lannotix.sso.account.addresses.ui.AddressBookPageKt;
import com.lannotix.sso.userInfo.model.ShippingAddress;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One Compose recomposition callback for several composables taking (target/argument, composer, flags) (see [kind]).
public final class ComposeContentRenderer implements Function2 {
    public final int kind;
    /**
     * Receiver for kinds 0 to 3 and 6 (a fragment or a FacesErrorPageView); first parameter for
     * the rest (a Function0, an AnalyticsContext or a ShippingAddress).
     */
    public final Object target;
    /**
     * The second value for each kind, e.g. a List for kind 0, a GroupChannel for 1, a Theme for 3
     * and a MutableState for 4.
     */
    public final Object argument;
    /**
     * Captured at construction; e.g. 4 is sent on as 5, that is 4 | 1, through updateChangedFlags.
     */
    public final int flags;

    public ComposeContentRenderer(Object target, Object argument, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ((AllCommunitiesFragment) this.target).ShowSuccessState((List) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ((ChatFragment) this.target).SetCommunityDetailsPage((GroupChannel) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ((MainChatFragmentV2) this.target).CreateNotificationTab((Function1) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ((MainChatFragmentV2) this.target).MainChatScreen((Theme) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ChatCommunityListingPageKt.PrivateCommunityContent((Function0) this.target, (MutableState) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ProvidableCompositionLocal providableCompositionLocal = AnalyticsKt.getLocalAnalyticsContext();
                AnalyticsKt.ProvideAnalytics((AnalyticsContext) this.target, (Function2) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ((FacesErrorPageView) this.target).Buttons((FacesErrorPageView.Model) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The default covers kind 7 and any higher value, rendering AddressItem for the
                // ShippingAddress in target with the Function1 held in argument.
                AddressBookPageKt.AddressItem((ShippingAddress) this.target, (Function1) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

}
