package com.pelmevex.app130937.entity.live;

/** A user in a row of avatars (rewarders, viewers): ids, avatar, name and their badges; all may be null (an empty cell). */
public class userBean {
    public Integer uid;
    public Integer user_id;
    public String avatar;
    public String nickname;
    public String level;
    public String gender;
    public String vip;
    public String medal;
    public String frame;
    public String title;
    public String extra;

    public userBean(Integer uid, Integer user_id, String avatar, String nickname, String level, String gender,
                    String vip, String medal, String frame, String title, String extra) {
        this.uid = uid;
        this.user_id = user_id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.level = level;
        this.gender = gender;
        this.vip = vip;
        this.medal = medal;
        this.frame = frame;
        this.title = title;
        this.extra = extra;
    }
}
