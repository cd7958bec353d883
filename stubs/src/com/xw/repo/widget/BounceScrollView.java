// Stand-in for the BounceScrollView library widget (not served by any registry), the root view of the
// premium screens' layouts: a plain NestedScrollView, without the over-scroll bounce.
package com.xw.repo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class BounceScrollView extends NestedScrollView {
    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
