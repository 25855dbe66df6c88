/* Stand-in for the ad SDK's signal entry: source name, time, details and extras. */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzvr {
    public final String a;
    public long c;
    public zzve d;
    public final Bundle e;

    public zzvr(String a, long c, zzve d, Bundle e) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
