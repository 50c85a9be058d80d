/*
 * Holds one process-wide Tag Manager ContainerHolder in a static field. The getter returns null
 * until the setter has run.
 */
package com.lannotix.holder;

import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {
    private static ContainerHolder sContainerHolder;
    public static ContainerHolder getContainerHolder() {
        return sContainerHolder;
    }
    public static void setContainerHolder(ContainerHolder c) {
        sContainerHolder = c;
 
    }
}
