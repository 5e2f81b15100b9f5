package com.dorvifen;

/**
 * Event carrying one message string, posted through the event bus.
 */
public class RefreshCouponEvent {
    private String msg;

    public RefreshCouponEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
