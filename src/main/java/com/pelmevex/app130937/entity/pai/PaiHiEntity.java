package com.pelmevex.app130937.entity.pai;

public class PaiHiEntity {

    /** One greeting the viewer may send: its id (notifytext_id) and its text. */
    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
