/*
 * Serves only as the enclosing type of an attachment record made of a URL with an integer width
 * and height.
 */
package com.pelmevex.app130937.entity.home;

public class InfoFlowEntity {

    /**
     * The info-flow list entity uses this type as the element of its attaches list. width and
     * height default to 0 when unset.
     */
    public static class AttacheEntity {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
