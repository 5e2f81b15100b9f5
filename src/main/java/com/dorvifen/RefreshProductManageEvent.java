package com.dorvifen;

/**
 * Event carrying one message string, posted through the event bus.
 */
public class RefreshProductManageEvent {
    private String msg;

    public RefreshProductManageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
