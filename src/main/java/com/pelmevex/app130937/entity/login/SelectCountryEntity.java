/*
 * Declares only a nested group type: one letter with a list of countries under it.
 */
package com.pelmevex.app130937.entity.login;

import java.util.List;

/** Phone prefixes of the countries, grouped under their first letter (user/national-mobile). */
public class SelectCountryEntity {

    /**
     * A group entry. letter and list are set independently, so nothing here checks that each
     * country in list belongs under letter.
     */
    public static class CountryDataEntity {

        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
