package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.common.utils.RegulaLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

abstract class DocumentReaderResources {

    /**
     * Method prepares the specified folder to store the DB resources. In case if the folder
     * already exists, method deletes the "db.dat" file there if the bundled assets contain one.
     * Otherwise the folder is created.
     *
     * @param context Context used to read the bundled assets
     *
     * @param dbPath Path to folder, which will be used to store the DB resources. If set to null, the
     * method is not executed.
     *
     */

    public static void prepareResourcesFolder(Context context, String dbPath) {
        if (dbPath == null) {
            return;
        }

        File externalDB = new File(dbPath);
        if (externalDB.exists()) {
            RegulaLog.d("Folder already exists");
            File[] files = externalDB.listFiles();
            if (files != null) {
                if (files.length > 0) {
                    for (File file : files) {
                        // Only db.dat is deleted, and only when the bundled "Regula" assets
                        // contain a file of that name. Other files in the folder are kept.
                        if (file.getName().equals("db.dat")) {
                            try {
                                // The asset list is read for each db.dat entry. An IOException
                                // only logs and leaves the file in place.
                                List<String> assets = Arrays.asList(context.getAssets().list("Regula"));
                                if (assets.contains(file.getName())) {
                                    RegulaLog.d("Deleting old support files");
                                    file.delete();
                                }
                            } catch (IOException e) {
                                RegulaLog.e(e);
                            }
                        }
                    }
                }
            }
        } else {
            RegulaLog.d("Creating resources folder");
            externalDB.mkdirs();
        }
    }
}
