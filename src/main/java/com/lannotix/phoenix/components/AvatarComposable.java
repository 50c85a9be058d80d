/*
 * Packs every argument of an avatar call into one object so the call can be replayed later with a
 * Composer. The constructor stores the values as given. invoke reads them back, casts the untyped
 * ones for the chosen target, and forwards them with the composer it receives. The fields are set
 * once in the constructor and never updated after that.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Two avatar composables share this class. Variant 0 calls AvatarViewKt here with this package's
 * model and enum types. Any other value calls AvatarView in ui.components with that
 * package's types. $size, $state, $ringState, $badge and $imageResource are held untyped, so their
 * types must match the variant or the casts in invoke throw.
 */
public final class AvatarComposable implements Function2 {
    // picks which AvatarViewKt function the call is forwarded to
    public final int $variant;
    public final String $name;
    public final String $url;
    public final Modifier $modifier;
    public final Enum $size;
    public final Object $badge;
    // an Integer resource id, or a DrawableResource
    public final Object $imageResource;
    public final long $containerColor;
    public final long $contentColor;
    public final ContentScale $contentScale;
    public final Enum $state;
    public final Enum $ringState;
    public final long $viewedRingStateColor;
    public final long $notViewedRingStateColor;
    /**
     * $changed, $changed1 and $default are carried only for forwarding. In invoke, $changed and
     * $changed1 go through updateChangedFlags, and $default is passed as stored.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Arguments arrive in the target's parameter order, with the selector last and defaultMask
     * filling $default. Nothing is checked here, so a size, badge, image, state or ring state of
     * the wrong package's type only fails later, when invoke casts it.
     */
    public AvatarComposable(String name, String url, Modifier modifier, Enum size, Object badge, Object imageResource, long containerColor, long contentColor, ContentScale contentScale, Enum state, Enum ringState, long viewedRingStateColor, long notViewedRingStateColor, int changed, int changed1, int defaultMask, int variant) {
        this.$variant = variant;
        this.$name = name;
        this.$url = url;
        this.$modifier = modifier;
        this.$size = size;
        this.$badge = badge;
        this.$imageResource = imageResource;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$contentScale = contentScale;
        this.$state = state;
        this.$ringState = ringState;
        this.$viewedRingStateColor = viewedRingStateColor;
        this.$notViewedRingStateColor = notViewedRingStateColor;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every value other than 0 takes the default branch, so 1, 2 and -1 all reach the
        // ui.components target.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // $changed is OR-ed with 1 before updateChangedFlags, which sets its lowest bit,
                // while $changed1 goes in without that bit. $imageResource must be an Integer
                // here, and a DrawableResource makes this cast throw ClassCastException.
                AvatarViewKt.AvatarView(this.$name, this.$url, this.$modifier, (AvatarView.Size) this.$size, (BadgeView.Model) this.$badge, (Integer) this.$imageResource, this.$containerColor, this.$contentColor, this.$contentScale, (AvatarView.State) this.$state, (AvatarView.RingState) this.$ringState, this.$viewedRingStateColor, this.$notViewedRingStateColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same argument order as variant 0, but every cast targets ui.components types,
                // and $imageResource must be a DrawableResource.
                com.lannotix.phoenix.ui.components.AvatarViewKt.AvatarView(this.$name, this.$url, this.$modifier, (com.lannotix.phoenix.ui.components.AvatarView.Size) this.$size, (com.lannotix.phoenix.ui.components.BadgeView.Model) this.$badge, (DrawableResource) this.$imageResource, this.$containerColor, this.$contentColor, this.$contentScale, (com.lannotix.phoenix.ui.components.AvatarView.State) this.$state, (com.lannotix.phoenix.ui.components.AvatarView.RingState) this.$ringState, this.$viewedRingStateColor, this.$notViewedRingStateColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
