package com.pelmevex.app130937.entity;

import java.util.List;

public final class ListStringUtils {
    /**
     * 将列表和字符追加后拼接为字符串
     *
     * @param stringBuilder stringBuilder
     * @param list          list
     * @param pager char
     * @return String String
     */
    public static String appendListAndChar(StringBuilder stringBuilder, List list, char pager) {
        // Appends the list's toString and then pager to the caller's builder, and returns the
        // builder's whole contents. With an ArrayList, builder "a", list [1, 2] and pager ',' give
        // "a[1, 2],". A null list appends "null".
        stringBuilder.append(list);
        stringBuilder.append(pager);
        return stringBuilder.toString();
    }

}
