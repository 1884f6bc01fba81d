// Stand-in for SQLiteStudioRemote's helpers (not served; debug builds only).
package sqlitestudio;

public final class StudioUtils {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private StudioUtils() {
    }
}
