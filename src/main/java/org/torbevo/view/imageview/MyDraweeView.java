/*
 * Subclass of Fresco's SimpleDraweeView that adds no behaviour. Each constructor passes its
 * arguments to the matching SimpleDraweeView constructor, so the app can use this type in layouts
 * and in code.
 */
package org.torbevo.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's base Fresco image view.
 */
public class MyDraweeView extends SimpleDraweeView {

    /**
     * The hierarchy is given in code instead of being built from XML attributes.
     */
    public MyDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public MyDraweeView(Context context) {
        super(context);
    }

    public MyDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
