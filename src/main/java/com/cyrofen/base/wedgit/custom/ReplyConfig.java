package com.cyrofen.base.wedgit.custom;

import com.cyrofen.base.entity.forum.CheckAnonymous;

/**
 * How the reply box opens: its title (page_title_pre + page_title_after), the text hint, who it
 * may hide (hideUser: 0 nobody, 1 or 2 anonymous options), login required, which tools it shows
 * (emoticon, at, attach with attach_options as JSON), filter type, position, the page's callback
 * name, and whether anonymous replies are open (checkAnonymous).
 */
public class ReplyConfig {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    public int hideUser;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    public int attach;
    public String attach_options;
    public int filter_type;
    public String callBackName;
    public int position;
    public CheckAnonymous checkAnonymous;

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }
}
