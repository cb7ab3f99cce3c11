// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator): only the members this app
// calls; supplies CommonNavigator's page count and title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
