/*
 * Tests SignalEntryCache with requests whose extras are {"slot":"top"}. addEntry keeps one zzvr
 * per request id, with the first source name and the extras turned into a Bundle. updateEntry sets
 * the time and details on an existing entry and remembers the first request it updated in
 * firstRequest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvr;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SignalEntryCache's rules. */
@RunWith(RobolectricTestRunner.class)
public class SignalEntryCacheTest {
    private final SignalEntryCache cache = new SignalEntryCache();

    private static RequestInfo request(String id, String source) throws Exception {
        return new RequestInfo(id, source, new JSONObject().put("slot", "top"));
    }

    @Test
    public void firstAddPerIdWins() throws Exception {
        cache.addEntry(request("r1", "first"));
        cache.addEntry(request("r1", "second"));
        assertEquals(1, cache.getEntries().size());
        zzvr entry = cache.getEntries().get(0);
        assertEquals("first", entry.a);
        assertEquals("top", entry.e.getString("slot"));
    }

    /**
     * An update before the add is lost: firstRequest stays null and the time later reads 0. Once
     * r2 is updated (time 7), firstRequest stays r2 even after r1 is updated (time 9).
     */
    @Test
    public void updateBeforeAddIsLostAndFirstUpdatedRequestIsKept() throws Exception {
        RequestInfo early = request("r1", "s");
        cache.updateEntry(early, 5L, new zzve());
        assertNull(cache.firstRequest);
        cache.addEntry(early);
        assertEquals(0L, cache.getEntries().get(0).c);

        RequestInfo other = request("r2", "s");
        cache.addEntry(other);
        zzve details = new zzve();
        cache.updateEntry(other, 7L, details);
        cache.updateEntry(early, 9L, new zzve());
        assertSame(other, cache.firstRequest);
        assertEquals(7L, cache.getEntries().get(1).c);
        assertSame(details, cache.getEntries().get(1).d);
        assertEquals(9L, cache.getEntries().get(0).c);
    }
}
