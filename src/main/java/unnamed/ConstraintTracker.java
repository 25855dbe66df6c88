/*
 * Keeps a value of type T and shares it with registered listeners, with every access to the
 * listener set and state guarded by one lock. Adding the first listener reads the initial value
 * and starts tracking through the subclass hooks, and removing the last one stops it. setState
 * stores a changed value and posts a notification to the main-thread executor.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {
    public static final String TAG;
    public final Context appContext;
    public final Set<ConstraintListener<T>> listeners;
    public final Object lock;
    public T state;
    public final TaskExecutor taskExecutor;

    static {
        TAG = Logger.tagWithPrefix("ConstraintTracker");
    }

    public ConstraintTracker(final Context context, final TaskExecutor taskExecutor) {
        lock = new Object();
        // The LinkedHashSet keeps registration order and ignores a repeated add, so a listener
        // added twice gets no second initial callback.
        listeners = new LinkedHashSet<>();
        // Stores the application context taken from the given context, not the context itself.
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(final ConstraintListener<T> stateListener) {
        synchronized (lock) {
            if (listeners.add(stateListener)) {
                // The first listener starts tracking and reads the initial state
                if (listeners.size() == 1) {
                    state = this.readInitialState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    this.onTrackingStarted();
                }
                // Each newly added listener gets the current state at once, on the calling thread
                // and under the lock.
                stateListener.onConstraintChanged(this.state);
            }
        }
    }
    
    public abstract T readInitialState();
    
    public abstract void onTrackingStarted();
    
    public abstract void onTrackingStopped();

    public void removeListener(final ConstraintListener<T> stateListener) {
        synchronized (lock) {
            // onTrackingStopped runs only when a removal actually emptied the set, so removing an
            // unknown listener does nothing.
            if (listeners.remove(stateListener) && listeners.isEmpty()) {
                this.onTrackingStopped();
            }
        }
    }

    public void setState(final T state) {
        synchronized (lock) {
            // Skips the update when the value is the same reference or equal, so null to null does
            // nothing but null to non-null passes.
            if (this.state != state && (this.state == null || !this.state.equals(state))) {
                this.state = state;
                // Notify a snapshot of the listeners on the executor
                final List<ConstraintListener<T>> list = new ArrayList<ConstraintListener<T>>(listeners);
                taskExecutor.getMainThreadExecutor().execute(new Runnable() {

                    @Override
                    public void run() {
                        final Iterator<ConstraintListener<T>> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            // This reads the field when the task runs, so if setState is called
                            // twice before then, both tasks deliver the latest value.
                            iterator.next().onConstraintChanged(ConstraintTracker.this.state);
                        }
                    }
                });
            }
        }
    }
}
