/*
 * Static hooks that each take a UserActions view, one also taking an int state; every body is
 * empty, so any call returns without effect.
 */
package app.api;

public final class Dispatcher {

    public static void attach(UserActions view) {
    }

    public static void detach(UserActions view) {
    }

    public static void release(UserActions view) {
    }

    public static void dispatch(UserActions view, int state) {
    }

    public static void resume(UserActions view) {
    }

    public static void pause(UserActions view) {
    }
}
