// Stands in for the event transport's upload task, which reads its event store.
package upload;

import store.SqlStore;

public final class UploadTask {
    public final SqlStore eventStore;

    public UploadTask(SqlStore eventStore) { this.eventStore = eventStore; }
}
