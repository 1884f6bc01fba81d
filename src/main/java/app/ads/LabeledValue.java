package app.ads;

/**
 * kind is 1 when a label is given, otherwise 0.
 */
public final class LabeledValue {
    public final int kind;
    public String label;

    public LabeledValue() {
        kind = 0;
    }

    public LabeledValue(String label) {
        kind = 1;
        this.label = label;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // For example, a label of "x" prints as "<x>". kind 0 falls back to
                // Object.toString.
                return "<" + label + ">";
            default:
                return super.toString();
        }
    }
}
