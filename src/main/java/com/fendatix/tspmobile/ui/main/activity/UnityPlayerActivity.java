/*
 * Base activity that hosts a UnityPlayer and keeps it in step with the Android lifecycle. initView
 * sets an RGBX_8888 window format and creates the player. Pause, resume, low memory, configuration
 * and focus changes are forwarded to the player after the superclass handles them, and key, touch
 * and generic motion events go to injectEvent. The player is created only in initView, so these
 * forwarding methods need initView to have run first.
 */
package com.fendatix.tspmobile.ui.main.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fendatix.commons.base.BaseModel;
import com.fendatix.commons.base.BasePresenter;
import com.fendatix.tspmobile.rxapp.DABaseActivity;
import com.unity3d.player.UnityPlayer;

public abstract class UnityPlayerActivity<T extends BasePresenter, E extends BaseModel> extends DABaseActivity<T, E> {

    public UnityPlayer unityPlayer;

    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.RGBX_8888);

        unityPlayer = new UnityPlayer(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        setIntent(intent);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        unityPlayer.quit();
    }

    @Override
    protected void onPause() {

        super.onPause();

        unityPlayer.pause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        unityPlayer.resume();
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();

        unityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {

        super.onTrimMemory(level);

        // Only the critical trim level is treated as low memory; other levels reach the superclass
        // alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        unityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        unityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events go straight to the player here. Others take the normal
        // dispatch path, where onKeyDown and onKeyUp below hand them to the player.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }
}
