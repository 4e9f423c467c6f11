/*
 * Empty outer class whose nested DataEntity also declares no members.
 */
package com.cyrofen.base.entity.gold;

public class JudgeNewGiftEntity {

    public static class DataEntity {
    }
}
