/*
 * Single callback reporting a toggle with two boolean values.
 */
package app.listener;

public interface ToggleListener {
    void onToggled(boolean show, boolean b);
}
