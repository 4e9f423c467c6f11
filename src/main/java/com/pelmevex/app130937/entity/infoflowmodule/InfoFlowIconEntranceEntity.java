/*
 * Holds a list of entrance items, each with an int id, a title, an icon, a direct target and a
 * need_login flag. need_login is a String, so any check of it is a text comparison, and an unset
 * value is null rather than false. No other logic sits between the fields and their accessors.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import java.util.List;

public class InfoFlowIconEntranceEntity {
    /**
     * Returned as the same list instance that was set, so changes made to it show through this
     * object.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /** One entrance: its name, icon and target (direct), need_login "1" when the target needs a login. */
    public static class Item {
        private int id;
        private String title;
        private String icon;
        private String direct;
        /**
         * Null when the value was never set, which differs from both "1" and any other text.
         */
        private String need_login;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        /**
         * Returns the raw string, with no conversion to a boolean or number here.
         */
        public String getNeed_login() {
            return need_login;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }
    }
}
