package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class PokeOpenAction implements Function {
	/**
	 * Holds no state, so one shared instance serves every call; the input is only cast and
	 * forwarded.
	 */
	public static final /* synthetic */ PokeOpenAction INSTANCE = new PokeOpenAction();

	public /* synthetic */ PokeOpenAction() {
	}

	@Override
	public final Object apply(Object input) {
		AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$pokeOpen$0((SupportSQLiteDatabase) input);
		return null;
	}
}
