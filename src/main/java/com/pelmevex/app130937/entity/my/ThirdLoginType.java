package com.pelmevex.app130937.entity.my;

import androidx.annotation.StringDef;

/** The server's names of the third-party sign-in platforms. */
@StringDef({"qq", "wechat", "weibo"})
public @interface ThirdLoginType {
}
