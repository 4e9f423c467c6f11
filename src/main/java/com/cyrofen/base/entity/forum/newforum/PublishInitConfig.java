package com.cyrofen.base.entity.forum.newforum;

import com.pelmevex.app130937.entity.forum.ThemeTypeEntity;

import java.util.List;

public class PublishInitConfig {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    /** The visibility ranges the forum offers; type "3" is paid viewing, priced by need_cash. */
    public List<ShowRangeBean> show_range;
    /** The page the rich-text editor of a text-and-image module loads. */
    public String edit_url;
    /** Prefix of an expression picture's URL, followed by the expression's path. */
    public String smile_prefix;
    /** Prefix of an uploaded file's URL, followed by the name the storage gives it. */
    public String qiniu_prefix;
}
