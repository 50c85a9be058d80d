package com.ralnevio.documentreader.api;

abstract class SharedObject {
    /**
     * Set to true when the tag returned an empty APDU response
     */
    public static boolean tagBufferEmpty = false;

    public static boolean readingInterrupted = false;

    public static RfidSessionCancelled rfidSessionCancelled;

    /**
     * Set on a key-management request; read and cleared by the next APDU request and by RfidTask.
     */
    public static class RfidSessionCancelled {
        public int pwdManagementStatus;
        public boolean interrupted;
    }
}
