/*
 * Opens a real SQLite database through the framework open helper, applies each room.autoclose
 * action to it and reads the effect back. All actions share one connection, so their order
 * matters: the new page size shows only after the VACUUM that follows it, and the insert and sum
 * checks rely on the table created just before them.
 */
package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import room.autoclose.actions.ExecSqlAction;
import room.autoclose.actions.ExecSqlWithArgs;
import room.autoclose.actions.ExecuteStatementAction;
import room.autoclose.actions.ForeignKeyToggle;
import room.autoclose.actions.PokeOpenAction;
import room.autoclose.actions.SetLocaleAction;
import room.autoclose.actions.SetMaxSqlCacheSizeAction;
import room.autoclose.actions.SetPageSizeAction;
import room.autoclose.actions.SetVersionAction;

/** Each auto-close action applies its operation to a real database. */
@RunWith(RobolectricTestRunner.class)
public class AutoCloseActionsTest {

    @Test
    public void actionsApplyTheirOperationToTheDatabase() throws Exception {
        // The callback does nothing, because each action makes its own changes; 1 is only the
        // helper's declared version.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name("actions.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) { }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { }
                        }).build()).getWritableDatabase();

        // PokeOpenAction gives null from apply.
        assertNull(PokeOpenAction.INSTANCE.apply(db));
        new SetVersionAction(7).apply(db);
        assertEquals(7, db.getVersion());

        new SetPageSizeAction(8192).apply(db);
        new ExecSqlAction("VACUUM").apply(db);
        // SQLite applies a new page size to an existing file only when it is rebuilt, so the size
        // is read after VACUUM.
        assertEquals(8192, db.getPageSize());

        new ForeignKeyToggle(true).apply(db);
        assertEquals(1, longOf(db, "PRAGMA foreign_keys"));

        new ExecSqlAction("CREATE TABLE t(a INTEGER)").apply(db);
        new ExecSqlWithArgs("INSERT INTO t VALUES(?)", new Object[]{5}).apply(db);
        ExecuteStatementAction.INSTANCE.apply(db.compileStatement("INSERT INTO t VALUES(6)"));
        // 5 from the bound argument plus 6 from the compiled statement gives 11, which shows each
        // insert ran exactly once.
        assertEquals(11, longOf(db, "SELECT sum(a) FROM t"));

        new SetLocaleAction(Locale.CHINA).apply(db);
        // Android keeps the connection's locale in android_metadata, where Locale.CHINA is stored
        // as zh_CN.
        try (Cursor c = db.query("SELECT locale FROM android_metadata")) {
            c.moveToFirst();
            assertEquals("zh_CN", c.getString(0));
        }
        // the framework database accepts at most 100 cached statements
        assertThrows(IllegalStateException.class, () -> new SetMaxSqlCacheSizeAction(101).apply(db));
        db.close();
    }

    /**
     * Reads the first column of the first row as a long, so the query must give at least one row.
     */
    private static long longOf(SupportSQLiteDatabase db, String sql) {
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
