/*
 * Content for AlertDialog: a dark-grey full-screen frame with one centred close button. The
 * button's fixed id, 10004, lets other code find it by number.
 */
package com.qk.plugin.qkfx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * AlertDialog的整屏布局，居中放一个关闭按钮（id 10004）。
 */
public class AlertDialogLayout extends FrameLayout {
    public AlertDialogLayout(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        Button close = new Button(context);
        // AppTest clicks the view with this id and expects the exit listener to fire once.
        close.setId(10004);
        close.setText("关闭");
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Matches the parent in both directions, so this layout fills the space it is added to.
     */
    public ViewGroup.LayoutParams getMyLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
