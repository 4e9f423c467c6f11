package com.pelmevex.app130937.entity;

/**
 * 体测指标
 */
public class ZhiBuEntity {

    /**
     * name : 体重
     * unit : kg
     * score : 68.2
     * cover : https://static.example/index/cover.jpg
     * direct :
     */

    public String name;
    public String unit;
    /**
     * score is held as text, as in the sample 68.2, and is not parsed as a number.
     */
    public String score;
    public String cover;
    public String direct;
    public String badge;

    public int index;
}
