/*
 * Only the nested DataEntity carries state: an int cursor, an ext user record with icon and
 * username strings, and a list of ModuleItemEntity feed items. The outer class has no fields of
 * its own.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

public class PayListEntity {

    public static class DataEntity {
        /**
         * Defaults to 0 until set, and nothing in this class reads or advances it.
         */
        private int cursor;
        private UserEntity ext;
        private List<ModuleItemEntity> feed;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public UserEntity getExt() {
            return ext;
        }

        public void setExt(UserEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        /**
         * True only when feed is non-null and holds at least one item; the null test runs first,
         * so a missing list yields false instead of throwing.
         */
        public boolean hasModuleData() {
            return feed != null && !feed.isEmpty();
        }

        public static class UserEntity {
            private String icon;
            private String username;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
