/*
 * Resource id constants for views, kept as non-final static ints.
 */
package com.lannotix.pdf;

public abstract class R$id {
    public static int download = 0x80030000;
    public static int pdfView = 0x80030001;
    public static int share = 0x80030002;
    public static int toolbar = 0x80030003;
}
