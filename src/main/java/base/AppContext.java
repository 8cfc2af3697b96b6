/*
 * Keeps the Application in a static field for code without a Context of its own; init must run
 * before the getters are used.
 */
package base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, set once by FeiApplication.onCreate.
 */
public class AppContext {

    private static Application instance;

    public static void init(Application application) {
        instance = application;
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException before init has run, since instance is still null.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
