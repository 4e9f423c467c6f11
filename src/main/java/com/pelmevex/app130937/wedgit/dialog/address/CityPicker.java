/*
 * Wheel picker that lists the cities of the province at provinceIndex in ProPicker.provinces.
 * loadCities rebuilds the list and selects its first entry; setProvince changes the index and
 * reloads. The wheel listener keeps selectedCity up to date and passes each change to the
 * listener, if one is set.
 */
package com.pelmevex.app130937.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends WheelPicker<String> {
    public OnCitySelectedListener listener;

    public int provinceIndex;

    public String selectedCity;

    public List<String> cityNames;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any exception while building the picker is caught, so it may be left without its wheel
        // listener.
        try {
            // Item width is measured from this sample text.
            setItemMaximumWidthText("0000");
            loadCities();
            // selectedCity has just been set to the first entry by loadCities.
            selectCity(selectedCity, false);
            setOnWheelChangeListener(new OnWheelChangeListener<String>() {
                @Override
                public void onItemSelected(String item, int position) {
                    selectedCity = item;
                    if (listener != null) {
                        listener.onCitySelected(position, item);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public void selectCity(String city, boolean smoothScroll) {
        if (super.getDataList() == null) {
            loadCities();
        }
        // A city that is not in the list gives indexOf -1, and that value is passed to
        // setSelectedIndex.
        int position = cityNames.indexOf(city);
        setSelectedIndex(position, smoothScroll);
    }

    private void loadCities() {
        ArrayList<String> cityNames = new ArrayList<>();
        // The field is set before the list is filled, so selectCity searches the same list that
        // becomes the data.
        this.cityNames = cityNames;
        try {
            ProvinceEntity city = ProPicker.provinces.get(provinceIndex);

            List<ProvinceEntity.CityEntity> cities = city.getCities();
            // A province with no cities still gets one entry, "不限", so the wheel is never left
            // empty in that case.
            if (cities != null && cities.size() > 0) {
                for (int i = 0; i < cities.size(); i++) {
                    String name = cities.get(i).getName();
                    cityNames.add(name);
                }
            } else {
                cityNames.add("不限");
            }
        } catch (Exception e) {

        }
        // The first entry becomes the selection: for cities [A, B], selectedCity is A and the
        // wheel scrolls to index 0.
        selectedCity = cityNames.get(0);
        setDataList(cityNames);
        selectCity(selectedCity, true);
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Only the index decides which cities are loaded; the name argument is not stored.
     */
    public void setProvince(String name, int index) {
        provinceIndex = index;
        loadCities();
    }

    public interface OnCitySelectedListener {
        void onCitySelected(int position, String selected);
    }

}
