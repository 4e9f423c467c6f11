/*
 * Carries a reward target user's uid, face url, description and name, gold and cash step strings,
 * a default reply and two open flags, all read through getters.
 */
package com.pelmevex.app130937.event.reward;

public class RewardClickEvent {
    private int toUid;
    private String faceUrl;
    private String desc;
    private String userName;
    private String goldStep;
    private String cashStep;
    private String defaultReply;
    /**
     * openGold and openCash are ints here, while RewardDataEntity holds the same-named values as
     * booleans, so copying between the two needs an explicit conversion.
     */
    private int openGold;
    private int openCash;

    public int getToUid() {
        return toUid;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserName() {
        return userName;
    }

    public String getGoldStep() {
        return goldStep;
    }

    public String getCashStep() {
        return cashStep;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public int getOpenGold() {
        return openGold;
    }

    public int getOpenCash() {
        return openCash;
    }
}
