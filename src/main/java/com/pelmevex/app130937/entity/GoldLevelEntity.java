package com.pelmevex.app130937.entity;

/**
 * The signed-in user's gold level, as the app keeps it once the level is known.
 */
public class GoldLevelEntity {
    private String u_level_num;

    public String getU_level_num() {
        return u_level_num;
    }

    public void setU_level_num(String u_level_num) {
        this.u_level_num = u_level_num;
    }
}
