/*
 * Models a recommended feed: ret plus a DataEntity whose list holds ListEntity posts. Each post
 * carries a share image and link, a state, an id, user fields (user_id, nickname, avatar, gender,
 * lv, vip), a video, like and reply counts with their lists, attaches, is_ad and to_* fields, and
 * content with an address. Replies are RepliesEntity beans that name the writer and the user
 * replied to. Every bean has plain mutable fields with getters and setters and no checks, and each
 * field keeps its Java default until a setter runs.
 */
package com.pelmevex.app130937.entity.pai;

import com.pelmevex.app130937.entity.AttachesEntity;
import java.util.List;

public class PaiRecommendEntity {
    private int ret;
    /**
     * data is a single object, not a list, so posts are reached as getData().getList(), and either
     * step can be null.
     */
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
         * list stays null until set, so both an empty feed and a missing one need handling before
         * iterating.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * share_img and share_url are strings that stay null until set.
             */
            private String share_img;
            /**
             * state is an int with no named values here, and it reads 0 when unset.
             */
            private int state;
            private int id;
            private String share_url;
            /**
             * uploadItemDBId sits beside the other fields as an int and reads 0 when never set.
             * This class does not fix its meaning.
             */
            private int uploadItemDBId;
            /**
             * lv and vip are ints, so both read 0 when unset.
             */
            private int lv;
            private int vip;
            private String reason;
            /**
             * video is a VideoEntity with no import here, so Java resolves it from this package.
             * It stays null until set, so check it before reading.
             */
            private VideoEntity video;
            /**
             * is_liked is an int flag rather than a boolean and reads 0 when unset.
             */
            private int is_liked;
            /**
             * created_at is a string, so ordering posts by time needs parsing.
             */
            private String created_at;
            /**
             * like_num and reply_num are stored apart from the likes and replies lists. Nothing
             * here keeps a count equal to the size of its list.
             */
            private int like_num;
            private int reply_num;
            /**
             * likes is typed as List<Object>, so readers must cast each element.
             */
            private List<Object> likes;
            private List<RepliesEntity> replies;
            /**
             * attaches uses AttachesEntity from the parent entity package.
             */
            private List<AttachesEntity> attaches;
            /**
             * is_ad, to_id, to_type and to_url are independent fields, and nothing here checks
             * that they agree.
             */
            private int is_ad;
            private int to_id;
            private int to_type;
            private String to_url;
            private String content;
            private String address;
            /**
             * module_from is a boolean, unlike the int flags around it. It reads false when unset,
             * and its getter is named getModule_from.
             */
            private boolean module_from;
            private int user_id;
            private String nickname;
            private String avatar;
            /**
             * gender is an int and reads 0 when unset.
             */
            private int gender;

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public int getUploadItemDBId() {
                return uploadItemDBId;
            }

            public void setUploadItemDBId(int uploadItemDBId) {
                this.uploadItemDBId = uploadItemDBId;
            }

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public VideoEntity getVideo() {
                return video;
            }

            public void setVideo(VideoEntity video) {
                this.video = video;
            }

            public int getIs_liked() {
                return is_liked;
            }

            public void setIs_liked(int is_liked) {
                this.is_liked = is_liked;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public List<Object> getLikes() {
                return likes;
            }

            public void setLikes(List<Object> likes) {
                this.likes = likes;
            }

            public List<RepliesEntity> getReplies() {
                return replies;
            }

            public void setReplies(List<RepliesEntity> replies) {
                this.replies = replies;
            }

            /**
             * Returns the stored list itself, so changes made through it change the post.
             */
            public List<AttachesEntity> getAttaches() {
                return attaches;
            }

            public void setAttaches(List<AttachesEntity> attaches) {
                this.attaches = attaches;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public void setIs_ad(int is_ad) {
                this.is_ad = is_ad;
            }

            public int getTo_id() {
                return to_id;
            }

            public void setTo_id(int to_id) {
                this.to_id = to_id;
            }

            public int getTo_type() {
                return to_type;
            }

            public void setTo_type(int to_type) {
                this.to_type = to_type;
            }

            public String getTo_url() {
                return to_url;
            }

            public void setTo_url(String to_url) {
                this.to_url = to_url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public boolean getModule_from() {
                return module_from;
            }

            public void setModule_from(boolean module_from) {
                this.module_from = module_from;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            /**
             * One reply: its content, the writer's nickname and user_id, the reply_nickname and
             * reply_user_id of the user it answers, and its own id.
             */
            public static class RepliesEntity {
                private String content;
                private String nickname;
                private String reply_nickname;
                /**
                 * reply_user_id reads 0 when unset, which a caller cannot tell apart from an id of
                 * 0.
                 */
                private int reply_user_id;
                private int user_id;
                private int id;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getReply_nickname() {
                    return reply_nickname;
                }

                public void setReply_nickname(String reply_nickname) {
                    this.reply_nickname = reply_nickname;
                }

                public int getReply_user_id() {
                    return reply_user_id;
                }

                public void setReply_user_id(int reply_user_id) {
                    this.reply_user_id = reply_user_id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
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
