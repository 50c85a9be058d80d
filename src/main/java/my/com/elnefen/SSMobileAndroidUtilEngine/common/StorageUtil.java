package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import java.io.File;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.List;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.helper.FileHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.helper.RawFileHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.helper.KeystoreHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.helper.SharedPrefsHelper;

/**
 * Provides a set of APIs to process storage related operations, such as<br>
 * File/Folder
 * Shared Preferences
 * Android Keystore
 */
public final class StorageUtil {
    /**
     * Prevent initialization of this object
     */
    private StorageUtil()
    {
    }
    
    static {
        // Class initialization fails while AndroidUtilAPI.isInit() is false. The first attempt
        // surfaces as ExceptionInInitializerError, and later uses of StorageUtil get
        // NoClassDefFoundError, so AndroidUtilAPI must be initialised before this class is
        // touched.
        if(AndroidUtilAPI.isInit() == false) {
            throw new IllegalStateException("Invalid initialization of ssmobile-androidutil-engine");
        }
    }

    /**
     * Called from each nested class so that using it runs the StorageUtil static guard first.
     */
    private static void ensureInit() {
    }
    
    
    /**
     * Internal Storage
     */
    public final static class Internal {
        static { ensureInit(); }

        /**
         * Read content readable in raw file, e.g. json, txt
         *
         * @param context {@link android.content.Context}
         * @param resId   resource ID stored in raw (eg. R.raw.xxxx)
         * @return data {@link String}
         */
        public static final String getPackageRawFile(Context context, int resId) {
            // resId must be a raw resource of the given context's package. The content comes back
            // as a String exactly as RawFileHelper reads it.
            return RawFileHelper.readRawFile(context, resId);
        }
    }

    /**
     * External Storage
     */
    public final static class External {
        static { ensureInit(); }

        /**
         * Copy source file to destination
         *
         * @param sourceFile {@link File}
         * @param destFile   {@link File}
         * @return success or failed {@link Boolean}
         */
        public static final boolean copyFile(File sourceFile, File destFile) {
            // Failure is reported only through the returned boolean, and no checked exception is
            // declared, so callers must test the result to detect a failed copy.
            return FileHelper.copyFile(sourceFile, destFile);
        }

        /**
         * Create a non existing file in external storage.
         *
         * @param file {@link File}
         * @param isFolder {@link Boolean}
         * @return success or failed {@link Boolean}
         */
        public static final boolean createFileIfNotExist(File file, boolean isFolder) {
            // isFolder is forwarded unchanged and decides whether the helper treats the path as a
            // directory or as a file.
            return FileHelper.createFileIfNotExist(file, isFolder);
        }

        /**
         * Used to delete all the files and folders plus existing folder from external storage
         */
        public static final void deleteFileRecursively(File file) {
            // Returns nothing, so a partial delete cannot be seen here. Check file.exists()
            // afterwards if the outcome matters.
            FileHelper.deleteFileRecursively(file);
        }

        /**
         * Retrieve initialized path for external storage
         *
         * @return storage path {@link File}
         */
        public static final File getExternalStorage() {
            return FileHelper.getExternalStorage();
        }

        /**
         * Get path includes folder in external storage
         *
         * @param fileDirectory sub-folder path on external storage i.e. movies
         * @param fileName      file name on the folder path
         *
         * @return folder path {@link File}
         */
        public static final File getExternalStorageFile(String fileDirectory, String fileName) {
            return FileHelper.getExternalStorageFile(fileDirectory, fileName);
        }

        /**
         * Read content from external storage
         *
         * @param file {@link File} instance of file to be read
         *
         * @return content {@link byte[]}
         */
        public static final byte[] readFile(File file) {
            // The whole file comes back as one byte array, so memory use grows with the file size.
            return FileHelper.readFile(file);
        }

        /**
         * Write text to external storage
         *
         * @param fileInfo {@link File}
         * @param dataLines List of {@link String} to be written
         * @param shouldAppend flag if the file should be append or just write into empty file
         * @return success or failed {@link Boolean}
         */
        public static final boolean writeFile(File fileInfo, List<String> dataLines, boolean shouldAppend) {
            // With shouldAppend false the file starts empty. With true the lines are added after
            // the existing content.
            return FileHelper.writeFile(fileInfo, dataLines, shouldAppend);
        }
    }

    /**
     * Shared Preferences
     */
    public final static class SharedPreferences {
        static { ensureInit(); }

        /**
         * Get a list of shared preferences keys
         *
         * @param storageNamespace file name of preferences
         * @return List of shared preferences key{@link List}
         */
        public static final List<String> getAllKeys(String storageNamespace) {
            // The overloads without an encryptionKey pass null as the last argument. The keyed
            // overloads further down make the same helper calls with the caller's key in that
            // position.
            return SharedPrefsHelper.getAllKeys(storageNamespace, null);
        }

