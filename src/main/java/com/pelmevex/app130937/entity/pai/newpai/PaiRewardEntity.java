/*
 * Holds the reward data used by PaiNewDetailEntity: a format code, a summary, two text fields, a
 * reward count, a user list and two string lists, cash_cfg and gold_cfg. Every field is public
 * with a getter and setter that pass values through unchanged.
 */
package com.pelmevex.app130937.entity.pai.newpai;

import com.pelmevex.app130937.entity.common.CommonUserEntity;

import java.util.List;

public class PaiRewardEntity {

    public int format;
    public String summary;
    public String reward_beg_txt;
    public String reward_default_txt;
    /**
     * Stored, not counted from users, so it may differ from that list's size.
     */
    public int reward_num;
    public List<CommonUserEntity> users;
    /**
     * Held as strings, not numbers, and nothing here converts or checks them; the getters return
     * the stored lists themselves, so edits made through them change this entity.
     */
    public List<String> cash_cfg;
    public List<String> gold_cfg;

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReward_beg_txt() {
        return reward_beg_txt;
    }

    public void setReward_beg_txt(String reward_beg_txt) {
        this.reward_beg_txt = reward_beg_txt;
    }

    public String getReward_default_txt() {
        return reward_default_txt;
    }

    public void setReward_default_txt(String reward_default_txt) {
        this.reward_default_txt = reward_default_txt;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }

    public List<String> getCash_cfg() {
        return cash_cfg;
    }

    public void setCash_cfg(List<String> cash_cfg) {
        this.cash_cfg = cash_cfg;
    }

    public List<String> getGold_cfg() {
        return gold_cfg;
    }

    public void setGold_cfg(List<String> gold_cfg) {
        this.gold_cfg = gold_cfg;
    }

}
