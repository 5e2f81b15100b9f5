package com.view.event;

/**
 * Event for the Me hub (FragmentMyNew): type "1" asks it to reload, e.g. after a phone was bound.
 */
public class FragmentMy {
    private String type;

    public FragmentMy(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
