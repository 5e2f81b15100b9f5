// Stand-in for MagicIndicator's PositionData: where one tab title sits in the strip, as a whole
// (left..right) and its text alone (contentLeft..contentRight), in px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
