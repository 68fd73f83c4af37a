package room.autoclose.actions;

import androidx.arch.core.util.Function;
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
		// Opening the database is the whole operation: the database itself is left as it is.
		SupportSQLiteDatabase database = (SupportSQLiteDatabase) input;
		return null;
	}
}
