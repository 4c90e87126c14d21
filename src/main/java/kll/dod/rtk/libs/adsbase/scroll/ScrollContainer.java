package kll.dod.rtk.libs.adsbase.scroll;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that a ScrollAnimator scrolls; scrolling is set while an animation runs. */
class ScrollContainer extends FrameLayout {
    boolean scrolling;

    ScrollContainer(Context context) {
        super(context);
    }
}
