/*
 * Rebuilds its rows on each setData call: every entry becomes one TextView whose text comes from a
 * five-argument string resource, filled in the order date, weekday, weather, low, high.
 */
package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.pelmevex.app130937.R;

import java.util.List;

/** The 15-day forecast: one line a day (date, weekday, weather, lowest and highest temperature). */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        // Clearing first makes a repeat call replace the old rows instead of appending to them; an
        // empty list leaves the view blank, and days must not be null.
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView line = new TextView(getContext());
            line.setText(getContext().getString(R.string.weather_day_line, day.getDate(), day.getWeek(), day.getWeather(),
                    day.getTemperature_low(), day.getTemperature_high()));
            line.setTextSize(15);
            line.setTextColor(0xff333333);
            // 12dp in pixels, e.g. 36 px at density 3.0; the text size above is in sp, TextView's
            // default unit.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            line.setPadding(padding, padding, padding, padding);
            addView(line);
        }
    }
}
