package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The weather detail's 24-hour chart area; the detail sets no hourly data on it. */
public class Weather24HourView extends View {

    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
