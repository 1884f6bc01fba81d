package app.util2;

/**
 * The monitor that serializes reads of the report sequence.
 */
public final class SeqLock {
}
