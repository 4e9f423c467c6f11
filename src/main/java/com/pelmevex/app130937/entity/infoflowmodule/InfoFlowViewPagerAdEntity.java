/*
 * Holds a type code and a list of items. Each item has an id, an image, a title, a direct target,
 * a need_login string, an advert_show int and a public hasPv flag. The list is stored and returned
 * as the same instance.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

import java.util.List;

public class InfoFlowViewPagerAdEntity {
    private List<Item> items;
    /**
     * An int that defaults to 0. Nothing here checks it against the items.
     */
    private int type;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Item {
        /**
         * advert_show is an int that defaults to 0 when absent.
         */
        private int advert_show;
        private String image;
        private String title;
        /**
         * The only public field and the only one without accessors. It defaults to false and
         * changes only by direct assignment.
         */
        public boolean hasPv;
        private int id;
        private String direct;
        /**
         * A String like the other need_login fields, and null when unset.
         */
        private String need_login;

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getNeed_login() {
            return need_login;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }
    }
}
