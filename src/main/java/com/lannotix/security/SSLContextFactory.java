/*
 * Builds a mutual-TLS socket factory for the Apache HTTP client from two inputs. A PKCS12 client
 * certificate read from the app's assets supplies the key managers. A single PEM-encoded CA
 * certificate passed as text becomes a trust store, which is wrapped in
 * AdditionalKeyStoresTrustManager. createSSLSocketFactory runs these steps in order, initialises a
 * TLS context with both and hands it to ExSSLSocketFactory. A lazily created singleton provides
 * the instance, which holds no other state.
 */
package com.lannotix.security;

import android.content.Context;
import android.util.Base64;

import com.lannotix.util.LogHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLContextFactory {
    private static SSLContextFactory instance = null;

    private SSLContextFactory() {
    }

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static SSLContextFactory getInstance() {
        if (instance == null) {
            instance = new SSLContextFactory();
        }

        return instance;
    }

    public SSLSocketFactory createSSLSocketFactory(Context mContext, String serverCRT, String pin, String ca) throws IOException,
            KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore clientKeyStore = loadClientKeyStore(mContext,serverCRT, pin);
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
        // The same pin unlocks both the PKCS12 file and its private keys. loadClientKeyStore logs
        // and swallows its own errors, so the store passed here may be null or unloaded rather
        // than an exception surfacing earlier.
        keyManagerFactory.init(clientKeyStore, pin.toCharArray());
        KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();

        KeyStore serverKeyStore = buildTrustKeyStore(ca);
        TrustManager[] trustManagers = new TrustManager[]{new AdditionalKeyStoresTrustManager(serverKeyStore)};

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null for the SecureRandom lets the provider choose its default source.
        sslContext.init(keyManagers, trustManagers, null);
        return new ExSSLSocketFactory(sslContext);
    }

    private KeyStore buildTrustKeyStore(String ca)
            throws IOException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, CertificateException {
        // The PEM text is stripped of its marker lines and joined, then Base64-decoded to DER and
        // parsed by the "BC" provider. That provider must be registered, or getInstance throws
        // NoSuchProviderException.
        byte[] publicCertificateData = readPemBody(new ByteArrayInputStream(ca.getBytes()));
        InputStream serverCert = new ByteArrayInputStream(Base64.decode(publicCertificateData, Base64.DEFAULT));
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509", "BC");
        X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(serverCert);

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) initialises an empty in-memory store, which must happen before
        // setCertificateEntry can add the CA under the alias "ca".
        keyStore.load(null);
        keyStore.setCertificateEntry("ca", certificate);

        return keyStore;
    }

    /**
     * Opens the named asset, loads it as PKCS12 with the pin and closes the stream in finally.
     * Exceptions are only logged, so the caller gets null when the store type is unavailable, or a
     * store that was never loaded when opening or loading fails.
     */
    private KeyStore loadClientKeyStore(Context mContext,String clientCRT, String pin) {
        KeyStore keyStore = null;
        InputStream clientCert = null;
        try {
            keyStore = KeyStore.getInstance("PKCS12");

            clientCert = mContext.getAssets().open(clientCRT);
            keyStore.load(clientCert, pin.toCharArray());
        }catch(Exception ex){
            LogHelper.logError(ex.getMessage());
        }finally {
            try {
                if (clientCert != null)
                    clientCert.close();
            } catch (IOException e) {
                LogHelper.logError(e.getMessage());
            }
        }
        return keyStore;
    }

    // Joins the PEM lines, skipping the "-----BEGIN/END" marker lines
    byte[] readPemBody(InputStream aPemInputStream) throws IOException {
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();

            reader = new BufferedReader(new InputStreamReader(aPemInputStream));
            String line = reader.readLine();
            while (line != null) {
                // Lines beginning with two dashes are dropped, and Base64 body lines never start
                // that way. Line breaks are discarded, giving one continuous Base64 string.
                if (!line.startsWith("--"))
                    sb.append(line);
                line = reader.readLine();
            }
            // The body is ASCII Base64, so the default-charset conversion gives the same bytes as
            // the text.
            return sb.toString().getBytes();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }
}
