/*
 * A plain holder for one cover style choice: its code, name, selected flag and enabled flag.
 */
package com.pelmevex.app130937.newforum.entity;

/**
 * @Description 封面样式实体
 */
public class CoverStyleEntity {

    public int style;// 0-1-2-3
    public boolean isSelect;
    public boolean isEnable;
    public String name;
}
