/*
 * Wraps a response of status ret, message text and a nested PriceData that carries membership
 * prices and flags. The outer toString embeds data through PriceData.toString, or prints data=null
 * when nothing was set, so one call logs the whole response.
 */
package com.pelmevex.app130937.entity.wallet;

public class PrivilegesPayPriceEntity {

    public int ret;
    public String text;
    public PriceData data;

    public PriceData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(PriceData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "PrivilegesPayPriceEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it is created without an outer instance. Prices are floats, so a value
     * such as 0.1 is held only approximately and any display or comparison has to allow for
     * rounding.
     */
    public static class PriceData {

        /**
         * A boxed Long, unlike the other fields, so it can be null. Assigning
         * getVip_validity_time() to a long unboxes it and throws NullPointerException when the
         * value was never set.
         */
        public Long vip_validity_time;
        public int is_meet_vip;
        public float vip_year_price;
        public float vip_month_price;
        public float vip_quarter_price;
        public int join_status_me;

        /**
         * Both per-month prices are stored as given; nothing in this class computes them from
         * vip_year_price or vip_quarter_price.
         */
        public float vip_year_price_per_month;
        public float vip_quarter_price_per_month;

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public float getVip_month_price() {
            return vip_month_price;
        }

        public float getVip_quarter_price() {
            return vip_quarter_price;
        }

        public float getVip_quarter_price_per_month() {
            return vip_quarter_price_per_month;
        }

        public Long getVip_validity_time() {
            return vip_validity_time;
        }

        public float getVip_year_price() {
            return vip_year_price;
        }

        public float getVip_year_price_per_month() {
            return vip_year_price_per_month;
        }

        public void setIs_meet_vip(int is_meet_vip) {
            this.is_meet_vip = is_meet_vip;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public void setVip_month_price(float vip_month_price) {
            this.vip_month_price = vip_month_price;
        }

        public void setVip_quarter_price(float vip_quarter_price) {
            this.vip_quarter_price = vip_quarter_price;
        }

        public void setVip_quarter_price_per_month(float vip_quarter_price_per_month) {
            this.vip_quarter_price_per_month = vip_quarter_price_per_month;
        }

        public void setVip_validity_time(Long vip_validity_time) {
            this.vip_validity_time = vip_validity_time;
        }

        public void setVip_year_price(float vip_year_price) {
            this.vip_year_price = vip_year_price;
        }

        public void setVip_year_price_per_month(float vip_year_price_per_month) {
            this.vip_year_price_per_month = vip_year_price_per_month;
        }

        @Override
        public String toString() {
            // Prints only five fields, each except is_meet_vip wrapped in single quotes. The month
            // price appears under the label vip_mouth_price, and join_status_me and both per-month
            // prices are not printed. A year price of 120f shows as vip_year_price='120.0'.
            return "PriceData{" +
                    "is_meet_vip=" + is_meet_vip +
                    ", vip_validity_time='" + vip_validity_time + '\'' +
                    ", vip_year_price='" + vip_year_price + '\'' +
                    ", vip_quarter_price='" + vip_quarter_price + '\'' +
                    ", vip_mouth_price='" + vip_month_price + '\'' +
                    '}';
        }
    }
}
