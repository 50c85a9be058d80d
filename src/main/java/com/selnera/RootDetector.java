/*
 * Gathers root-related signals for the device, driven by a JSON config obtained from ConfigReader.
 * A lazily created singleton holds the Context. buildReport lists installed packages from
 * configured lists, build tags and a system property as JSON text. detectRootFlags ORs independent
 * checks into the rootFlags bitmask and returns it as a decimal string. Both return "empty" when
 * no config exists. With the "magisk" feature enabled, detectRootFlags binds RDService and can
 * block its caller for about ten seconds.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.datavisor.vangogh.bridge.crypto;
import com.datavisor.vangogh.service.RDService;
import com.datavisor.vangogh.util.ErrorLog;
import com.datavisor.vangogh.util.StringCheck;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RootDetector {

    public static volatile RootDetector instance = null;
    public Context context = null;
    /**
     * Bitmask rebuilt by each detectRootFlags call: 1 fixed file, 2 configured path, 4 query hit,
     * 8 executable in PATH, 0x10 and 0x20 from service result bits. Because it is an instance
     * field on the singleton, concurrent calls share it.
     */
    public long rootFlags = 0L;

    /**
     * Double-checked locking on the volatile field. The context is required only on the first
     * call, where null throws and leaves instance unset; later calls return the existing instance
     * and ignore the argument.
     */
    public static RootDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (RootDetector.class) {
                if (instance == null) {
                    RootDetector detector = new RootDetector();
                    detector.context = null;
                    detector.rootFlags = 0L;
                    if (context == null) {
                        throw new IllegalArgumentException("RootDetect initialization error: mContext is null.");
                    }
                    detector.context = context;
                    detector.rootFlags = 0L;
                    instance = detector;
                }
            }
        }
        return instance;
    }

    /**
     * Each section has its own try, so one failing check is simply absent from the report; only a
     * failure outside them returns "exception".
     */
    public String buildReport() {
        try {
            ConfigReader configReader = ConfigReader.getInstance(context);
            JSONObject config = configReader.getConfig(crypto.convert(""));
            if (config == null) {
                return "empty";
            }

            JSONObject report = new JSONObject();
            // Each call reads one package list from the config and writes the installed subset
            // under a separate result key.
            addInstalledPackages(config, crypto.convert(""), report, crypto.convert(""));
            addInstalledPackages(config, crypto.convert(""), report, crypto.convert(""));
            addInstalledPackages(config, crypto.convert(""), report, crypto.convert(""));

            try {
                report.put("tags", Build.TAGS);
            } catch (Throwable t) {
                ErrorLog.log(t);
            }

            try {
                String prop = DataDecoder.getProperty(crypto.convert(""));
                // A missing property is stored as "", so the "selinux" key is present whenever the
                // lookup itself succeeds.
                report.put("selinux", StringCheck.isEmpty(prop) ? "" : prop);
            } catch (Throwable t) {
                ErrorLog.log(t);
            }

            return report.toString();
        } catch (Throwable t) {
            ErrorLog.log(t);
            return "exception";
        }
    }

    /**
     * dryRun only suppresses the service binding step; all file, query and PATH checks still run.
     */
    public String detectRootFlags(boolean dryRun) {
        ConfigReader configReader = ConfigReader.getInstance(context);
        JSONObject config = configReader.getConfig(crypto.convert(""));
        if (config == null) {
            return "empty";
        }

        // Reset so bits from an earlier call are not carried over; e.g. the fixed file present
        // plus a PATH hit gives 1|8 = 9, returned as "9".
        rootFlags = 0L;

        try {
            File candidateFile = new File(crypto.convert(""));
            if (candidateFile.exists()) {
                rootFlags |= 1L;
            }
        } catch (Throwable t) {
        }

        // Paths listed in the config; any existing one sets a flag
        JSONArray rootFilePaths = null;
        // Scanning stops at the first existing path, since one is enough to set bit 2.
        try {
            rootFilePaths = config.getJSONArray(crypto.convert(""));
            if (rootFilePaths != null && rootFilePaths.length() > 0) {
                for (int i = 0; i < rootFilePaths.length(); i++) {
                    String path = rootFilePaths.getString(i);
                    File f = new File(path);
                    if (f.exists()) {
                        rootFlags |= 2L;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
        }

        // This call has no surrounding try, so an exception from it reaches the caller of
        // detectRootFlags.
        String probeResult = DataDecoder.query(crypto.convert(""));
        if (StringCheck.isNotEmpty(probeResult)) {
            rootFlags |= 4L;
        }

        // Look for an executable file in each PATH directory
        try {
            String envPath = System.getenv("PATH");
            if (!StringCheck.isEmpty(envPath)) {
                // PATH is split on ':' and the loop stops at the first directory whose candidate
                // exists and is executable.
                List dirs = Arrays.asList(envPath.split(":"));
                for (int i = 0; i < dirs.size(); i++) {
                    File candidate = new File((String) dirs.get(i), "");
                    if (candidate.exists() && candidate.canExecute()) {
                        rootFlags |= 8L;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
        }

        JSONArray secondaryPaths = null;
        try {
            // A missing or unreadable key leaves secondaryPaths null, which the service step
            // treats as no list.
            secondaryPaths = config.getJSONArray(crypto.convert(""));
        } catch (Throwable t) {
            // ignore
        }

        // Deeper detection through the bound RDService
        if (ConfigReader.getInstance(context).isFeatureEnabled("magisk") && !dryRun) {
            // The service step needs at least one non-empty list; with both empty nothing is
            // bound.
            boolean hasRootFiles = rootFilePaths != null && rootFilePaths.length() > 0;
            boolean hasSecondaryPaths = secondaryPaths != null && secondaryPaths.length() > 0;

            if (hasRootFiles || hasSecondaryPaths) {
                try {
                    // The one-element array is a slot that onServiceConnected fills; the loop
                    // below polls it.
                    RootServiceConnection connection = new RootServiceConnection(
                        new DetectAidlInterface[]{null});
                    this.context.bindService(
                        new Intent(this.context, RDService.class),
                        connection,
                        Context.BIND_AUTO_CREATE);

                    // Up to 101 polls at 100 ms, roughly 10.1 seconds; if the service never
                    // connects, no service bits are set.
                    for (int attempt = 0; attempt < 101; attempt++) {
                        Thread.sleep(100L);
                        if (connection.services[0] == null) {
                            continue;
                        }

                        // An empty list is passed as null rather than "[]".
                        String rootFilesJson = hasRootFiles ? rootFilePaths.toString() : null;
                        String secondaryPathsJson = hasSecondaryPaths ? secondaryPaths.toString() : null;
                        int detectResult = connection.services[0].detect(rootFilesJson, secondaryPathsJson);

                        // Result bit 1 maps to 0x10 and bit 2 to 0x20; e.g. a result of 3 sets
                        // both, adding 48 to the returned number.
                        if ((detectResult & 1) != 0) {
                            rootFlags |= 0x10L;
                        }
                        if ((detectResult & 2) != 0) {
                            rootFlags |= 0x20L;
                        }
                        break;
                    }

                    // Reached after the loop whether or not the service connected, so the binding
                    // is released in both cases.
                    this.context.unbindService(connection);
                } catch (Throwable t) {
                }
            }
        }

        return String.valueOf(rootFlags);
    }

    /**
     * The result key is written only when the configured list is non-empty, and then even if none
     * of its packages is installed; a missing config key is logged and nothing is written.
     */
    public final void addInstalledPackages(JSONObject config, String configKey, JSONObject report, String resultKey) {
        try {
            JSONArray packageNames = config.getJSONArray(configKey);
            PackageManager pm = context.getPackageManager();
            if (packageNames.length() > 0) {
                JSONArray found = new JSONArray();
                for (int i = 0; i < packageNames.length(); i++) {
                    String pkg = packageNames.getString(i);
                    PackageInfo info = null;
                    try {
                        // getPackageInfo throws for a package that is not installed, leaving info
                        // null so it is skipped.
                        info = pm.getPackageInfo(pkg, 0);
                    } catch (Throwable t) {
                        // not installed
                    }
                    if (info != null) {
                        found.put(pkg);
                    }
                }
                report.put(resultKey, found);
            }
        } catch (Throwable t) {
            ErrorLog.log(t);
        }
    }
}
