/*
 * Chooses where to place a popup near a touch point, using the display size from the view's
 * resources and the popup's own measured size, and returns the top-left corner as an {x, y} array.
 */
package com.melrimex.en.countdown;

import android.content.Context;
import android.view.View;

public class PopupPositionHelper {

    // Places the popup above and/or to the left of the given point when it would not fit on screen otherwise.
    public static int[] computePopupPosition(View view, View popupView, int x, int y) {
        int[] popupPos = new int[2];
        int[] clickPos = new int[2];
        clickPos[0] = x;
        clickPos[1] = y;

        view.getHeight();
        int screenHeight = PopupPositionHelper.getScreenHeight(view.getContext());
        int screenWidth = PopupPositionHelper.getScreenWidth(view.getContext());

        // Measuring with 0 specs (UNSPECIFIED) gives the popup's natural size before it is shown.
        popupView.measure(0, 0);
        int popupViewHeight = popupView.getMeasuredHeight();
        int popupViewWidth = popupView.getMeasuredWidth();

        // Example: screen height 1920, y 1800 and popup height 300 leave 120 below, so the popup
        // is shifted up and its top becomes 1500.
        boolean upPopup = screenHeight - clickPos[1] < popupViewHeight;
        // True means the popup fits to the right of x; with screen width 1080, x 900 and width 400
        // it does not, so the left edge becomes 500.
        boolean leftPopup = screenWidth - clickPos[0] > popupViewWidth;

        if(upPopup){
            popupPos[1] = clickPos[1] - popupViewHeight;
        }else{
            popupPos[1] = clickPos[1];
        }
        if(leftPopup){
            popupPos[0] = clickPos[0];
        }else{
            popupPos[0] = clickPos[0] - popupViewWidth;
        }
        return popupPos;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
