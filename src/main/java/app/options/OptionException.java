package app.options;

/**
 * A checked exception carrying a detailed message.
 */
public class OptionException extends Exception {
	/**
	 * Constructs an <code>OptionException</code> with the specified detailed
	 * message.
	 * 
	 * @param message
	 *            the detailed message.
	 */
	public OptionException(String message) {
		// The message is passed on unchanged and may be null.
		super(message);
	}
}
