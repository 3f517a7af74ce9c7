/* Stand-in for Unity's UnityPlayer (com.unity3d.player): the engine is not here; a plain FrameLayout that
   takes the lifecycle and input calls, and records the last UnitySendMessage calls for tests. */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** The last few UnitySendMessage calls, oldest first, each as {gameObject, method, arg}. */
    public static final List<String[]> SENT = new ArrayList<>();
    private static final int MAX_SENT = 20;

    private final Bundle settings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static synchronized void UnitySendMessage(String gameObject, String method, String arg) {
        if (SENT.size() == MAX_SENT) {
            SENT.remove(0);
        }
        SENT.add(new String[]{gameObject, method, arg});
    }

    public void quit() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** No scene to hand input to: nothing is handled. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }

    /** The player's settings (none are set, so every flag reads false). */
    public Bundle getSettings() {
        return settings;
    }
}
