/*
 * Chainable setters for configuring an ad row model by string id, ads id, Context and ad sizes;
 * each returns the builder for further calls.
 */
package com.lannotix.chat.ui.epoxy;

import android.content.Context;

import com.lannotix.core.CoreAdsManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdsViewBuilder {
    AdsViewBuilder idFromCharSequence(CharSequence id);

    AdsViewBuilder adsId(@Nullable String adsId);

    AdsViewBuilder context(@Nullable Context context);

    AdsViewBuilder adsSize(@NotNull List<? extends CoreAdsManager.AdsSize> adsSize);
}
