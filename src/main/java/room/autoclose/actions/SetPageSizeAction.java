package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class SetPageSizeAction implements Function {
	/**
	 * Kept as a long and passed unchanged; nothing here checks its range, so any value reaches the
	 * database.
	 */
	public final /* synthetic */ long pageSize;

	public /* synthetic */ SetPageSizeAction(long pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).setPageSize(this.pageSize);
		return null;
	}
}
