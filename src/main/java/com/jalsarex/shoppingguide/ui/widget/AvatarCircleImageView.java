/*
 * Subclass of CircleImageView with only the XML constructor, so it draws the same circular crop.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @desc : 小编头像，同CircleImageView
 */
public class AvatarCircleImageView extends CircleImageView {
    public AvatarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
