/* Stand-in for the ad SDK's signal details type, which SignalEntryCache stores. */
package com.google.android.gms.internal.ads;

public class zzve {
}
