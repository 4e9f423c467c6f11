/*
 * Read-only holder of third-login data: fromType, thirdLoginOpenId, thirdLoginUnionId, platname,
 * username and thirdLoginPlatType. Nothing in the class assigns these fields, so they stay null
 * until filled from outside.
 */
package com.cyrofen.base.entity.event.webview.oldwebview;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Webview_ThirdWebLoginEvent {
    private String fromType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    /**
     * Holds the platform as the imported SHARE_MEDIA type, while thirdLoginPlatType keeps a
     * separate String; nothing here keeps the two in step.
     */
    private SHARE_MEDIA platname;
    private String username;
    private String thirdLoginPlatType;

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public SHARE_MEDIA getPlatname() {
        return platname;
    }

    public String getUsername() {
        return username;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }
}
