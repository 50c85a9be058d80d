/*
 * Chainable setters for a games banner row: a string id, font style, the GamesWidgetRow to show
 * and a banner-click callback, each returning the builder.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.ui.adapters.CommunitiesController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface GamesBannerBuilder {
    GamesBannerBuilder idFromCharSequence(CharSequence id);

    GamesBannerBuilder fontStyle(String fontStyle);

    GamesBannerBuilder banner(CommunitiesController.GamesWidgetRow banner);

    GamesBannerBuilder onGamesBannerClickedListener(Function0<Unit> onGamesBannerClickedListener);
}
