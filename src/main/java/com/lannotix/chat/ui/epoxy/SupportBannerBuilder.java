/*
 * Declares chained setters for a support banner: an id, a font style, a no-argument click listener
 * and a title.
 */
package com.lannotix.chat.ui.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SupportBannerBuilder {

    SupportBannerBuilder id(CharSequence id);

    SupportBannerBuilder fontStyle(java.lang.String fontStyle);

    SupportBannerBuilder onBannerClickedListener(Function0<Unit> onBannerClickedListener);

    SupportBannerBuilder title(java.lang.String title);
}
