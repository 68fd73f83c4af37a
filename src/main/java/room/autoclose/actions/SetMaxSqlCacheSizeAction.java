package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class SetMaxSqlCacheSizeAction implements Function {
	/**
	 * Stored without validation; zero or negative sizes are passed to the database exactly
	 * as given.
	 */
	public final /* synthetic */ int cacheSize;

	public /* synthetic */ SetMaxSqlCacheSizeAction(int cacheSize) {
		this.cacheSize = cacheSize;
	}

	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).setMaxSqlCacheSize(this.cacheSize);
		return null;
	}
}
