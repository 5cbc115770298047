// Stand-in for the RongCloud chat kit's RongContext: the application's context as the chat kit
// holds it.
package io.rong.imkit;

import android.app.ActivityThread;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext() {
        super(ActivityThread.currentApplication());
    }

    public static RongContext getInstance() {
        if (instance == null) instance = new RongContext();
        return instance;
    }
}
