/*
 * Supplies AppDatabase's Room plumbing, which Room.databaseBuilder finds by its _Impl name. It has
 * an open helper that creates or drops the single update_ignore table and checks IDENTITY_HASH on
 * open, and an invalidation tracker that watches that table. It also clears all tables and lazily
 * builds one UpdateIgnoreDao.
 */
package cn.briletec.gosudoku.logic.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.update.ignore.UpdateIgnoreDao;
import app.update.ignore.UpdateIgnoreDaoImpl;

/** AppDatabase as Room's annotation processor would generate it (no processor runs in this build). */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Room stores this string in the file and compares it on every open: a different value at the
     * same version 1 makes the open throw, so any schema change needs both updated.
     */
    private static final String IDENTITY_HASH = "update_ignore(verCode INTEGER NOT NULL PRIMARY KEY) v1";
    private volatile UpdateIgnoreDao updateIgnoreDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version and must match the @Database version.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run against a file that already has the table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `update_ignore` (`verCode` INTEGER NOT NULL, PRIMARY KEY(`verCode`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `update_ignore`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened database to RoomDatabase and lets the invalidation tracker set
                // itself up on it before any query runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "update_ignore");
    }

    @Override
    public void clearAllTables() {
        // assertNotMainThread throws on the UI thread unless the builder allowed main-thread
        // queries, as Db's builder does; the DELETE then runs inside one transaction.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `update_ignore`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public UpdateIgnoreDao updateIgnoreDao() {
        // Double-checked locking on the volatile field keeps one UpdateIgnoreDaoImpl per database,
        // even when first calls race.
        if (updateIgnoreDao == null) {
            synchronized (this) {
                if (updateIgnoreDao == null) {
                    updateIgnoreDao = new UpdateIgnoreDaoImpl(this);
                }
            }
        }
        return updateIgnoreDao;
    }
}
