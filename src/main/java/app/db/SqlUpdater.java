/*
 * Applies SQL scripts shipped in the assets sql folder and records the name of each applied file
 * in the UPDATE_SQL_FILE table. runUpdates lists the scripts, runs those not yet recorded through
 * runSqlFile and records each one that succeeds. On a database's first install it only records the
 * scripts without running them. A preferences flag for each database name tells the first install
 * apart from later opens.
 */
package app.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;

import com.app.util.SPManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.database.Database;

public class SqlUpdater {
	/**
	 * 文件名记录到数据库
	 */
	public static boolean recordFileName(String fileName, Database db) {
		// Inserts one row per call with no uniqueness check, so recording a name twice stores two
		// rows.
		db.execSQL("INSERT INTO UPDATE_SQL_FILE(FILE_NAME) VALUES (?)", new Object[]{fileName});
		return true;
	}

	/**
	 * 执行单个升级脚本文件
	 */
	public static boolean runSqlFile(Context context, String fileName, Database db) {
		InputStream is = null;
		BufferedReader br = null;
		try {
			is = context.getResources().getAssets().open("sql/" + fileName);
			br = new BufferedReader(new InputStreamReader(is));
			String sql;
			// Each line of the file is executed as one complete statement, so a statement cannot
			// span lines; all lines share one transaction.
			db.beginTransaction();
			try {
				while ((sql = br.readLine()) != null) {
					db.execSQL(sql);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A failing line stops the file part way; earlier lines are rolled back and the name is
			// not recorded, so the file runs again from its first line on the next open.
			return false;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void createFileTable(Database db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"UPDATE_SQL_FILE\" (" +
						"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0:id
						"\"FILE_NAME\" TEXT);"
		);

	}

	/**
	 * 查询表中已存在的SQL脚本
	 */
	public static Set<String> queryFileNames(Database db) {
		Cursor cursor = db.rawQuery("select FILE_NAME from UPDATE_SQL_FILE", null);
		// Collected into a set, so repeated rows for one name count once.
		Set<String> fileNames = new HashSet<>();
		while (cursor.moveToNext()) {
			fileNames.add(cursor.getString(0));
		}
		cursor.close();
		return fileNames;
	}

	/**
	 * 获取assets目录文件
	 */
	public static String[] listAssets(Context context, String path) {
		AssetManager am = context.getAssets();
		try {
			return am.list(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on failure; runUpdates treats that like an empty folder.
		return null;
	}

	/**
	 * 运行指定数据库的[未被执行过的]脚本(首次安装的情况下不执行脚本而仅记录脚本名)
	 */
	public synchronized static void runUpdates(Context context, Database db, String dbName) {
		// 首次安装或升级，标识
		final String dbFirstInstallKey = "db_first_install_" + dbName;
		// sql脚本文件
		String[] scripts = listAssets(context, "sql");
		if (scripts == null || scripts.length == 0) {
			// The flag is cleared even when there are no scripts, so scripts added later are run
			// rather than only recorded.
			SPManager.getInstance(context).putBoolean(dbFirstInstallKey, false);
			return;
		}
		// The flag defaults to true, so the first open of this database name marks every script as
		// done without running it.
		if (SPManager.getInstance(context).getBoolean(dbFirstInstallKey, true)) {
			for (String script : scripts) {
				recordFileName(script, db);
			}
			SPManager.getInstance(context).putBoolean(dbFirstInstallKey, false);
			return;
		}
		// 获取已执行脚本文件
		Set<String> executed = queryFileNames(db);
		for (String script : scripts) {
			if (!executed.contains(script)
					&& runSqlFile(context, script, db)) {
				recordFileName(script, db);
			}
		}
	}
}
