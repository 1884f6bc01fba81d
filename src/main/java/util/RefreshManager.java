package util;

/**
 * Refresh hook that BaseActivity and BaseFragment call on every resume.
 */
public final class RefreshManager {
    public static final RefreshManager INSTANCE = new RefreshManager();

    private RefreshManager() {
    }

    public void refresh() {
        // nothing in the app registers work to refresh on resume
    }
}
