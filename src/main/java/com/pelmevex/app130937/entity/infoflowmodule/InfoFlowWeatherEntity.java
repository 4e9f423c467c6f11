/*
 * Holds a weather entry: tips text, an icon string, a city name and an integer weather_type.
 * weather_type defaults to 0, and no mapping of its values is made here.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

public class InfoFlowWeatherEntity {
    private String tips;
    private String icon;
    private int weather_type;
    private String city;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
