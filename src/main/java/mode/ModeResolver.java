package mode;

import app.listener2.OrderFlags;

/**
 * Decides the cashier's payment mode from the mode in use and the one the user selected: a selection
 * that differs from the mode in use is taken, and choosing the mode already in use again switches to
 * the alternate mode (OrderFlags.ALTERNATE_MODE); a selection of 0 keeps the mode in use.
 */
public final class ModeResolver {

    /**
     * Example: current 2, selected 2 gives ALTERNATE_MODE; selected 3 gives 3; selected 0 gives 2.
     */
    public static int resolve(int currentMode, int selectedMode) {
        if (selectedMode == 0) {
            return currentMode;
        }
        if (selectedMode == currentMode) {
            return OrderFlags.ALTERNATE_MODE;
        }
        return selectedMode;
    }
}
