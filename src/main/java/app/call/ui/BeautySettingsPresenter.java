/*
 * Stores three beauty-filter levels (smoothness, lightening, redness), loads them from SPManager
 * preferences when constructed and writes each change back at once. The strings in items serve
 * both as display entries and as the preference keys, so their order decides which index maps to
 * which level. selectItem records an index and sends that item's level to the view as a float.
 * updateCurrentValue changes the level at the recorded index and then sends all three levels to
 * the view together.
 */
package app.call.ui;

import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.BasePresenter;

import app.view2.BaseView;

import app.rechargeDialog.MediaControlView;

public class BeautySettingsPresenter extends BasePresenter {

    public MediaControlView view;
    public List<String> items;
    /**
     * Index into items. It starts at 0, which maps to smoothness because of the order initItems
     * adds entries.
     */
    public int currentIndex = 0;
    public int smoothnessLevel;
    public int lighteningLevel;
    public int rednessLevel;

    public BeautySettingsPresenter(MediaControlView view) {
        this.view = view;
        items = new ArrayList<>();
        // Must run before any lookup by index, because getItem on an empty list throws
        // IndexOutOfBoundsException.
        initItems();
        // When nothing is stored, the levels default to 100, 100 and 50.
        smoothnessLevel = loadSmoothness();
        lighteningLevel = loadLightening();
        rednessLevel = loadRedness();
    }


    /**
     * There is no range check. Any index outside 0..2 throws IndexOutOfBoundsException from the
     * list.
     */
    public String getItem(int index) {
        return items.get(index);
    }



    public final void initItems() {
        items.add("smoothness");
        items.add("lightening");
        items.add("redness");
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public int loadSmoothness() {
        return SPManager.getInstance().getInt("smoothness", 100);
    }

    public int loadLightening() {
        return SPManager.getInstance().getInt("lightening", 100);
    }

    public int loadRedness() {
        return SPManager.getInstance().getInt("redness", 50);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The level of the selected item. */
    public int getCurrentValue() {
        // Any item that is not one of the first two names falls through to rednessLevel, so index
        // 2 returns the redness value.
        String item = getItem(currentIndex);
        if ("smoothness".equals(item)) {
            return smoothnessLevel;
        } else if ("lightening".equals(item)) {
            return lighteningLevel;
        }
        return rednessLevel;
    }

    public void selectItem(int index) {
        currentIndex = index;
        // Stays 0 when the item matches none of the three names.
        float volume = 0;
        String item = getItem(index);
        if ("smoothness".equals(item)) {
            volume = smoothnessLevel;
        } else if ("lightening".equals(item)) {
            volume = lighteningLevel;
        } else if ("redness".equals(item)) {
            volume = rednessLevel;
        }
        view.setVolume(volume);
    }

    public void setSmoothness(int value){
        SPManager.getInstance().putInt("smoothness", value);
        smoothnessLevel = value;
    }

    public void setLightening(int value){
        SPManager.getInstance().putInt("lightening", value);
        lighteningLevel = value;
    }


    public void setRedness(int value) {
        SPManager.getInstance().putInt("redness", value);
        rednessLevel = value;
    }

    public void updateCurrentValue(int lastValue) {
        String item = getItem(currentIndex);
        if ("smoothness".equals(item)) {
            setSmoothness(lastValue);
        } else if ("lightening".equals(item)) {
            setLightening(lastValue);
        } else if ("redness".equals(item)) {
            setRedness(lastValue);
        }
        // Example: with currentIndex 1 and lastValue 70, lighteningLevel becomes 70 and is saved,
        // then the view receives (70, smoothnessLevel, rednessLevel). Lightening is the first
        // argument here.
        view.setSize(lighteningLevel,smoothnessLevel,rednessLevel);
    }
}