        /**
         * Get value of array object from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @return List of object from shared preferences
         */
        @SuppressWarnings("unchecked")
        public static final List<Object> getArrayObject(String storageNamespace, String key, String orderedGuid) {
            // orderedGuid is passed through untouched, next to the null key.
            return SharedPrefsHelper.getArrayObject(storageNamespace, key, orderedGuid,
                                    null);
        }

        /**
         * Get value of array string from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @return List of string from shared preferences
         */
        public static final List<String> getArrayString(String storageNamespace, String key) {
            return SharedPrefsHelper.getArrayString(storageNamespace, key, null);
        }

        /**
         * Get value of object from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @return data object from shared preferences
         */
        public static final Object getObject(String storageNamespace, String key, String orderedGuid) {
            return SharedPrefsHelper.getObject(storageNamespace, key, orderedGuid, null);
        }

        /**
         * Get string value from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @return value in storage
         */
        public static final String getString(String storageNamespace, String key) {
            // Nothing here substitutes a default for a missing key; the caller gets whatever the
            // helper returns.
            return SharedPrefsHelper.getString(storageNamespace, key, null);
        }

        /**
         * Remove item in shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              preferences key
         */
        public static final void remove(String storageNamespace, String key) {
            SharedPrefsHelper.remove(storageNamespace, key, null);
        }

        /**
         * Set value of array object to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             Pulished data object
         */
        public static final void setArrayObject(String storageNamespace, String key, List<?> data) {
            // This takes List<?> while getArrayObject returns List<Object>, so element types are
            // not kept on the way back and callers must cast each item.
            SharedPrefsHelper.setArrayObject(storageNamespace, key, data, null);
        }

        /**
         * Set value of array string to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             {@link String} to be strored in preferences
         */
        public static final void setArrayString(String storageNamespace, String key, List<String> data) {
            SharedPrefsHelper.setArrayString(storageNamespace, key, data, null);
        }

        /**
         * Set value of object to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             data object to be stored in preferences
         */
        public static final void setObject(String storageNamespace, String key, Object data) {
            // data is typed Object, so getObject returns it as Object and the caller casts it
            // back.
            SharedPrefsHelper.setObject(storageNamespace, key, data, null);
        }

        /**
         * Set value of string to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             value {@link String} to be stored in preferences
         */
        public static final void setString(String storageNamespace, String key, String data) {
            SharedPrefsHelper.setString(storageNamespace, key, data, null);
        }

        /**
         * Get a list of shared preferences keys
         *
         * @param storageNamespace file name of preferences
         * @param encryptionKey encryption key used to encrypt the the content
         *
         * @return List of shared preferences key{@link List}
         */
        public static final List<String> getAllKeys(String storageNamespace, String encryptionKey) {
            // Keyed overloads: the same helper calls as the ones above, with the caller's
            // encryptionKey as the last argument instead of null.
            return SharedPrefsHelper.getAllKeys(storageNamespace, encryptionKey);
        }

        /**
         * Get value of array object from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param encryptionKey encryption key used to encrypt the the content
         * @return List of object from shared preferences
         */
        @SuppressWarnings("unchecked")
        public static final List<Object> getArrayObject(String storageNamespace, String key, String orderedGuid,
                                                  String encryptionKey) {
            return SharedPrefsHelper.getArrayObject(storageNamespace, key, orderedGuid,
                                    encryptionKey);
        }

        /**
         * Get value of array string from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param encryptionKey encryption key used to encrypt the the content
         *                         
         * @return List of string from shared preferences
         */
        public static final List<String> getArrayString(String storageNamespace, String key,
                                                  String encryptionKey) {
            return SharedPrefsHelper.getArrayString(storageNamespace, key, encryptionKey);
        }

        /**
         * Get value of object from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param encryptionKey encryption key used to encrypt the the content
         *         
         * @return data object from shared preferences
         */
        public static final Object getObject(String storageNamespace, String key, String orderedGuid,
                                                 String encryptionKey) {
            return SharedPrefsHelper.getObject(storageNamespace, key, orderedGuid,
                                    encryptionKey);
        }

        /**
         * Get string value from shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param encryptionKey encryption key used to encrypt the the content         
         * @return value in storage
         */
        public static final String getString(String storageNamespace, String key, String encryptionKey) {
            return SharedPrefsHelper.getString(storageNamespace, key, encryptionKey);
        }

        /**
         * Remove item in shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              preferences key
         * @param encryptionKey encryption key used to encrypt the the content
         */
        public static final void remove(String storageNamespace, String key, String encryptionKey) {
            SharedPrefsHelper.remove(storageNamespace, key, encryptionKey);
        }

