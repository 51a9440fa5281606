package app.state;

/** Whether a base update is running; set by the refresh button, reset when the update ends. */
public final class UpdateState {

    /**
     * It is volatile so a change made on one thread is seen on another without locking.
     */
    public static volatile boolean isUpdating;

    private UpdateState() {
    }
}
