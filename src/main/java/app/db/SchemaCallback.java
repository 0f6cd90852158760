/*
 * Receives table creation and version upgrade calls from DbOpenHelper.
 */
package app.db;

import org.greenrobot.greendao.database.Database;

public interface SchemaCallback {

    void onUpgrade(Database db, int oldVersion, int newVersion);

    void createAllTables(Database db, boolean ifNotExists);

}
