/*
 * Holds a weather text, a city name, an int weather type and a weather picture string, each with a
 * plain getter and setter.
 */
package com.pelmevex.app130937.entity.weather;

public class HomeWeatherEntity {
    private String weather;
    private String city_name;
    /**
     * An int code whose values are not defined here; it is 0 when never set.
     */
    private int weather_type;
    private String weather_pic;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }
}
