/*
 * Tests ConstraintTracker through an anonymous subclass whose hooks record "read", "start" and
 * "stop" in events, while each listener records "name=state". The task executor runs background
 * work inline through Runnable::run, so only delivery on the main thread needs the main looper to
 * be idled. The tests cover when tracking starts and stops, and how state changes reach listeners.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ConstraintTracker's listener rules. */
@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    private final List<String> events = new ArrayList<>();
    private final ConstraintTracker<String> tracker = new ConstraintTracker<String>(RuntimeEnvironment.getApplication(), new WorkManagerTaskExecutor(Runnable::run)) {
        @Override
        public String readInitialState() {
            events.add("read");
            return "low";
        }

        @Override
        public void onTrackingStarted() {
            events.add("start");
        }

        @Override
        public void onTrackingStopped() {
            events.add("stop");
        }
    };

    private ConstraintListener<String> listener(String name) {
        return state -> events.add(name + "=" + state);
    }

    @Test
    public void firstListenerStartsTrackingAndDuplicatesAreIgnored() {
        ConstraintListener<String> first = listener("a");
        tracker.addListener(first);
        // Adding the same listener twice is ignored: only the first add reads the initial state
        // and starts tracking, and each distinct listener hears "low" at once.
        tracker.addListener(first);
        tracker.addListener(listener("b"));
        assertEquals(List.of("read", "start", "a=low", "b=low"), events);
    }

    @Test
    public void setStateNotifiesThroughExecutorAndSkipsEqualValue() {
        tracker.addListener(listener("a"));
        events.clear();
        // A different String object that is equal to the current state posts nothing, so the
        // comparison uses equality, not identity.
        tracker.setState(new String("low"));
        assertEquals(true, shadowMainLooper().isIdle());

        // Nothing is delivered until the looper is idled. Both posted deliveries then read the
        // latest state, which is why "full" is heard twice and "high" never is.
        tracker.setState("high");
        assertEquals(List.of(), events);
        tracker.setState("full");
        shadowMainLooper().idle();
        assertEquals(List.of("a=full", "a=full"), events);
    }

    @Test
    public void lastRemovalStopsTracking() {
        ConstraintListener<String> first = listener("a");
        ConstraintListener<String> second = listener("b");
        tracker.addListener(first);
        tracker.addListener(second);
        // Removing a listener that is already gone, or removing one while another remains, does
        // not stop tracking; only removing the last listener does.
        tracker.removeListener(first);
        tracker.removeListener(first);
        assertEquals(false, events.contains("stop"));
        tracker.removeListener(second);
        assertEquals("stop", events.get(events.size() - 1));
    }
}
