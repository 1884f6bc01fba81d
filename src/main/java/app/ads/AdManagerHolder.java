package app.ads;

/**
 * A single shared AdManager, created when this class is first loaded.
 */
public abstract class AdManagerHolder {
    public static final AdManager manager = new AdManager();
}
