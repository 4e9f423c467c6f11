/*
 * Response shape with a ret code, a text message and a nested data part holding a number and a txt
 * string. Both string getters return an empty string in place of null.
 */
package com.pelmevex.app130937.entity;

public class NoticeEntity {

    /**
     * ret : 0
     * text :
     * data : {"number":0,"txt":""}
     */

    private int ret;
    private String text;
    private NoticeEntityData data;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Returns "" instead of null, so callers can use the text directly. setText(null) still
        // stores null; only this getter replaces it when the text is read.
        if (text != null) {
            return text;
        } else {
            return "";
        }
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {
        /**
         * number : 0
         * txt :
         */

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Follows the same null-to-empty rule as getText: an unset txt reads as "" while
            // number reads as 0, which matches the sample in the field comment.
            if (txt != null) {
                return txt;
            } else {
                return "";
            }
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
