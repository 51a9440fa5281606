// Stands in for the event transport's work scheduler: a(context, attempt) schedules an upload.
package n2;

import h2.p_2;

public interface m_2 {
    void a(p_2 context, int attempt);
}
