/*
 * An empty public class in the options package with no members.
 */
package app.options;

public class OptionUtils {
}
