/*
 * Empty class with no fields or methods.
 */
package app.update;

public class UpdateHelper {
}
