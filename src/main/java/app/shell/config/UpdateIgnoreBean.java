/*
 * Room entity with one column: the ignored version code is the primary key, so each version is
 * stored at most once.
 */
package app.shell.config;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A version code the user chose to ignore. */
@Entity(tableName = "update_ignore")
public class UpdateIgnoreBean {
    @PrimaryKey
    @NonNull
    private final Integer verCode;

    public UpdateIgnoreBean(@NonNull Integer verCode) {
        this.verCode = verCode;
    }

    @NonNull
    public Integer getVerCode() {
        return verCode;
    }
}
