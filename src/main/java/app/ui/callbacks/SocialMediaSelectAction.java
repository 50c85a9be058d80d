/*
 * Handles the selection of one social media entry: it first reports false to a flag callback, then
 * passes the captured SocialMedia to the selection callback, the same way for every kind.
 */
package app.ui.callbacks;

import com.lannotix.account.models.SocialMedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SocialMediaSelectAction implements Function0<kotlin.Unit> {

    private final SocialMedia media;
    private final Function1<? super SocialMedia, Unit> onMediaSelected;
    private final Function1<? super Boolean, Unit> onFlagChanged;
    private final int kind;

    public SocialMediaSelectAction(Function1<? super Boolean, Unit> onFlagChanged, Function1<? super SocialMedia, Unit> onMediaSelected, SocialMedia media, int kind) {
        this.kind = kind;
        this.media = media;
        this.onMediaSelected = onMediaSelected;
        this.onFlagChanged = onFlagChanged;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                // The flag callback runs before the selection callback, so any state it changes is
                // already in place when the media is reported; if it throws, the selection
                // callback is not called.
                this.onFlagChanged.invoke(Boolean.FALSE);
                this.onMediaSelected.invoke(this.media);
                return Unit.INSTANCE;
            default:
                this.onFlagChanged.invoke(false);
                this.onMediaSelected.invoke(this.media);
                return Unit.INSTANCE;
        }
    }
}
