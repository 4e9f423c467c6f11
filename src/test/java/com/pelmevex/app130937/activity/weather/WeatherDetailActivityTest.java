/*
 * Drives the weather flow end to end against a local server that each test starts on a fresh port
 * and points HostManager at. The setup gives one city a 15-day forecast, so the card, the detail
 * screen and the 15-day list can all be checked against values derived from the loop index. Under
 * Robolectric a click only records the Intent it would start. So each test takes that Intent from
 * the application shadow and builds the next activity from it by hand. Results that load in the
 * background are polled with waitUntil rather than read at once.
 */
package com.pelmevex.app130937.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;
import com.pelmevex.app130937.fragment.channel.ChannelFragmentTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The home weather card tells the site city's weather, opens its detail, and the detail its 15-day forecast. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // HostManager must point at this server before any screen is built, or the requests go to
        // the configured host instead.
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        // Day i gets date 12-(16+i), week character i % 7, weather i % 3, low i and high 10+i. For
        // example i = 14 gives "12-30", week index 0, weather index 2 and 14~24℃.
        List<Map<String, Object>> days = new ArrayList<>();
        String[] weathers = {"晴", "多云", "小雨"};
        for (int i = 0; i < 15; i++) {
            Map<String, Object> day = new HashMap<>();
            day.put("date", "12-" + (16 + i));
            // The seven characters are indexed by i % 7, so the sequence starts again every seven
            // days.
            day.put("week", "周" + "三四五六日一二".charAt(i % 7));
            day.put("weather", weathers[i % 3]);
            day.put("temperature_low", i);
            day.put("temperature_high", 10 + i);
            day.put("wind", "东风3级");
            day.put("ray", "弱");
            day.put("air_index", "良");
            days.add(day);
        }
        // Only this city has a forecast; the second test relies on any other name finding none.
        server.addForecast("合肥", days);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given string.
     * isShown() also rejects a view whose ancestors are hidden, so text on a gone page does not
     * count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void weatherCardOpensTheDetailAndThe15DayForecast() throws Exception {
        // Gives the home channel the module it loads. The test expects adapter position 0 of that
        // channel to be the weather card.
        server.addChannelModule("1", false, 207, new HashMap<>());
        ChannelFragment channel = ChannelFragmentTest.open("pelmevex130937://localhome");
        RecyclerView list = channel.getView().findViewById(R.id.rv_channel);
        // Without an explicit measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // Day 0 of the forecast: weather index 0, low 0 and high 10, so the card reads city,
        // weather and "0~10℃".
        assertEquals("合肥 晴 0~10℃", ((TextView) card.findViewById(R.id.tv_weather)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        card.performClick();
        // Pops the Intent that the card's click recorded. The detail screen is then built from it,
        // which carries the city_name extra.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("合肥", intent.getStringExtra("city_name"));
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        // The header fills after an asynchronous request, so the text is polled until it shows day
        // 0's weather.
        ChannelFragmentTest.waitUntil(() -> "晴".equals(detail.tvHeaderWeather.getText().toString()));
        assertEquals("0~10℃", detail.tvHeaderTemperature.getText().toString());
        // The third day is i = 2, and 2 % 3 picks the third weather value.
        assertEquals("小雨", detail.tvThirdDayWeather.getText().toString());

        // Each activity build consumes the Intent it was given. This click records a fresh one for
        // the 15-day screen.
        detail.tvSee15Day.performClick();
        Weather15DayActivity days = Robolectric.buildActivity(Weather15DayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // One child per forecast day, so 15 means the whole list has arrived.
        ChannelFragmentTest.waitUntil(() -> days.weather15DayView.getChildCount() == 15);
        // The last day, i = 14, traced through the setup loop.
        assertTrue(shows(days.weather15DayView, "12-30 周三 小雨 14~24℃"));
    }

    @Test
    public void aCityWithoutWeatherSaysSo() throws Exception {
        // This name has no forecast on the server, so the detail screen must show its not-found
        // message instead of data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity.class).putExtra("city_name", "无名镇");
        WeatherDetailActivity detail = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        ChannelFragmentTest.waitUntil(() -> shows(detail.getWindow().getDecorView(), "没有找到该城市"));
    }
}
