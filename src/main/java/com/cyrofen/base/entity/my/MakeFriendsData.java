/*
 * Carries one user's profile data: status ints (join_status, join_status_me, is_friend,
 * privacy_status, review_status_me, admin_need_vip, is_meet_vip), tags, photos with a separate
 * count, a declaration text, an AudioInfoEntity and a distance string. It also holds a UserInfo of
 * profile strings under list and a UserInfoStatus of ints under list_visible. The two nested types
 * share eight field names. The nested Liker type holds avatar, user_name and a liked_times string.
 * No method computes anything; every member stores and returns values as given.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class MakeFriendsData {
    /**
     * Nothing ties list_visible to list, so either may be null while the other is set.
     */
    private UserInfoStatus list_visible;
    /**
     * join_status and join_status_me are separate ints; reading one never implies the other's
     * value.
     */
    private int join_status;
    private int join_status_me;
    private int is_friend;
    /**
     * privacy_status is a raw int with no mapping in this class.
     */
    private int privacy_status;
    private int review_status_me;
    /**
     * admin_need_vip and is_meet_vip are two separate int flags; nothing here combines them.
     */
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * auths is a UserTagEntity; this class only stores the reference.
     */
    private UserTagEntity auths;
    private List<PhotoInfoEntity> photos;
    /**
     * photos_num is stored apart from photos and is not taken from photos.size(), so the two can
     * disagree; code that shows a count must choose which one to use.
     */
    private int photos_num;
    private String declaration;
    private AudioInfoEntity audio;
    private List<TagsData> tags;
    /**
     * list holds a single UserInfo, not a collection.
     */
    private UserInfo list;
    /**
     * distance is text, not a number, so sorting by it needs parsing.
     */
    private String distance;

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public void setAuths(UserTagEntity auths) {
        this.auths = auths;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * A nested type with string avatar, user_name and liked_times fields. Because liked_times is a
     * String, counts compare as text unless parsed, so "10" sorts before "9".
     */
    public static class Liker {
        private String avatar;
        private String user_name;
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }

    /**
     * Every profile value here is a String, including age, height and weight, so numeric
     * comparisons need parsing first; an unset value reads null.
     */
    public static class UserInfo {
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        /**
         * gender is a String here, while CompanyActivityEntity.ExtItemEntity.UserInfo keeps gender
         * as an int, so values need conversion to move between them.
         */
        private String gender;
        private String age;
        private String constellation;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }
    }

    /**
     * Eight int fields named like UserInfo's constellation, weight, education, job, income, house,
     * car and marital_status. UserInfo's height, gender and age have no counterpart here, and an
     * unset field reads 0.
     */
    public static class UserInfoStatus {
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }
}
