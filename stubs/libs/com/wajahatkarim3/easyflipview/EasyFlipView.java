/*
 * Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview), which no registry serves: a layout
 * whose first child is the front side and second child the back side, showing one at a time.
 * flipTheView turns the card over (without the library's flip animation).
 */
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    private FlipState mFlipState = FlipState.FRONT_SIDE;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public FlipState getCurrentFlipState() {
        return mFlipState;
    }

    public void flipTheView() {
        mFlipState = mFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
    }

    private void showSide() {
        boolean front = mFlipState == FlipState.FRONT_SIDE;
        getChildAt(0).setVisibility(front ? VISIBLE : GONE);
        getChildAt(1).setVisibility(front ? GONE : VISIBLE);
    }
}
