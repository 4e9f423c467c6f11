/*
 * Holds a country name and its mobile_prefix as strings, so leading characters of the prefix are
 * kept as given. The select-country groups use it as their element type, and a country-list row
 * uses it as that row's country.
 */
package com.pelmevex.app130937.entity.login;

/** One country and its phone prefix. */
public class CountryDetailEntity {

    private String country;
    private String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
