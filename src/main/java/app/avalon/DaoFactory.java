/*
 * Creates one of three DAO objects over the manager's shared database, chosen by the kind fixed at
 * construction: 0 gives a Dao, 1 a StationsDao and any other value a TripsDao. Each invoke reads
 * databaseDriver through getValue() and wraps the SharedDatabase it returns in a new DAO.
 */
package app.avalon;

import com.lannotix.avalon.client.AvalonClientManager;
import com.lannotix.avalon.client.cache.Dao;
import com.lannotix.avalon.client.cache.SharedDatabase;
import com.lannotix.avalon.client.cache.StationsDao;
import com.lannotix.avalon.client.cache.TripsDao;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final int kind;
    public final AvalonClientManager manager;

    public DaoFactory(AvalonClientManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AvalonClientManager.Companion companion = AvalonClientManager.companion;
                return new Dao((SharedDatabase) this.manager.databaseDriver.getValue());
            case 1:
                AvalonClientManager.Companion companion2 = AvalonClientManager.companion;
                return new StationsDao((SharedDatabase) this.manager.databaseDriver.getValue());
            // Any kind other than 0 and 1, negatives included, lands here and yields a TripsDao.
            default:
                AvalonClientManager.Companion companion3 = AvalonClientManager.companion;
                return new TripsDao((SharedDatabase) this.manager.databaseDriver.getValue());
        }
    }
}
