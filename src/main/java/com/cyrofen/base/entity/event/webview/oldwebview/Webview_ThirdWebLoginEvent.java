package com.cyrofen.base.entity.event.webview.oldwebview;

public class Webview_ThirdWebLoginEvent {
    private int fromType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String platname;
    private String username;
    private String thirdLoginPlatType;

    public int getFromType() {
        return fromType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getPlatname() {
        return platname;
    }

    public String getUsername() {
        return username;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }
}
