/*
 * Holds a QR string, an encrypted QR string and cId as public fields with matching accessors.
 * Nothing here derives one value from another, so callers must keep them consistent.
 */
package com.lannotix.model;

public class QRModel {
    public String qrString;
    public String encryptedQRString;
    public String cId;

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getEncryptedQRString() {
        return encryptedQRString;
    }

    public void setEncryptedQRString(String encryptedQRString) {
        this.encryptedQRString = encryptedQRString;
    }

    public String getQrString() {
        return qrString;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }
}
