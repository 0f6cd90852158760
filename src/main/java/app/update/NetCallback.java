/*
 * Single callback method with no arguments and no return value.
 */
package app.update;

public interface NetCallback {
   public void netCallback();
}
