package app.page;

/**
 * Marks a holder of the app's pages; the adapter that implements it calls no member of it.
 */
public interface ActivityHost {
}
