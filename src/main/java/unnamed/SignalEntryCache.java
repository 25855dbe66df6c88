/*
 * Keeps one zzvr entry per request id, both in insertion order in a list and in a map keyed by
 * that id. addEntry must run first for an id, because updateEntry ignores ids it has not seen.
 * When an update does match, it stores the time and details on that entry and remembers the first
 * request that was updated.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class SignalEntryCache {
    public RequestInfo firstRequest;
    public final Map<String, zzvr> entriesById;
    public final List<zzvr> entries;
    
    public SignalEntryCache() {
        this.firstRequest = null;
        this.entriesById = Collections.synchronizedMap(new HashMap<>());
        this.entries = Collections.synchronizedList(new ArrayList<>());
    }
    
    public final List<zzvr> getEntries() {
        return this.entries;
    }
    
    /**
     * The list and the map hold the same zzvr object, so setting c and d here also changes what
     * getEntries returns.
     */
    public final void updateEntry(final RequestInfo request, final long time, final zzve details) {
        final String requestId = request.requestId;
        if (!this.entriesById.containsKey(requestId)) {
            return;
        }
        if (this.firstRequest == null) {
            this.firstRequest = request;
        }
        final zzvr entry = this.entriesById.get(requestId);
        entry.c = time;
        entry.d = details;
    }
    
    /**
     * firstRequest stays null until updateEntry has matched an entry, and that null is passed
     * through unchanged.
     */
    public final SignalsRequest createSignalsRequest() {
        return new SignalsRequest(this.firstRequest, "", this);
    }
    
    /**
     * synchronized keeps the containsKey check and both inserts together per instance, so a
     * repeated id adds nothing. Extras that read as strings are copied into a Bundle, and the
     * entry starts with time 0 and null details.
     */
    public final synchronized void addEntry(final RequestInfo request) {
        final String requestId = request.requestId;
        if (this.entriesById.containsKey(requestId)) {
            return;
        }
        final Bundle bundle = new Bundle();
        final Iterator<String> keys = request.extras.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            try {
                bundle.putString(key, request.extras.getString(key));
            }
            catch (JSONException ex) {
                // values that cannot be read as strings are left out
            }
        }
        final zzvr entry = new zzvr(request.sourceName, 0L, null, bundle);
        this.entries.add(entry);
        this.entriesById.put(requestId, entry);
    }
}
