/*
 * Models a response about one user. The outer class holds one DataEntity, which carries the head
 * and top ModuleItemEntity lists, follow and blacklist ints, user_id, username, and an
 * ExtItemEntity of extra profile data. ExtItemEntity bundles a UserInfo, a list of TabsBean tabs,
 * a ShareBean, a PrivacyEntity and more int flags. is_follow, is_be_followed and in_blacklist
 * appear both in DataEntity and in ExtItemEntity, and user_id appears in DataEntity and in
 * UserInfo. Each copy is a separate field, so setting one never changes another. Every member is a
 * getter or setter that keeps references as given.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import java.util.List;

public class CompanyActivityEntity {
    /**
     * data is the outer class's only field. When it was never set it reads null, so callers must
     * check it before reaching ext or the lists.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private ExtItemEntity ext;
        /**
         * Unlike ModuleDataEntity.DataEntity, there is no feed list and no hasModuleData, so
         * callers must null-check head and top themselves.
         */
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;
        /**
         * Flags are ints rather than booleans; an unset flag reads 0.
         */
        private int is_follow;
        private int in_blacklist;
        /**
         * This user_id is separate from ext.user.user_id; nothing copies one into the other.
         */
        private int user_id;
        private String username;
        private int is_be_followed;

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }
    }

    /**
     * A static nested class, not nested in DataEntity, so it can be created without a DataEntity;
     * DataEntity.ext holds one.
     */
    public static class ExtItemEntity {
        private UserInfo user;
        /**
         * in_her_blacklist and in_blacklist are two separate ints in this class, and neither is
         * derived from the other, so code reading blacklist state must pick the right one.
         */
        private int in_her_blacklist;
        /**
         * The tabs list is stored as given; a null list means none was set.
         */
        private List<TabsBean> tabs;
        /**
         * is_follow and is_be_followed repeat DataEntity's fields of the same names but are stored
         * independently.
         */
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        private String remark_name;
        private int is_join_meet;
        /**
         * PrivacyEntity comes from the base entity package; this class only stores the reference.
         */
        private PrivacyEntity home_page_privacy;
        private ShareBean share;
        private int in_blacklist;
        /**
         * is_logoff is an int flag that reads 0 when unset.
         */
        private int is_logoff;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        /**
         * Share data for the page: title, content, url, pic and direct strings, all null until
         * set.
         */
        public static class ShareBean {
            private String title;
            private String content;
            private String url;
            private String pic;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /**
         * One tab: an int type, a name and a url. The type is a raw int with no mapping here.
         */
        public static class TabsBean {
            private int type;
            private String name;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Profile of the user: the int user_id, the string hx_id, username, avatar, and the int
         * flags is_followed, is_vip and gender. gender is an int here, while
         * MakeFriendsData.UserInfo keeps gender as a String, so copying between them needs
         * conversion.
         */
        public static class UserInfo {
            private int user_id;
            private String hx_id;
            private String username;
            private String avatar;
            private int is_followed;
            private int is_vip;
            private int gender;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(int is_followed) {
                this.is_followed = is_followed;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }
        }
    }
}
