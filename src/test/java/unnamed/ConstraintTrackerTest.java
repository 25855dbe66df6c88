package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: ConstraintTracker's listener rules. */
@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    private final List<Runnable> queued = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final ConstraintTracker<String> tracker = new ConstraintTracker<String>(RuntimeEnvironment.getApplication(), () -> queued::add) {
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

    private StateListener<String> listener(String name) {
        return state -> events.add(name + "=" + state);
    }

    private void runQueued() {
        for (Runnable task : new ArrayList<>(queued)) {
            task.run();
        }
        queued.clear();
    }

    @Test
    public void firstListenerStartsTrackingAndDuplicatesAreIgnored() {
        StateListener<String> first = listener("a");
        tracker.addListener(first);
        tracker.addListener(first);
        tracker.addListener(listener("b"));
        assertEquals(List.of("read", "start", "a=low", "b=low"), events);
    }

    @Test
    public void setStateNotifiesThroughExecutorAndSkipsEqualValue() {
        tracker.addListener(listener("a"));
        events.clear();
        tracker.setState(new String("low"));
        assertEquals(0, queued.size());

        tracker.setState("high");
        assertEquals(List.of(), events);
        tracker.setState("full");
        runQueued();
        assertEquals(List.of("a=full", "a=full"), events);
    }

    @Test
    public void lastRemovalStopsTracking() {
        StateListener<String> first = listener("a");
        StateListener<String> second = listener("b");
        tracker.addListener(first);
        tracker.addListener(second);
        tracker.removeListener(first);
        tracker.removeListener(first);
        assertEquals(false, events.contains("stop"));
        tracker.removeListener(second);
        assertEquals("stop", events.get(events.size() - 1));
    }
}
