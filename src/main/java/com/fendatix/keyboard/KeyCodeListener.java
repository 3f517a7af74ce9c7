/*
 * Declares a callback that receives one pressed key's integer code.
 */
package com.fendatix.keyboard;

/**
 * 功能描述：按键码回调
 */
public interface KeyCodeListener {
    void onKeyCode(int mKeyCode);
}
