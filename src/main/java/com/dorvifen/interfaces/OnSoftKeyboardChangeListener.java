package com.dorvifen.interfaces;

/**
 * Told when the soft keyboard opens or closes, with its height in pixels.
 */
public interface OnSoftKeyboardChangeListener {
    void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
}
