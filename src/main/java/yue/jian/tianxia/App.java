/*
 * Keeps the running Application in a static field so any code can get a Context from it, then sets
 * up HTTP once at start.
 */
package yue.jian.tianxia;

import android.app.Application;
import android.content.Context;

import yue.jian.tianxia.util.HttpInitializer;

public class App extends Application {
    private static App app;

    public static Context getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before HttpInitializer.init runs, so code reached from init that calls getContext
        // gets this instance rather than null.
        app = this;
        HttpInitializer.init(this);
    }
}
