package callbacks;

/** What an update task is told about the base it fetches. */
public interface UpdateCallback {

    /**
     * True requests the extended base.
     */
    boolean isExtended();
}
