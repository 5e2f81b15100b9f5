package com.view.wheelview;

/**
 * The current item of a wheel changed from oldValue to newValue (also while it is still turning).
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
