package app.tools;

import android.widget.ImageView;

import com.luck.picture.lib.tools.AnimUtils;

/**
 * Turns the folder list's arrow, through the picture picker's AnimUtils.
 */
public class ArrowAnimator {

    /**
     * up: the list opens and the arrow turns up; otherwise it turns back down.
     */
    public static void animate(ImageView arrow, boolean up) {
        // Only hands the turn to AnimUtils. Its timing is the picker's.
        AnimUtils.rotateArrow(arrow, up);
    }
}
