/*
 * Holds a forum list response: a result code, a text message and a DataEntity with the thread
 * list, topped threads, sort options, a ThemeTypeEntity, forum entries and two int settings. Each
 * nested class is a plain field holder with one getter and setter per field; nothing here
 * validates or links values, so a thread's fid is not checked against the forum list, and every
 * list is null until set. Callers reach threads as getData().getThread(), so both steps need null
 * checks.
 */
package com.pelmevex.app130937.entity.forum;

import java.util.List;

public class ForumListActivityEntity {
    /**
     * Result code; a primitive int, so a missing value reads 0.
     */
    private int ret;
    /**
     * Null until setData is called, so every getData() chain needs a null check.
     */
    private DataEntity data;
    private String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Groups all list-page data; its lists are returned as stored, so edits made through a getter
     * change this object.
     */
    public static class DataEntity {
        /**
         * Ordinary threads; topped below holds a second list of the same ThreadEntity type, kept
         * apart from this one.
         */
        private List<ThreadEntity> thread;
        /**
         * SortEntity options, each an int sortid with a sortname label.
         */
        private List<SortEntity> sort;
        /**
         * Only a reference to a ThemeTypeEntity; this class never reads into it.
         */
        private ThemeTypeEntity type;
        /**
         * An int flag, not a boolean; nothing here restricts it to particular values.
         */
        private int is_sort;
        private List<ThreadEntity> topped;
        private List<ForumEntity> forum;
        /**
         * An int setting kept as received; a missing value reads 0, which cannot be told apart
         * from an explicit 0.
         */
        private int default_order;

        public List<ThreadEntity> getThread() {
            return thread;
        }

        public void setThread(List<ThreadEntity> thread) {
            this.thread = thread;
        }

        public List<SortEntity> getSort() {
            return sort;
        }

        public void setSort(List<SortEntity> sort) {
            this.sort = sort;
        }

        public ThemeTypeEntity getType() {
            return type;
        }

        public void setType(ThemeTypeEntity type) {
            this.type = type;
        }

        public int getIs_sort() {
            return is_sort;
        }

        public void setIs_sort(int is_sort) {
            this.is_sort = is_sort;
        }

        public List<ThreadEntity> getTopped() {
            return topped;
        }

        public void setTopped(List<ThreadEntity> topped) {
            this.topped = topped;
        }

        public List<ForumEntity> getForum() {
            return forum;
        }

        public void setForum(List<ForumEntity> forum) {
            this.forum = forum;
        }

        public int getDefault_order() {
            return default_order;
        }

        public void setDefault_order(int default_order) {
            this.default_order = default_order;
        }

        /**
         * One forum entry: a logo string, name, favors count, isfavor flag and fid.
         */
        public static class ForumEntity {
            private String logo;
            private String name;
            private int favors;
            /**
             * An int, not a boolean, stored without any range check.
             */
            private int isfavor;
            private int fid;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getFavors() {
                return favors;
            }

            public void setFavors(int favors) {
                this.favors = favors;
            }

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }
        }

        public static class SortEntity {
            /**
             * Reads 0 when unset, so an unset option cannot be told apart from sortid 0.
             */
            private int sortid;
            private String sortname;

            public int getSortid() {
                return sortid;
            }

            public void setSortid(int sortid) {
                this.sortid = sortid;
            }

            public String getSortname() {
                return sortname;
            }

            public void setSortname(String sortname) {
                this.sortname = sortname;
            }
        }

        /**
         * One thread row that mixes ints and strings for counts: hits is an int while replies and
         * attnum are strings, so summing or comparing them needs parsing first.
         */
        public static class ThreadEntity {
            private int state;
            private int tid;
            /**
             * Boxed Integer, unlike tid, so it may be null; assigning getFid() to an int unboxes
             * it and throws NullPointerException when null.
             */
            private Integer fid;
            private String subject;
            /**
             * postdate and lastdate are strings kept as received; nothing here parses or compares
             * them.
             */
            private String postdate;
            private int hits;
            private String replies;
            private String icon;
            private String fname;
            private int threadtype;
            private String lastdate;
            private String attnum;
            /**
             * A plain int that nothing in this class ties to any other field; it reads 0 until
             * set.
             */
            private int uploadItemDBId;
            /**
             * Image entries, each holding one attachurl string; null until setImgs is called.
             */
            private List<ImgsEntity> imgs;
            /**
             * authorid and author are stored apart; nothing here keeps the name in step with the
             * id.
             */
            private int authorid;
            private String author;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            /**
             * Returns the boxed value, so comparing with == compares references for values outside
             * the Integer cache; use equals, or unbox after a null check.
             */
            public Integer getFid() {
                return fid;
            }

            public void setFid(Integer fid) {
                this.fid = fid;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getPostdate() {
                return postdate;
            }

            public void setPostdate(String postdate) {
                this.postdate = postdate;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public String getReplies() {
                return replies;
            }

            public void setReplies(String replies) {
                this.replies = replies;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public int getThreadtype() {
                return threadtype;
            }

            public void setThreadtype(int threadtype) {
                this.threadtype = threadtype;
            }

            public String getLastdate() {
                return lastdate;
            }

            public void setLastdate(String lastdate) {
                this.lastdate = lastdate;
            }

            public String getAttnum() {
                return attnum;
            }

            public void setAttnum(String attnum) {
                this.attnum = attnum;
            }

            public int getUploadItemDBId() {
                return uploadItemDBId;
            }

            public void setUploadItemDBId(int uploadItemDBId) {
                this.uploadItemDBId = uploadItemDBId;
            }

            public List<ImgsEntity> getImgs() {
                return imgs;
            }

            public void setImgs(List<ImgsEntity> imgs) {
                this.imgs = imgs;
            }

            public int getAuthorid() {
                return authorid;
            }

            public void setAuthorid(int authorid) {
                this.authorid = authorid;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            /**
             * Wraps a single attachurl string for one thread image.
             */
            public static class ImgsEntity {
                private String attachurl;

                public String getAttachurl() {
                    return attachurl;
                }

                public void setAttachurl(String attachurl) {
                    this.attachurl = attachurl;
                }
            }
        }
    }
}
