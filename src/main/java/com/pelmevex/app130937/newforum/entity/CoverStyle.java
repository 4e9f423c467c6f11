/*
 * Four int constants, 0 to 3, grouped in an annotation; with SOURCE retention the annotation is
 * dropped at compile time, and its fields are implicitly public static final.
 */
package com.pelmevex.app130937.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 封面样式注解
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0;//无图
    int ONEIMAGE = 1;//一张封面
    int THREEIMAGE = 2;//三张封面
    int VIDEO = 3;//视频封面
}
