package com.custom.tagGroup;

/**
 * One tag of a TagListView: its text, the ids it stands for and whether it is checked.
 */
public class Tag {

    private int id;
    private String idStr = "";
    private String title = "";
    private String group = "";
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A value the tag carries along, e.g. the search type of a history keyword.
     */
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
