/*
 * One visibility option: a type code, a name and need_cash, all kept as strings.
 */
package com.cyrofen.base.entity.forum.newforum;

public class ShowRangeBean {
    public String type;
    public String name;
    public String need_cash;
}
