/*
 * Shows a countdown disclaimer dialog for a home-screen tile and decides from a country code,
 * language and domain whether the app is in the China region. It also opens a tile's web page.
 */
package com.lannotix.util;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.lannotix.dialog.generic.ui.GenericDialog;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.model.GenericDialogModel;
import com.lannotix.model.HomeScreenTilesModel;

import callbacks.ChinaDisclaimerDismissListener;

public class ChinaDiscalimerPopUp {

    private final String countryCode = "CN";
    private final String domain = "skyline.example";

    public static void showDisclaimer(final HomeScreenTilesModel model, FragmentManager manager) {

        ChinaDisclaimerDismissListener dismissListener = new ChinaDisclaimerDismissListener(model);
        // The "%@" marker in the first line is replaced by the countdown text, and the same text
        // is parsed as an int. A non-numeric countdown therefore throws NumberFormatException
        // before the dialog is built.
        GenericDialogModel dModel = new GenericDialogModel(model.getCNdiscLine1().replace("%@", model.getCountdown()),
                model.getCNdiscLine2(),
                false,
                "china_disclaimer", null,Integer.parseInt(model.getCountdown()));

        GenericDialog genericDialog = new GenericDialog();
        genericDialog
                .newInstance(dModel, null, null,dismissListener)
                .show(manager, GenericDialog.TAG);
    }

    /**
     * Returns true for country "CN" with the matching domain (case ignored), or for an empty
     * country with a zh-CN, zh-TW or zh-HK language and that domain. Any other country, null
     * included, gives false.
     */
    public static boolean isChinaRegion(Context context, String domain, String countryCode) {
        if ("CN".equals(countryCode) && "skyline.example".equalsIgnoreCase(domain)) {
            return true;
        }
        //should work with language and domain is china
        return "".equals(countryCode) &&
                (ConstantHolder.getLanguage(context).equalsIgnoreCase("zh-CN") || ConstantHolder.getLanguage(context).equalsIgnoreCase("zh-TW") || ConstantHolder.getLanguage(context).equalsIgnoreCase("zh-HK"))
                && "skyline.example".equalsIgnoreCase(domain);
    }



    public static void openHomeTile(HomeScreenTilesModel model){
        // Tiles lacking a label or URL are ignored; the rest open through the shared MainActivity
        // instance.
        if (AppUtils.isNotEmpty(model.getLabel()) && AppUtils.isNotEmpty(model.getUrl())) {
            MainActivity.instance.openWebPage(model.getLabel(), model.getUrl(), model.getProductId());
        }
    }
}
