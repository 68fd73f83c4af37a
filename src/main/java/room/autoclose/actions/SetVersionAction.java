/*
 * A Function that writes a fixed version number to a SupportSQLiteDatabase through setVersion and
 * returns null.
 */
package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/* synthetic */
public final /* synthetic */ class SetVersionAction implements Function {
	/**
	 * Passed unchanged to setVersion, with no range check here.
	 */
	public final /* synthetic */ int version;

	public /* synthetic */ SetVersionAction(int version) {
		this.version = version;
	}

	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).setVersion(this.version);
		return null;
	}
}
