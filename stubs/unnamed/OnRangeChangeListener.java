/*
 * Stand-in for the range seek bar library's change listener (see CrystalRangeSeekbar in stubs/).
 */
package unnamed;

public interface OnRangeChangeListener {
    void onRangeChanged(Number minValue, Number maxValue);
}
