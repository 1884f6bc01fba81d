// Stand-in for SQLiteStudioRemote's listener (not served; debug builds only): serves no database here.
package sqlitestudio;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class StudioListener implements Runnable {
    public Context context;
    public int port;
    public List<String> accessRules;
    public String accessKey;

    @Override
    public void run() {
        // Only logs a warning, unlike SQLiteStudioRemote's listener, which accepts client
        // connections on this port.
        Log.w("SQLiteStudioRemote", "Remote database access is not available here (port " + port + ")");
    }
}
