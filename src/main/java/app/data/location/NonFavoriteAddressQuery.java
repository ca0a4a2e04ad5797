/*
 * Builds a flow of the addresses not marked favorite by chaining a zero-argument SqlQuery, a
 * kind-0 AddressQueryCallable, a CircleRadiusUpdate watching table_address, a FlowAdapter and a
 * kind-0 AddressFlow.
 */
package app.data.location;

import app.flow.FlowAdapter;
import app.invalidation.CircleRadiusUpdate;
import app.invalidation.SqlQuery;

import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl;

public final class NonFavoriteAddressQuery extends AddressHistory {
    public final AddressStore database;

    public NonFavoriteAddressQuery(AddressStore addressStore) {
        this.database = addressStore;
    }

    public final AddressFlow getNonFavoriteAddressFlow() {
        AddressStore addressStore = this.database;
        // A fresh query is acquired on every call, so each returned flow holds its own query.
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM table_address WHERE is_favorite = 0");
        return new AddressFlow(new FlowAdapter(new CircleRadiusUpdate((AddressLocalDataSource_Impl) addressStore.database, new String[]{"table_address"}, new AddressQueryCallable(addressStore, query, 0), null)), 0);
    }
}
