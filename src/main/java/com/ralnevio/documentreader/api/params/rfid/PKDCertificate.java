package com.ralnevio.documentreader.api.params.rfid;

import androidx.annotation.Keep;

/**
 * The PKDCertificate class.
 */
@SuppressWarnings("unused")
public class PKDCertificate {

    /**
     * A public key presented in binary.
     */
    @Keep
    public byte[] binaryData;

    /**
     * A private key presented in binary.
     */
    @Keep
    public byte[] privateKey;

    /**
     * A type of the key.
     */
    @Keep
    public int resourceType;

    /**
     * A create instance of the PKDCertificate.
     *
     * @param binaryData   A public key presented in binary.
     * @param resourceType A type of the key.
     */
    public PKDCertificate(byte[] binaryData, int resourceType) {
        // privateKey is not set by this constructor and stays null until it is assigned directly.
        this.binaryData = binaryData;
        this.resourceType = resourceType;
    }
}
