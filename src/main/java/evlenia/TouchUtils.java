/*
 * Attaches a touch listener that turns raw touch events into press, scroll and fling callbacks.
 * The listener tracks the down point, the last point, the drag state and a direction that is fixed
 * once a drag starts. On release it can also perform a click or a long click.
 */
package evlenia;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 手势触摸监听工具
 */
public class TouchUtils {
    /**
     * Always throws, so the class is used only through its static members and nested types.
     */
    public TouchUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Nothing is attached when either argument is null.
     */
    public static void bindTouchListener(View v, GestureTouchListener listener) {
        if(v!=null && listener!=null) {
            v.setOnTouchListener(listener);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly{}

    /**
     * Each direction is a distinct bit, but only one of them is ever assigned at a time.
     */
    public static final int DIRECTION_NONE = 0x00;
    public static final int DIRECTION_UP = 0x02;
    public static final int DIRECTION_DOWN = 0x08;
    public static final int DIRECTION_LEFT = 0x01;
    public static final int DIRECTION_RIGHT = 0x04;


    /**
     * Subclasses implement the three abstract callbacks. The per-gesture fields are reset to -1
     * and idle after every release.
     */
    public static abstract class GestureTouchListener implements View.OnTouchListener {
        public int downX;
        public int downY;
        public int lastX;  //每次移动事件结束前会更新,在移动事件中间不会变化
        public int lastY;
        public int dragState;
        public int direction;
        public static final int STATE_IDLE = 0;
        public static final int STATE_DRAGGING = 1;
        public static final int STATE_SETTLING = 2;
        /**
         * Zero means the value has not been read yet. It and the two fling limits are filled on
         * the first event, because they need the view's context.
         */
        public int touchSlop;
        public int maxFlingVelocity;    // Maximum fling velocity used by this helper.
        public int minFlingVelocity;
        public static final int VELOCITY_UNITS = 1000;
        public VelocityTracker velocityTracker;    // The tracker for velocity.

        /**
         * -1 coordinates mark that no down event has been seen; onMove checks for this.
         */
        public GestureTouchListener() {
            resetState(-1, -1);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if(touchSlop==0){
                touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            }

            //计算最大滑动速率
            if(maxFlingVelocity==0){
                maxFlingVelocity = ViewConfiguration.get(v.getContext()).getScaledMaximumFlingVelocity();
            }

            //计算最小滑动速率
            if(minFlingVelocity==0){
                minFlingVelocity = ViewConfiguration.get(v.getContext()).getScaledMinimumFlingVelocity();
            }

            //初始化速度追踪器用于速度检测
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            // Every event, including the final up or cancel, is fed to the tracker before routing,
            // so the release velocity includes the last sample.
            velocityTracker.addMovement(event);

            // Any action value other than these four is reported as unhandled.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    return onDown(v, event);
                }
                case MotionEvent.ACTION_MOVE:{
                    return onMove(v, event);
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:{
                    return onRelease(v, event);
                }
            }
            return false;
        }

        public boolean onDown(View v, MotionEvent event) {

            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            resetState(eventX, eventY);
            v.setPressed(true);
            return onPress(v, eventX, eventY, event);
        }

        /**
         * Until a drag starts, lastX and lastY stay at the down point, so small moves add up until
         * one axis reaches touchSlop.
         */
        public boolean onMove(View v, MotionEvent event) {

            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();

            //未收到'DOWN'事件时，在此初始化按下状态
            int downStartX = downX;
            int downStartY = downY;
            // Covers gestures whose down event never reached this listener: the first move becomes
            // the press point.
            if (downStartX == -1) {
                resetState(eventX, eventY);
                v.setPressed(true);
            }

            if (dragState != STATE_DRAGGING) {
                if (Math.abs(eventX - lastX) < touchSlop && Math.abs(eventY - lastY) < touchSlop) {
                    return  true;
                }else{
                    dragState = STATE_DRAGGING;
                    // The larger axis decides the direction, and ties go horizontal; for example
                    // dx -12 and dy 5 with a slop of 8 gives LEFT, which then holds for the rest
                    // of the gesture.
                    if (Math.abs(eventX - lastX) >= Math.abs(eventY - lastY)) {
                        if (eventX - lastX < 0) {
                            direction = DIRECTION_LEFT;
                        } else {
                            direction = DIRECTION_RIGHT;
                        }
                    } else {
                        if (eventY - lastY < 0) {
                            direction = DIRECTION_UP;
                        } else {
                            direction = DIRECTION_DOWN;
                        }
                    }
                }
            }

            // The callback receives the current raw point, the step since the previous move, and
            // the total offset from the down point, in that order.
            boolean consume = onScroll(v, direction, eventX, eventY,eventX-lastX, eventY-lastY, eventX - downX, eventY - downY,event);
            lastX = eventX;
            lastY = eventY;
            return consume;
        }

        public boolean onRelease(View v, MotionEvent event) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();

            int velocityX = 0;
            int velocityY = 0;
            if (velocityTracker != null) {
                // Velocity is in pixels per second, capped at maxFlingVelocity. Each axis below
                // minFlingVelocity is zeroed, e.g. 30 px/s against a minimum of 50 becomes 0.
                velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, maxFlingVelocity);
                velocityX = (int) velocityTracker.getXVelocity();
                velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                if (Math.abs(velocityX) < minFlingVelocity) {
                    velocityX = 0;
                }
                if (Math.abs(velocityY) < minFlingVelocity) {
                    velocityY = 0;
                }
                // The tracker is recycled and cleared here, so onTouch obtains a new one on the
                // next gesture.
                velocityTracker = null;
            }

            v.setPressed(false);
            boolean consume = onFling(v, direction, eventX, eventY, eventX - downX, eventY - downY, velocityX,velocityY,event);
            // Only an up without a drag counts as a tap: a press of up to 1000 ms clicks, and a
            // longer one, such as 1200 ms, long-clicks. A cancel never does either.
            if(event.getAction()== MotionEvent.ACTION_UP && dragState==STATE_IDLE){
                //未拖动时产生点击或长按事件
                if(event.getEventTime()-event.getDownTime()<=1000){
                    v.performClick();
                }else{
                    v.performLongClick();
                }
            }
            resetState(-1, -1);
            return consume;
        }

        public final void resetState(int x, int y) {
            downX = x;
            downY = y;
            lastX = x;
            lastY = y;
            dragState = STATE_IDLE;
            direction = DIRECTION_NONE;
            if(velocityTracker !=null){
                velocityTracker.clear();
            }
        }

        public abstract boolean onPress(View v, int downX, int downY, MotionEvent event);

        public abstract boolean onScroll(View v, int direction, int startX, int startY, int firstMovePositionX, int firstMovePositionY, int currentPositionX, int currentPositionY,MotionEvent event);

        /**
         * onRelease passes the raw release point, the offset from the down point and the filtered
         * velocities.
         */
        public abstract boolean onFling(View v, int direction, int startX, int startY, int firstReleasePositionX, int firstReleasePositionY, int velocityX, int velocityY,MotionEvent event);


    }

}
