/*
 * Receives a result as one string key and one string value.
 */
package app.image;

// callback
public interface PairCallback {
	public void onResult(String key, String value);
}
