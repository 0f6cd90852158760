/*
 * Adapts greenDAO's open helper so that table creation and upgrades go to a SchemaCallback, and
 * pending asset SQL scripts run on every open.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DbOpenHelper extends DatabaseOpenHelper {

	public Context appContext;

	public SchemaCallback schema;

	public DbOpenHelper(SchemaCallback schema, Context context, String name, int version) {
		super(context, name, version);
		this.appContext = context.getApplicationContext();
		this.schema = schema;
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		super.onConfigure(db);
		// Turns on write-ahead logging for each connection before it is used.
		db.enableWriteAheadLogging();
	}

	@Override
	public void onCreate(Database db) {
		// Creates the script bookkeeping table alongside the schema, so runUpdates can record
		// names on a fresh database.
		SqlUpdater.createFileTable(db, true);
		this.schema.createAllTables(db, true);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		this.schema.onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onOpen(Database db) {
		super.onOpen(db);
		SqlUpdater.runUpdates(appContext, db, getDatabaseName());
	}
}
