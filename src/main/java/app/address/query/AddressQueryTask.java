/*
 * Runs one of several prepared address-database reads as a Callable. queryType selects the read,
 * and the holder's payload supplies the database object. Each branch opens a copied cursor through
 * AppUtils.queryAndCopyCursor and maps the rows to an Integer, a single FavoriteEntity or a list.
 * The cursor is closed in a finally block. Types 0 and 1 release the statement at the end of call.
 * For other types call leaves the statement held, and finalize releases it for types 2 and 3.
 */
package app.address.query;

import android.database.Cursor;

import app.db.entity.FavoriteEntity;
import app.invalidation.ReleasableResource;
import app.maps.MapCallbacks;
import app.ui.support.AppUtils;

import com.zalnorio.fakegps.features.common.data.localdatabase.AddressLocalDataSource_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AddressQueryTask implements Callable {
    /**
     * Chooses the branch in both call and finalize. Types 0 and default read an int from column 0
     * of the first row, type 1 maps the first row to a FavoriteEntity, and type 2 maps every row
     * into a list.
     */
    public final int queryType;
    public final MultiTypeHolder holder;
    /**
     * Used by both call and finalize. call releases it only for types 0 and 1, and finalize
     * releases it only for types 2 and 3.
     */
    public final ReleasableResource statement;

    public AddressQueryTask(MultiTypeHolder multiTypeHolder, ReleasableResource sQLiteStatement, int i) {
        this.queryType = i;
        this.holder = multiTypeHolder;
        this.statement = sQLiteStatement;
    }

    @Override
    public final Object call() {
        int i = this.queryType;
        MultiTypeHolder multiTypeHolder = this.holder;
        switch (i) {
            case 0:
                AddressLocalDataSource_Impl addressLocalDataSource_Impl = (AddressLocalDataSource_Impl) multiTypeHolder.payload;
                ReleasableResource release2 = this.statement;
                Cursor queryAndCopyCursor = AppUtils.queryAndCopyCursor(addressLocalDataSource_Impl, release2, false);
                try {
                    // An empty result yields 0 rather than null. Otherwise the result is the int
                    // in column 0 of the first row, so a first row holding 5 returns 5.
                    Integer valueOf = queryAndCopyCursor.moveToFirst() ? Integer.valueOf(queryAndCopyCursor.getInt(0)) : 0;
                    return valueOf;
                } finally {
                    // The cursor is closed before the statement is released, and both happen
                    // whether the read returns or throws.
                    queryAndCopyCursor.close();
                    release2.release();
                }
            case 1:
                AddressLocalDataSource_Impl addressLocalDataSource_Impl2 = (AddressLocalDataSource_Impl) multiTypeHolder.payload;
                ReleasableResource acquire = this.statement;
                Cursor queryAndCopyCursor2 = AppUtils.queryAndCopyCursor(addressLocalDataSource_Impl2, acquire, false);
                try {
                    // Column indexes are looked up by name, so the mapping does not depend on the
                    // column order of the query.
                    int indexOf = MapCallbacks.getColumnIndex(queryAndCopyCursor2, "id");
                    int indexOf2 = MapCallbacks.getColumnIndex(queryAndCopyCursor2, "display_name");
                    int indexOf3 = MapCallbacks.getColumnIndex(queryAndCopyCursor2, "latitude");
                    int indexOf4 = MapCallbacks.getColumnIndex(queryAndCopyCursor2, "longitude");
                    FavoriteEntity favoriteEntity = null;
                    // Only the first row is mapped. Extra rows are ignored, and an empty result
                    // returns null.
                    if (queryAndCopyCursor2.moveToFirst()) {
                        favoriteEntity = new FavoriteEntity(queryAndCopyCursor2.getLong(indexOf), queryAndCopyCursor2.getString(indexOf2), queryAndCopyCursor2.getDouble(indexOf3), queryAndCopyCursor2.getDouble(indexOf4));
                    }
                    return favoriteEntity;
                } finally {
                    queryAndCopyCursor2.close();
                    acquire.release();
                }
            case 2:
                Cursor queryAndCopyCursor3 = AppUtils.queryAndCopyCursor((AddressLocalDataSource_Impl) multiTypeHolder.payload, this.statement, false);
                try {
                    int indexOf5 = MapCallbacks.getColumnIndex(queryAndCopyCursor3, "id");
                    int indexOf6 = MapCallbacks.getColumnIndex(queryAndCopyCursor3, "display_name");
                    int indexOf7 = MapCallbacks.getColumnIndex(queryAndCopyCursor3, "latitude");
                    int indexOf8 = MapCallbacks.getColumnIndex(queryAndCopyCursor3, "longitude");
                    // The list is sized to the row count. moveToNext starts before the first row,
                    // so every row is visited, and an empty result gives an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList(queryAndCopyCursor3.getCount());
                    while (queryAndCopyCursor3.moveToNext()) {
                        arrayList.add(new FavoriteEntity(queryAndCopyCursor3.getLong(indexOf5), queryAndCopyCursor3.getString(indexOf6), queryAndCopyCursor3.getDouble(indexOf7), queryAndCopyCursor3.getDouble(indexOf8)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the statement is left for finalize to
                    // release.
                    queryAndCopyCursor3.close();
                }
            default:
                Cursor queryAndCopyCursor4 = AppUtils.queryAndCopyCursor((AddressLocalDataSource_Impl) multiTypeHolder.payload, this.statement, false);
                try {
                    Integer valueOf2 = queryAndCopyCursor4.moveToFirst() ? Integer.valueOf(queryAndCopyCursor4.getInt(0)) : 0;
                    return valueOf2;
                } finally {
                    queryAndCopyCursor4.close();
                }
        }
    }

    // Queries 2 and 3 keep their statement until this task is collected.
    @Override
    public void finalize() throws Throwable {
        int i = this.queryType;
        ReleasableResource sQLiteStatement = this.statement;
        switch (i) {
            case 2:
                sQLiteStatement.release();
                return;
            case 3:
                sQLiteStatement.release();
                return;
            default:
                // For types 0 and 1 the statement was already released at the end of call, so only
                // the superclass finalizer runs.
                super.finalize();
                return;
        }
    }
}
