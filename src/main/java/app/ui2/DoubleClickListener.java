/*
 * Detects a double tap by counting ACTION_DOWN events and calls DoubleClickCallback when the first
 * two come less than 500 ms apart.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

public class DoubleClickListener implements View.OnTouchListener{

    public int clickCount = 0;
    public long firstClickTime = 0, secondClickTime = 0;

    public DoubleClickCallback listener;

    public DoubleClickListener(DoubleClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            clickCount++;
            if(clickCount == 1){
                firstClickTime = System.currentTimeMillis();
                // Consuming the first ACTION_DOWN keeps the view receiving that gesture; every
                // other event returns false.
                return true;
            } else if(clickCount == 2){
                secondClickTime = System.currentTimeMillis();
                // Downs at 1000 and 1400 ms fire the callback and reset the count; downs at 1000
                // and 1600 make the later one the new first tap, with the count back at 1.
                if(secondClickTime - firstClickTime < 500){
                    if(listener!=null) listener.onDoubleClick();
                    clickCount = 0;
                    firstClickTime = 0;
                }else{
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        }
        return false;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
