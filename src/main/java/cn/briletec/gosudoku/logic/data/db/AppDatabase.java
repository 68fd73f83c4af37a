/*
 * Declares one Room entity, UpdateIgnoreBean, at schema version 1; exportSchema false means Room
 * writes no schema file.
 */
package cn.briletec.gosudoku.logic.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.shell.config.UpdateIgnoreBean;
import app.update.ignore.UpdateIgnoreDao;

/** The app's Room database. */
@Database(entities = {UpdateIgnoreBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UpdateIgnoreDao updateIgnoreDao();
}
