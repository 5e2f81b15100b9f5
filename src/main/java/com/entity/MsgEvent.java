package com.entity;

/**
 * Feedback form event on the bus: type 1 sends the form, type 2 asks for images for one field
 * (msg = the field's row, num = how many images it takes, pos = its section).
 */
public class MsgEvent {

    private int type;
    private String msg;
    private String num;
    private int pos;

    public MsgEvent(int type, String msg, String num, int pos) {
        this.type = type;
        this.msg = msg;
        this.num = num;
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
