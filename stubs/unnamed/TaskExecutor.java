/*
 * Stand-in for the background-work library's task executor, used by ConstraintTracker and
 * AdComponent: the executor that runs what it is given.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getExecutor();
}
