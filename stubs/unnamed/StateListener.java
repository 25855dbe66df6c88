/* Stand-in for the background-work library's constraint listener, used by ConstraintTracker. */
package unnamed;

public interface StateListener<T> {
    void onStateChanged(T state);
}
