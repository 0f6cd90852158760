package app.editinfo2;

/**
 * The profile-completion screen as its steps see it.
 */
public interface PerfectListener {

    /** The current step is done; the next unfinished one comes. */
    void onStepFinished();

    void onAllFinished();
}
