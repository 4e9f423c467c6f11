/*
 * A source-only annotation grouping int constants 1 to 7; no constant is 0, so an int field still
 * at its default 0 matches none of them.
 */
package com.pelmevex.app130937.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 发帖页入口来源注解
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;// js跳到发帖页
    int FROMDRAFT = 2;//进入草稿页
    int FROMEDIT = 3;//草稿箱编辑
    int FROMDEFAULT = 4;//首次进入编辑页
    int FROMFORUM = 5;
    int ACTIVITY = 6;
    int DRAFTNETERROR = 7;//断网草稿箱
}
