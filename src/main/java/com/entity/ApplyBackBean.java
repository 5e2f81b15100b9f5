package com.entity;

/**
 * Bus event sent when a shop application went through; status true tells the shop screens to
 * reload.
 */
public class ApplyBackBean {

    private boolean status;

    public ApplyBackBean(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
