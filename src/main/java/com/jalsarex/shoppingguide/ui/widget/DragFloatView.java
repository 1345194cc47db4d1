/*
 * Frame that can be dragged within its parent and snaps to the nearer side edge when released.
 * Both touch callbacks share track(), which records the down point, marks a drag once the finger
 * passes the touch slop, and moves or snaps the view. Its result decides whether this view takes
 * the gesture, so taps below the slop still reach children and normal click handling.
 */
package com.jalsarex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * @desc : 可拖动的悬浮窗(首页悬浮广告)，松手后吸附到最近的左右边；未拖动时点击照常
 */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true once a drag has started takes the rest of the gesture away from any
        // child.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        if (track(ev)) {
            // Only for the first dragging event; after that the cancel has already been sent.
            if (!wasDragging) {
                // 开始拖动，取消按下状态，不再算作点击
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        super.onTouchEvent(ev);
        // Always consumes the event, so the later moves of the same gesture keep arriving here.
        return true;
    }

    private boolean track(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                // Example: with a slop of 24 px, a move of (15, 20) has length 25 and starts the
                // drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && parent != null) {
                    // Clamped so the view stays inside the parent: x runs from 0 to the parent
                    // width minus the view width, and y likewise.
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && parent != null) {
                    // Compares centres. In a 1080 px parent, a 200 px view at x 400 has its centre
                    // at 500 < 540 and slides to 0; at x 500 its centre is 600, so it slides to
                    // 880.
                    boolean toLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(toLeft ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        // Stays true after the up event until the next down, so the release of a drag is consumed
        // and never counts as a click.
        return dragging;
    }
}
