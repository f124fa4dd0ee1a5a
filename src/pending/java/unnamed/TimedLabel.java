/*
 * An immutable label with start and end times in milliseconds. The constructor takes start and end
 * before the label.
 */
package unnamed;

public final class TimedLabel {

    public final String label;

    public final long startMillis;

    public final long endMillis;

    public TimedLabel(long startMillis, long endMillis, String label) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
