// Stand-in for strongSwan's CheckableLinearLayout: the root view of the selected_application_item layout.
package org.strongswan.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Does not implement Checkable, unlike strongSwan's class.
 */
public class CheckableLinearLayout extends LinearLayout {
    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
