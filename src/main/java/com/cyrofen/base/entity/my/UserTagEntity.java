package com.cyrofen.base.entity.my;

public class UserTagEntity {

    public static class GroupsBean {
        private String text;
        private String bgcolor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }
}
