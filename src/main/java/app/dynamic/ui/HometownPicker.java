package app.dynamic.ui;

import android.app.Activity;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Picks a hometown: a province and one of its cities (no county wheel).
 */
public class HometownPicker extends AddressPicker {

    public HometownPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity, provinces);
        // With the county wheel hidden, only the province and city columns are shown.
        setHideCounty(true);
    }
}
