/*
 * Stand-in for SQLiteStudio's remote debug server, which no registry serves. The app starts it in
 * debuggable builds only; this stand-in opens no port and does nothing but note the call.
 */
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;
import android.util.Log;

public class SQLiteStudioService {

    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public void start(Context context) {
        Log.d("SQLiteStudioService", "stand-in: no remote database server is started");
    }
}
