/*
 * A Function that turns foreign key constraint enforcement on or off for a SupportSQLiteDatabase,
 * using the flag fixed at construction, and returns null.
 */
package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class ForeignKeyToggle implements Function {
	/**
	 * True enables enforcement; false disables it.
	 */
	public final /* synthetic */ boolean enabled;

	public /* synthetic */ ForeignKeyToggle(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).setForeignKeyConstraintsEnabled(this.enabled);
		return null;
	}
}
