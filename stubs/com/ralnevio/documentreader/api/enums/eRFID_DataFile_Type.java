/*
 * Stand-in for the document reader SDK's chip data file types (see DocumentReader's stand-in and
 * README, Stand-ins): the translation the mobile ID SDK shows while a chip is read. The SDK's table
 * of data group names is not here, so a type reads as its data group number.
 */
package com.ralnevio.documentreader.api.enums;

import android.content.Context;

public final class eRFID_DataFile_Type {
    private eRFID_DataFile_Type() {
    }

    public static String getTranslation(Context context, int type) {
        return "DG" + type;
    }
}
