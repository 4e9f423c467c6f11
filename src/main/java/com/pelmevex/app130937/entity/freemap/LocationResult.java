/*
 * Holds a list of points of interest, each with a name, an address and a lonlat string. The list
 * is stored and returned as the same instance, with no copy.
 */
package com.pelmevex.app130937.entity.freemap;

import java.util.List;

public class LocationResult {
    private List<PoisDTO> pois;

    public List<PoisDTO> getPois() {
        return pois;
    }

    public void setPois(List<PoisDTO> pois) {
        this.pois = pois;
    }

    /**
     * One point. lonlat is kept as a single string and this class never parses it into separate
     * numbers.
     */
    public static class PoisDTO {
        private String name;
        private String address;
        private String lonlat;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLonlat() {
            return lonlat;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }
    }
}