        /**
         * Set value of array object to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             Pulished data object
         * @param encryptionKey encryption key used to encrypt the the content
         */
        public static final void setArrayObject(String storageNamespace, String key, List<?> data,
                                          String encryptionKey) {
            SharedPrefsHelper.setArrayObject(storageNamespace, key, data, encryptionKey);
        }

        /**
         * Set value of array string to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             {@link String} to be strored in preferences
         * @param encryptionKey encryption key used to encrypt the the content
         */
        public static final void setArrayString(String storageNamespace, String key, List<String> data,
                                          String encryptionKey) {
            SharedPrefsHelper.setArrayString(storageNamespace, key, data, encryptionKey);
        }

        /**
         * Set value of object to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             data object to be stored in preferences
         * @param encryptionKey encryption key used to encrypt the the content
         */
        public static final void setObject(String storageNamespace, String key, Object data,
                                     String encryptionKey) {
            SharedPrefsHelper.setObject(storageNamespace, key, data, encryptionKey);
        }

        /**
         * Set value of string to shared preferences
         *
         * @param storageNamespace file name of preferences
         * @param key              shared preferences key
         * @param data             value {@link String} to be stored in preferences
         * @param encryptionKey encryption key used to encrypt the the content
         */
        public static final void setString(String storageNamespace, String key, String data,
                                     String encryptionKey) {
            SharedPrefsHelper.setString(storageNamespace, key, data, encryptionKey);
        }
        
        /**
         * Remove whole shared preferences locally.
         *
         * @param storageNamespace file name of preferences
         */
        public static final void clearAll(String storageNamespace) {
            // Takes no encryption key, so the whole namespace is cleared whatever key its entries
            // were written with.
            SharedPrefsHelper.clearAll(storageNamespace);
        }
    }

    /**
     * Keystore
     */
    public final static class Keystore {
        static { ensureInit(); }

        /**
         * Create keystore keys with specific alias
         *
         * @param context {@link android.content.Context} calling activity
         * @return return status if successful {@link Boolean}
         * @throws Exception if the keys cannot be created
         */
        public static final boolean create(Context context) throws Exception {
            // The no-alias overloads leave the choice of keystore entry to KeystoreHelper. The
            // alias overloads further down name the entry explicitly.
            return KeystoreHelper.create(context);
        }

        /**
         * Retrieve private key
         *
         * @return return private key {@link PrivateKey}
         */
        public static final PrivateKey getPrivateKey() {
            // No checked exception is declared, so the caller sees only what KeystoreHelper
            // returns.
            return KeystoreHelper.getPrivateKey();
        }

        /**
         * Retrieve public key
         *
         * @return return public key {@link PublicKey}
         */
        public static final PublicKey getPublicKey() {
            return KeystoreHelper.getPublicKey();
        }

        /**
         * Check if alias key exist in keystore
         *
         * @return result is valid {@link Boolean}
         */
        public static final boolean isValid() {
            // Use this before getPrivateKey or getPublicKey to learn whether the entry exists.
            return KeystoreHelper.isValid();
        }

        /**
         * Remove existing alias key in keystore
         */
        public static final void remove() {
            KeystoreHelper.remove();
        }
        
        /**
        * Create keystore keys with specific alias
        *
        * @param context {@link android.content.Context} calling activity
        * @param alias keystore alias string 
        * @return return status if successful {@link Boolean}
        * @throws Exception if the keys cannot be created
        */
        public static final boolean create(Context context, String alias) throws Exception {
            // Declared to throw Exception, so key generation failures reach the caller and are not
            // folded into the boolean.
            return KeystoreHelper.create(context, alias);
        }

        /**
        * Retrieve private key
        *
        * @param alias keystore alias string
        * @return return private key {@link PrivateKey}
        */
        public static final PrivateKey getPrivateKey(String alias) {
            return KeystoreHelper.getPrivateKey(alias);
        }

        /**
        * Retrieve public key
        *
        * @param alias keystore alias string
        * @return return public key {@link PublicKey}
        */
        public static final PublicKey getPublicKey(String alias) {
            return KeystoreHelper.getPublicKey(alias);
        }

        /**
            * Check if alias key exist in keystore
            *
            * @param alias keystore alias string
            * @return result is valid {@link Boolean}
            */
        public static final boolean isValid(String alias) {
            return KeystoreHelper.isValid(alias);
        }

        /**
        * Remove existing alias key in keystore
        *
        * @param alias keystore alias string
        */
        public static final void remove(String alias) {
            KeystoreHelper.remove(alias);
        }
    }
}
