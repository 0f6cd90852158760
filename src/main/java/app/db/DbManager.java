/*
 * Holds one open database at a time through a DbOpenHelper that uses this manager as its schema
 * callback, then loads the subclass caches once the database is writable. open() closes any other
 * database first. When a callback is given, opening and cache loading run on a background executor
 * and onReady is posted to the main executor.
 */
package app.db;

import android.content.Context;

import com.app.model.CustomerCallback;

import threading.ThreadManager;

import org.greenrobot.greendao.database.Database;

public abstract class DbManager implements SchemaCallback {

	/**
	 * Called when db ready
	 */
	public interface OpenCallback {

		void onReady();
	}

	/**
	 * Set only after loadCache finishes, so it stays false while a background open is still
	 * running.
	 */
	private boolean isOpened = false;
	private DbOpenHelper helper = null;

	private void load() {
		helper.getWritableDb();

		loadCache();

		isOpened = true;
	}

	public void close() {
		if (helper != null) {
			helper.close();
			helper = null;
		}

		isOpened = false;
	}

	public String getDbName() {
		return helper != null ? helper.getDatabaseName() : null;
	}

	public Database getWritableDb(){
		return helper != null ? helper.getWritableDb() : null;
	}

	public boolean isDbOpened() {
		return helper != null && helper.getReadableDatabase() != null && helper.getReadableDatabase().isOpen();
	}

	public boolean isOpened() {
		return isOpened;
	}

	public synchronized void open(Context context, String dbName, final OpenCallback callback) {
		// Reopening the name already held is a no-op, and the callback is not called in that case.
		if (helper != null && helper.getDatabaseName().contentEquals(dbName)){
			return;
		}

		close();

		helper = new DbOpenHelper(DbManager.this, context, dbName, getVersion());

		// Without a callback, opening and loadCache run on the calling thread.
		if (callback == null)
			load();
		else {
			// 后台加载完成后回调
			ThreadManager.getInstance().backgroundExecutor().execute(new Runnable() {
				@Override
				public void run() {
					load();
					ThreadManager.getInstance().mainExecutor().execute(new Runnable() {
						@Override
						public void run() {
							callback.onReady();
						}
					});
				}
			});
		}
	}

	public abstract int getVersion();

	public abstract void loadCache();

	public abstract void cropData(CustomerCallback callback);
}
