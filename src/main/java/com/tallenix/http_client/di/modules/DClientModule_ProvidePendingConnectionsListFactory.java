/*
 * Calls DClientModule.providePendingConnectionsList and rejects a null result; inject calls it on
 * every injection, so each HTTP client receives its own list.
 */
package com.tallenix.http_client.di.modules;

import com.tallenix.http_client.http_client.IHttpPendingConnectionsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DClientModule_ProvidePendingConnectionsListFactory implements Factory<IHttpPendingConnectionsList> {
    public static IHttpPendingConnectionsList providePendingConnectionsList(DClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePendingConnectionsList());
    }
}
