/*
 * Holds a list of counters, each a NumsEntity with a title, a number, a subtitle, an icon, a mark
 * flag and a direct string. The list stays null until set, so callers must check it before
 * iterating.
 */
package com.pelmevex.app130937.entity.my;

import java.util.List;

public class PersonWorksItemEntity {
    private List<NumsEntity> nums;

    public List<NumsEntity> getNums() {
        return nums;
    }

    public void setNums(List<NumsEntity> nums) {
        this.nums = nums;
    }

    public static class NumsEntity {
        private String title;
        private int num;
        private String sub_title;
        private String icon;
        /**
         * mark_show is an int, not a boolean, and reads 0 when never set.
         */
        private int mark_show;
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * num is an int and reads 0 when unset, which a caller cannot tell apart from a real count
         * of zero.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public void setMark_show(int mark_show) {
            this.mark_show = mark_show;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
