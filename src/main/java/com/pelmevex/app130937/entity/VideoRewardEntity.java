package com.pelmevex.app130937.entity;

import java.util.List;

/**
 * A user's reward settings (reward/user-info), which the reward screen asks for when it is handed
 * only the receiver's uid: the receiver, the words they ask a reward with, the default reply, the
 * gold and cash steps, and whether gold and cash rewards are open (1).
 */
public class VideoRewardEntity {
    public String username;
    public String avatar;
    public String reward_beg_txt;
    public String reward_default_txt;
    public List<String> gold_cfg;
    public List<String> cash_cfg;
    public int open_gold;
    public int open_cash;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReward_beg_txt() {
        return reward_beg_txt;
    }

    public String getReward_default_txt() {
        return reward_default_txt;
    }

    public List<String> getGold_cfg() {
        return gold_cfg;
    }

    public List<String> getCash_cfg() {
        return cash_cfg;
    }

    public int getOpen_gold() {
        return open_gold;
    }

    public int getOpen_cash() {
        return open_cash;
    }
}
