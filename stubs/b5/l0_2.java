// Stands in for the tasks library's shared executor.
package b5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class l0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
