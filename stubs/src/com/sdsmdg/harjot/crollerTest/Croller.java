// Stand-in for the Croller rotary knob view: a touch on the knob turns it, and the listener hears the
// new progress. The knob sweeps 270 degrees (-135 to 135 from the top) over progress 0 to 1000.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {
    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private static final int MAX = 1000;
    private onProgressChangedListener mListener;
    private int mProgress;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        int progress = (int) Math.round((Math.max(-135, Math.min(135, degrees)) + 135) * MAX / 270);
        if (progress != mProgress) {
            mProgress = progress;
            if (mListener != null) {
                mListener.onProgressChanged(progress);
            }
        }
        return true;
    }
}
