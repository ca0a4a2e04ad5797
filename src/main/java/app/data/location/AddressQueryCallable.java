/*
 * Runs a prepared SQL query against the address database and turns the cursor into results, with
 * kind choosing the shape: kinds 0 and 2 return a list of AddressEntity, kind 1 returns the first
 * column of the first row as an Integer, and any other kind returns one AddressEntity or null.
 * Each branch casts the store's database to AddressLocalDataSource_Impl, opens a cursor through
 * AppUtils.queryAndCopyCursor and closes it in finally. Kind 0 keeps its SqlQuery alive across
 * calls and releases it only in finalize, while the other kinds release it at the end of call.
 */
package app.data.location;

import app.invalidation.SqlQuery;
import app.db.entity.AddressEntity;
import app.ui.support.AppUtils;
import storage.MapCallbacks;

import android.database.Cursor;

import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AddressQueryCallable implements Callable {
    /**
     * Selects both the result shape in call and whether finalize or call releases the query;
     * values other than 0, 1 and 2 fall to the single-row branch.
     */
    public final int kind;
    public final AddressStore database;
    public final SqlQuery query;

    public AddressQueryCallable(AddressStore addressStore, SqlQuery sqlQuery, int i) {
        this.kind = i;
        this.database = addressStore;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 0, call never releases the query, so the callable can run it again and the
        // release happens only here; other kinds already released it in call and just defer to
        // Object.finalize.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AddressStore addressStore = this.database;
                SqlQuery sqlQuery = this.query;
                // The cast assumes the store holds an AddressLocalDataSource_Impl; any other
                // database type throws ClassCastException before a query runs.
                AddressLocalDataSource_Impl addressLocalDataSource_Impl = (AddressLocalDataSource_Impl) addressStore.database;
                Cursor queryAndCopyCursor = AppUtils.queryAndCopyCursor(addressLocalDataSource_Impl, sqlQuery, false);
                try {
                    // Column positions are looked up by name once, before the row loop, so the
                    // mapping works whatever order SELECT * returns the columns in and each row
                    // reuses the same indices.
                    int columnIndexOrThrow = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "local_id");
                    int columnIndexOrThrow2 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "id");
                    int columnIndexOrThrow3 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "last_date_used");
                    int columnIndexOrThrow4 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "display_name");
                    int columnIndexOrThrow5 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "formatted_address");
                    int columnIndexOrThrow6 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "latitude");
                    int columnIndexOrThrow7 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "longitude");
                    int columnIndexOrThrow8 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor, "is_favorite");
                    // Sizing the list to the cursor's row count avoids regrowth; an empty result
                    // yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(queryAndCopyCursor.getCount());
                    while (queryAndCopyCursor.moveToNext()) {
                        // local_id is nullable: isNull is checked before getLong so a NULL column
                        // becomes a null Long.
                        Long valueOf = queryAndCopyCursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(queryAndCopyCursor.getLong(columnIndexOrThrow));
                        String string = queryAndCopyCursor.getString(columnIndexOrThrow2);
                        // last_date_used is read as a string and parsed into an Instant by
                        // DateConverter.
                        Instant instant = converters.DateConverter.parseInstant(queryAndCopyCursor.getString(columnIndexOrThrow3));
                        String string2 = queryAndCopyCursor.getString(columnIndexOrThrow4);
                        String string3 = queryAndCopyCursor.getString(columnIndexOrThrow5);
                        double d = queryAndCopyCursor.getDouble(columnIndexOrThrow6);
                        double d2 = queryAndCopyCursor.getDouble(columnIndexOrThrow7);
                        // is_favorite is stored as an integer: 0 maps to false and any other
                        // value, for example 1, to true.
                        boolean z = queryAndCopyCursor.getInt(columnIndexOrThrow8) != 0;
                        arrayList.add(new AddressEntity(valueOf, string, instant, string2, string3, d, d2, z));
                    }
                    // The list is returned from inside try, so finally still closes the cursor
                    // before the caller receives it.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays open for later runs and is
                    // released in finalize.
                    queryAndCopyCursor.close();
                }
            // Count-style branch: returns column 0 of the first row boxed as an Integer, or 0 when
            // the result has no rows.
            case 1:
                AddressStore addressStore2 = this.database;
                SqlQuery sqlQuery2 = this.query;
                AddressLocalDataSource_Impl addressLocalDataSource_Impl2 = (AddressLocalDataSource_Impl) addressStore2.database;
                Cursor queryAndCopyCursor2 = AppUtils.queryAndCopyCursor(addressLocalDataSource_Impl2, sqlQuery2, false);
                try {
                    return queryAndCopyCursor2.moveToFirst() ? Integer.valueOf(queryAndCopyCursor2.getInt(0)) : 0;
                } finally {
                    queryAndCopyCursor2.close();
                    // The query is released right after the cursor closes, whether the read
                    // succeeded or threw.
                    sqlQuery2.release();
                }
            // Same row mapping as kind 0, but the query is released in finally after this call.
            case 2:
                AddressStore addressStore3 = this.database;
                SqlQuery sqlQuery3 = this.query;
                AddressLocalDataSource_Impl addressLocalDataSource_Impl3 = (AddressLocalDataSource_Impl) addressStore3.database;
                Cursor queryAndCopyCursor3 = AppUtils.queryAndCopyCursor(addressLocalDataSource_Impl3, sqlQuery3, false);
                try {
                    int columnIndexOrThrow9 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "local_id");
                    int columnIndexOrThrow10 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "id");
                    int columnIndexOrThrow11 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "last_date_used");
                    int columnIndexOrThrow12 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "display_name");
                    int columnIndexOrThrow13 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "formatted_address");
                    int columnIndexOrThrow14 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "latitude");
                    int columnIndexOrThrow15 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "longitude");
                    int columnIndexOrThrow16 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor3, "is_favorite");
                    ArrayList arrayList2 = new ArrayList(queryAndCopyCursor3.getCount());
                    while (queryAndCopyCursor3.moveToNext()) {
                        Long valueOf2 = queryAndCopyCursor3.isNull(columnIndexOrThrow9) ? null : Long.valueOf(queryAndCopyCursor3.getLong(columnIndexOrThrow9));
                        String string4 = queryAndCopyCursor3.getString(columnIndexOrThrow10);
                        Instant instant2 = converters.DateConverter.parseInstant(queryAndCopyCursor3.getString(columnIndexOrThrow11));
                        String string5 = queryAndCopyCursor3.getString(columnIndexOrThrow12);
                        String string6 = queryAndCopyCursor3.getString(columnIndexOrThrow13);
                        double d3 = queryAndCopyCursor3.getDouble(columnIndexOrThrow14);
                        double d4 = queryAndCopyCursor3.getDouble(columnIndexOrThrow15);
                        boolean z2 = queryAndCopyCursor3.getInt(columnIndexOrThrow16) != 0;
                        arrayList2.add(new AddressEntity(valueOf2, string4, instant2, string5, string6, d3, d4, z2));
                    }
                    return arrayList2;
                } finally {
                    queryAndCopyCursor3.close();
                    sqlQuery3.release();
                }
            // Single-row branch for kind 3 and any other value: maps only the first row and
            // ignores the rest.
            default:
                AddressStore addressStore4 = this.database;
                SqlQuery sqlQuery4 = this.query;
                AddressLocalDataSource_Impl addressLocalDataSource_Impl4 = (AddressLocalDataSource_Impl) addressStore4.database;
                Cursor queryAndCopyCursor4 = AppUtils.queryAndCopyCursor(addressLocalDataSource_Impl4, sqlQuery4, false);
                try {
                    int columnIndexOrThrow17 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "local_id");
                    int columnIndexOrThrow18 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "id");
                    int columnIndexOrThrow19 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "last_date_used");
                    int columnIndexOrThrow20 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "display_name");
                    int columnIndexOrThrow21 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "formatted_address");
                    int columnIndexOrThrow22 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "latitude");
                    int columnIndexOrThrow23 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "longitude");
                    int columnIndexOrThrow24 = MapCallbacks.getColumnIndexOrThrow(queryAndCopyCursor4, "is_favorite");
                    // Stays null when the cursor has no rows, so a missing address is returned as
                    // null rather than an exception.
                    AddressEntity addressEntity = null;
                    if (queryAndCopyCursor4.moveToFirst()) {
                        Long valueOf3 = queryAndCopyCursor4.isNull(columnIndexOrThrow17) ? null : Long.valueOf(queryAndCopyCursor4.getLong(columnIndexOrThrow17));
                        String string7 = queryAndCopyCursor4.getString(columnIndexOrThrow18);
                        Instant instant3 = converters.DateConverter.parseInstant(queryAndCopyCursor4.getString(columnIndexOrThrow19));
                        String string8 = queryAndCopyCursor4.getString(columnIndexOrThrow20);
                        String string9 = queryAndCopyCursor4.getString(columnIndexOrThrow21);
                        double d5 = queryAndCopyCursor4.getDouble(columnIndexOrThrow22);
                        double d6 = queryAndCopyCursor4.getDouble(columnIndexOrThrow23);
                        boolean z3 = queryAndCopyCursor4.getInt(columnIndexOrThrow24) != 0;
                        addressEntity = new AddressEntity(valueOf3, string7, instant3, string8, string9, d5, d6, z3);
                    }
                    return addressEntity;
                } finally {
                    queryAndCopyCursor4.close();
                    // Released alongside the cursor, as in kinds 1 and 2.
                    sqlQuery4.release();
                }
        }
    }
}
