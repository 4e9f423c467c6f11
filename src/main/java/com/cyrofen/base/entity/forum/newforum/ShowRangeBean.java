package com.cyrofen.base.entity.forum.newforum;

public class ShowRangeBean {
    public int type;
    public String need_cash;
}
