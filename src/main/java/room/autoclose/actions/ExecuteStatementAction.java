/*
 * A Function with no state that calls execute on a SupportSQLiteStatement and returns null, so the
 * single INSTANCE can be shared.
 */
package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

/* synthetic */
public final /* synthetic */ class ExecuteStatementAction implements Function {
	public static final /* synthetic */ ExecuteStatementAction INSTANCE = new ExecuteStatementAction();

	public /* synthetic */ ExecuteStatementAction() {
	}

	/**
	 * The input is a statement, not a database.
	 */
	@Override
	public final Object apply(Object input) {
		((SupportSQLiteStatement) input).execute();
		return null;
	}
}
