package com.view.event;

/**
 * Event of the shop-application form. pos0 is the section index, pos the field index inside it.
 * type 1 asks for the image picker (num = how many may still be picked), type 2 removes image po
 * of that field, type 3 applies a main-category choice (num = the chosen row).
 */
public class MsgsEvent {
    private int type;
    private String num;
    private int pos0;
    private int pos;
    private int po;

    public MsgsEvent(int type, String num, int pos0, int pos) {
        this.type = type;
        this.num = num;
        this.pos0 = pos0;
        this.pos = pos;
    }

    public MsgsEvent(int type, String num, int pos0, int pos, int po) {
        this(type, num, pos0, pos);
        this.po = po;
    }

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public int getPos0() {
        return pos0;
    }

    public int getPos() {
        return pos;
    }

    public int getPo() {
        return po;
    }
}
