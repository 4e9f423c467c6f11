package com.cyrofen.base.entity.forum;

import java.util.List;

public class CheckAnonymous {
    public List<Object> anonymous;
    public String select_anonymous_btn;
}
