// Stand-in for strongSwan's TextInputLayoutHelper: the layout that wraps each text field of the profile
// views.
package org.strongswan.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayoutHelper extends LinearLayout {
    public TextInputLayoutHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
