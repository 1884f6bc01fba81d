package util;

/**
 * Whether the app is still launching; the first-start report (StartupTask) ends it.
 */
public final class LaunchState {
    public static final LaunchState INSTANCE = new LaunchState();

    public boolean launching = true;

    private LaunchState() {
    }
}
