package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Stand-in for AndroidPicker's AddressPicker (not served): linked province, city and county
 * wheels; turning one refills the wheels after it. Submit reports the three picked (a city or
 * county is null where the province or city has none). The county wheel can be hidden.
 */
public class AddressPicker extends WheelPicker {
    protected final ArrayList<Province> provinces = new ArrayList<>();
    private boolean hideCounty;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        if (provinces != null) {
            this.provinces.addAll(provinces);
        }
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /** Starts the wheels on the named province, city and county where they are found. */
    public void setSelectedItem(String provinceName, String cityName, String countyName) {
        provinceIndex = Math.max(0, indexOf(provinces, provinceName));
        cityIndex = Math.max(0, indexOf(cities(), cityName));
        countyIndex = Math.max(0, indexOf(counties(), countyName));
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getName() != null && areas.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private List<City> cities() {
        if (provinceIndex >= provinces.size()) {
            return Collections.emptyList();
        }
        return provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cityIndex >= cities.size()) {
            return Collections.emptyList();
        }
        return cities.get(cityIndex).getCounties();
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        provinceWheel = createWheelView();
        cityWheel = createWheelView();
        countyWheel = createWheelView();
        provinceWheel.setItems(names(provinces), provinceIndex);
        cityWheel.setItems(names(cities()), cityIndex);
        countyWheel.setItems(names(counties()), countyIndex);
        provinceWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                provinceIndex = index;
                cityIndex = 0;
                countyIndex = 0;
                cityWheel.setItems(names(cities()), 0);
                countyWheel.setItems(names(counties()), 0);
            }
        });
        cityWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                cityIndex = index;
                countyIndex = 0;
                countyWheel.setItems(names(counties()), 0);
            }
        });
        countyWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                countyIndex = index;
            }
        });
        layout.addView(provinceWheel);
        layout.addView(cityWheel);
        if (!hideCounty) {
            layout.addView(countyWheel);
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinces.isEmpty()) {
            return;
        }
        Province province = provinces.get(Math.min(provinceIndex, provinces.size() - 1));
        List<City> cities = cities();
        City city = cityIndex < cities.size() ? cities.get(cityIndex) : null;
        List<County> counties = counties();
        County county = hideCounty || countyIndex >= counties.size() ? null : counties.get(countyIndex);
        onAddressPickListener.onAddressPicked(province, city, county);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
