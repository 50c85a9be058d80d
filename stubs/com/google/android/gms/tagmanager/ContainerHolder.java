/*
 * Stand-in for Google Tag Manager's ContainerHolder (play-services-tagmanager, served by no registry this build
 * reaches): the holder of a loaded container, kept by the app's ContainerHolderSingleton. No container loads here.
 */
package com.google.android.gms.tagmanager;

public interface ContainerHolder {
}
