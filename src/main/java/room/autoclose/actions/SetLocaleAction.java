/*
 * A Function that applies a locale fixed at construction to a SupportSQLiteDatabase through
 * setLocale and returns null.
 */
package room.autoclose.actions;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

/* synthetic */
public final /* synthetic */ class SetLocaleAction implements Function {
	public final /* synthetic */ Locale locale;

	public /* synthetic */ SetLocaleAction(Locale locale) {
		// There is no null check here, so the locale reaches setLocale exactly as given.
		this.locale = locale;
	}

	@Override
	public final Object apply(Object input) {
		((SupportSQLiteDatabase) input).setLocale(this.locale);
		return null;
	}
}
