package com.dorvifen;

/**
 * Event carrying one message string, posted through the event bus.
 */
public class RefreshOrderEvent {
    private String msg;

    public RefreshOrderEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
