// Stand-in for MagicIndicator's indicator contract: follows the scroll position over the title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** titles are laid out in the same parent as the indicator; position/offset as in ViewPager.onPageScrolled. */
    void onPositionChanged(List<View> titles, int position, float positionOffset);
}
