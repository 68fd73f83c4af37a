package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class SetMaxSqlCacheSizeAction implements Function {
	/**
	 * Stored without validation; zero or negative sizes are passed through to the helper exactly
	 * as given.
	 */
	public final /* synthetic */ int cacheSize;

	public /* synthetic */ SetMaxSqlCacheSizeAction(int cacheSize) {
		this.cacheSize = cacheSize;
	}

	@Override
	public final Object apply(Object input) {
		AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setMaxSqlCacheSize$11(this.cacheSize, (SupportSQLiteDatabase) input);
		return null;
	}
}
