// Stand-in for SQLiteStudioRemote (not served): the state its debug-only start in BaseModuleInit reads and writes.
package pl.com.salsoft.sqlitestudioremote;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteStudioService {
    /** The one service, made by the caller on first use. */
    public static SQLiteStudioService f;

    /** The listener the caller starts on its own thread. */
    public Runnable a;
    /** Whether the listener has been started. */
    public boolean b;
    /** The port the listener serves on. */
    public int c = 12121;
    /** The access rules handed to the listener. */
    public List<String> d = new ArrayList<>();
    /** The access key handed to the listener (none by default). */
    public String e;
}
