/*
 * Holds one repeat choice from RepeatCallModule: its label, the ring count, the gap in ms and the
 * index of the chosen interval.
 */
package app.fakecall.core.shared.bean;

public class RepeatCallBean {
    public String intervalText;
    public int repeatCount;
    /** Time between two rings in ms. */
    public long interval;
    /**
     * Position of the chosen interval in RepeatCallModule.INTERVALS.
     */
    public int intervalIndex;

    public RepeatCallBean(String intervalText, int repeatCount, long interval, int intervalIndex) {
        this.intervalText = intervalText;
        this.repeatCount = repeatCount;
        this.interval = interval;
        this.intervalIndex = intervalIndex;
    }
}
