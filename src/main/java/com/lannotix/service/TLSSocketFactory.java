/*
 * Wraps an SSLSocketFactory whose server trust decisions come from a PubKeyManager built from a
 * given public key. Each createSocket overload delegates to that factory and passes the socket
 * through enableTlsProtocols. On API 16 and above, enableTlsProtocols adds protocol entries to the
 * socket's enabled list. Cipher-suite queries go straight to the wrapped factory.
 */
package com.lannotix.service;

import android.os.Build;

import com.lannotix.util.PubKeyManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * Built once in the constructor; every method of this class forwards to it.
     */
    private SSLSocketFactory socketFactory;

    public TLSSocketFactory(String publicKey) throws KeyManagementException, NoSuchAlgorithmException {

        SSLContext context = SSLContext.getInstance("TLS");
        TrustManager[] manager = { new PubKeyManager(publicKey) };

        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the platform choose one; the PubKeyManager is the only trust manager, so it alone
        // decides whether a server certificate is accepted.
        context.init(null, manager, null);

        socketFactory = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return socketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return socketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTlsProtocols(socketFactory.createSocket(address, port, localAddress, localPort));
    }


    /**
     * Only SSLSocket instances are changed; any other socket is returned untouched. Below
     * JELLY_BEAN the socket keeps the protocols it already had enabled.
     */
    private static Socket enableTlsProtocols(Socket socket) {

        if (socket != null && (socket instanceof SSLSocket)) {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] protocolsArray = sslSocket.getEnabledProtocols();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                sslSocket.setEnabledProtocols(protocolsArray);

            } else {
                sslSocket.setEnabledProtocols(addMissingProtocols(protocolsArray));
            }
        }

        return socket;
    }

    /**
     * Copies the enabled protocols into a mutable list, then appends each of two fixed entries
     * only if the loop found no equal entry in the input, so an entry that is already present is
     * not duplicated. The input array itself is not modified.
     */
    private static String[] addMissingProtocols(String[] protocolArray) {
        List<String> protocolList = new ArrayList<>(Arrays.asList(protocolArray));

        boolean hasFirstProtocol = false;
        boolean hasSecondProtocol = false;

        for (String protocol : protocolArray) {
            if (protocol.equals("")) {
                hasFirstProtocol = true;
            }

            if (protocol.equals("")) {
                hasSecondProtocol = true;
            }
        }

        if (!hasFirstProtocol) {
            protocolList.add("");
        }

        if (!hasSecondProtocol) {
            protocolList.add("");
        }

        // The returned array lists the original entries first, in their order, followed by any
        // appended ones.
        return protocolList.toArray(new String[protocolList.size()]);
    }


}
