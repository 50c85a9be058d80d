/*
 * Stand-in for the document reader SDK's scanner customization (see DocumentReader's stand-in and
 * README, Stand-ins), with the members the passenger-identity SDK sets. With no scanner here,
 * applying a change has nothing to update.
 */
package com.ralnevio.documentreader.api;

public final class ParamsCustomization {
    public boolean ɨ;
    public boolean ȷ;

    /** Applies the changed customization to a running scanner: none runs here. */
    public static void і() {
    }
}
