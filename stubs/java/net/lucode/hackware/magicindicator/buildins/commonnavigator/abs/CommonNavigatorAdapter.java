// Stand-in for MagicIndicator's CommonNavigatorAdapter: says how many tabs a CommonNavigator has
// and makes their title views and the indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
