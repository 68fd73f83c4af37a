/*
 * Room data-access contract for the update_ignore table: insert replaces any row it conflicts
 * with, countByVerCode reports how many rows hold a version code, and deleteAll clears every
 * entry.
 */
package app.update.ignore;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.shell.config.UpdateIgnoreBean;

/**
 * 存储忽略的更新版本号。仅用于记录某一个版本号是否被忽略过。
 */
@Dao
public abstract class UpdateIgnoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(UpdateIgnoreBean bean);

    @Query("select count(*) from update_ignore where verCode=:verCode")
    public abstract int countByVerCode(Integer verCode);

    @Query("delete from update_ignore")
    public abstract void deleteAll();
}
