/*
 * Turns one-argument callbacks from the public social profile screen into view model updates, and
 * the argument's type depends on the code given at construction. Code 0 takes a Boolean that shows
 * or hides the social media bottom sheet, and it logs a tap only when showing it. Any other code
 * takes a SocialMedia and stores it as the selection.
 */
package app.account;

import com.lannotix.account.fragments.PublicSocialProfileV2Fragment;
import com.lannotix.account.models.SocialMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublicSocialProfileCallbacks implements Function1<Object, Unit> {

    public final int actionType;

    public final PublicSocialProfileV2Fragment fragment;

    public PublicSocialProfileCallbacks(PublicSocialProfileV2Fragment publicSocialProfileV2Fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = publicSocialProfileV2Fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.actionType) {
            case 0:
                // Unboxing throws NullPointerException on null, and the cast throws
                // ClassCastException on a non-Boolean, so callers using code 0 must pass a real
                // Boolean.
                boolean showBottomSheet = ((Boolean) value).booleanValue();
                PublicSocialProfileV2Fragment publicSocialProfileV2Fragment = this.fragment;
                if (showBottomSheet) {
                    publicSocialProfileV2Fragment.getAccountAnalytics().trackPublicSocialMediaTap();
                }
                publicSocialProfileV2Fragment.getSocialProfileViewModel().setShowSocialMediaBottomSheet(showBottomSheet);
                return Unit.INSTANCE;
            default:
                // A null value passes this cast and reaches the view model unchanged.
                SocialMedia socialMedia = (SocialMedia) value;
                this.fragment.getSocialProfileViewModel().updateSelectedSocialMedialState(socialMedia);
                return Unit.INSTANCE;
        }
    }
}
