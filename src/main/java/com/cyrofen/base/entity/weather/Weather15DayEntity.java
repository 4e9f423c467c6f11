/*
 * Plain data holders for a multi-day forecast. The outer class adds nothing, and its nested
 * DataEntity is filled through setters and read through getters that copy values in and out with
 * no checks or conversion.
 */
package com.cyrofen.base.entity.weather;

public class Weather15DayEntity {

    /** One day of a city's forecast: its date and weekday, weather, temperatures (℃), wind, ultraviolet level and air index. */
    public static class DataEntity {
        private String date;
        private String week;
        private String weather;
        /**
         * Whole degrees held as an int, so a value that was never set reads as 0, which looks the
         * same as a real reading of 0 ℃.
         */
        private int temperature_high;
        private int temperature_low;
        private String wind;
        private String ray;
        private String air_index;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getTemperature_high() {
            return temperature_high;
        }

        public void setTemperature_high(int temperature_high) {
            this.temperature_high = temperature_high;
        }

        public int getTemperature_low() {
            return temperature_low;
        }

        public void setTemperature_low(int temperature_low) {
            this.temperature_low = temperature_low;
        }

        public String getWind() {
            return wind;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getRay() {
            return ray;
        }

        public void setRay(String ray) {
            this.ray = ray;
        }

        /**
         * The accessor names keep the field's underscore, so the JavaBean property here is
         * air_index, like temperature_high above; renaming a field and its accessors changes that
         * property name.
         */
        public String getAir_index() {
            return air_index;
        }

        public void setAir_index(String air_index) {
            this.air_index = air_index;
        }
    }
}
