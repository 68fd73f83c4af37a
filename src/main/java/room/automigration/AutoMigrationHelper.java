package room.automigration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds only a static method; instances carry no state.
 */
public final class AutoMigrationHelper {

  /**
   * No-op hook; neither the spec nor the database is touched.
   */
  public static void onAutoMigrate(AutoMigrationSpec migrationSpec, SupportSQLiteDatabase database) {

  }
}
