/*
 * Holds an SQL string and its bind arguments, and applies both to a SupportSQLiteDatabase through
 * execSQL, returning null.
 */
package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class ExecSqlWithArgs implements Function {
	public final /* synthetic */ String sql;
	public final /* synthetic */ Object[] args;

	public /* synthetic */ ExecSqlWithArgs(String sql, Object[] bindArgs) {
		this.sql = sql;
		// Keeps the caller's array itself, so later changes to its elements reach execSQL.
		this.args = bindArgs;
	}

	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).execSQL(this.sql, this.args);
		return null;
	}
}
