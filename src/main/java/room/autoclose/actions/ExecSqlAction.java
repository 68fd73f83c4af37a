/*
 * Wraps one SQL string as a Function that runs it on a SupportSQLiteDatabase through execSQL and
 * returns null.
 */
package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class ExecSqlAction implements Function {
	public final /* synthetic */ String sql;

	public /* synthetic */ ExecSqlAction(String sql) {
		this.sql = sql;
	}

	/**
	 * The input must be a SupportSQLiteDatabase, or the cast fails.
	 */
	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).execSQL(this.sql);
		return null;
	}
}
