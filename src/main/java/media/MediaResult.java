/*
 * Holds whether media was selected and the chosen LocalMedia list, set directly or through the
 * two-argument constructor.
 */
package media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MediaResult {
    public boolean selected;
    public List<LocalMedia> media;

    public MediaResult() {
    }

    public MediaResult(boolean isSelected, List<LocalMedia> selectedList) {
        selected = isSelected;
        media = selectedList;
    }
}
