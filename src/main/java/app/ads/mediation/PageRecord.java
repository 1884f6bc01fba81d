package app.ads.mediation;

/**
 * One entry of the page stack the adapter keeps in its target list.
 */
public final class PageRecord {
}
