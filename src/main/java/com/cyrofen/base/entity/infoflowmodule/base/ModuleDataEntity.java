/*
 * Models one page of module data: an int ret beside a DataEntity. The DataEntity holds three lists
 * of ModuleItemEntity (top, head and feed), paging values, and an ExtEntity of page-level extras
 * such as tabs, forum, topic and share data. Each ModuleItemEntity keeps its own type and untyped
 * data, so this tree only carries the lists and never interprets an item. hasModuleData is the one
 * method with logic: it reports whether any of the three lists holds an item. All other members
 * are getters and setters that store references as given, so unset objects read null and unset
 * ints read 0.
 */
package com.cyrofen.base.entity.infoflowmodule.base;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import java.util.List;

public class ModuleDataEntity {
    /**
     * ret is a bare int; nothing here ties its value to whether data is null.
     */
    private int ret;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * cursors (a String) and cursor (an int) are separate fields, and setting one never
         * updates the other, so paging code must read the one that was filled.
         */
        private String cursors;
        /**
         * feed, head and top are independent lists. A page may fill any mix of them, and
         * hasModuleData treats any non-empty one as content.
         */
        private List<ModuleItemEntity> feed;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;
        private ExtEntity ext;
        private int cursor;

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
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

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        /**
         * Whether the page holds any module (top, head or feed).
         */
        public boolean hasModuleData() {
            // Each null check runs before isEmpty, so a list left null counts as empty instead of
            // throwing. Example: top null, head empty and feed with one item gives false || false
            // || true, so the result is true; all three null gives false.
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        /**
         * Holds page-level extras beside the module lists. Each part is optional and reads null
         * (objects) or 0 (ints) when the page does not set it.
         */
        public static class ExtEntity {
            /**
             * tab_id and tabid are two distinct ints with no link between them; code must read the
             * one that was filled.
             */
            private int tab_id;
            private List<Tabs> tabs;
            private int tabid;
            private InfoFlowForumExtEntity forum;
            private ForumPlateShareEntity share;
            private TopicEntity topic;
            private HomeColumnForumExt forumInfo;
            /**
             * hot_reply reuses ModuleItemEntity, so its items carry type and data like the feed
             * does, but hasModuleData does not look at this list.
             */
            private List<ModuleItemEntity> hot_reply;
            /**
             * float_btn is a plain String; nothing in this class parses it into another type.
             */
            private String float_btn;
            private int content_type;

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public String getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(String float_btn) {
                this.float_btn = float_btn;
            }

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            /**
             * One tab entry, pairing a tab_name string with an int tab_id.
             */
            public static class Tabs {
                private String tab_name;
                private int tab_id;

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }
            }

            /**
             * Topic extras: an int show_entrance flag, icon, name, the join_img_numStr string and
             * an int id. join_img_numStr is kept as a String, not a number.
             */
            public static class TopicEntity {
                private int show_entrance;
                private String icon;
                private String name;
                private String join_img_numStr;
                private int id;

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
