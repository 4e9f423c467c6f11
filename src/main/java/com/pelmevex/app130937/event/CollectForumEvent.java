/*
 * Carries a forum's collect state, its fid, name and logo, a fromAllPlat flag and a child platform
 * index. Only setters are declared, so this class's own methods cannot read the values back.
 */
package com.pelmevex.app130937.event;

public class CollectForumEvent {
    private int isCollect;
    private boolean fromAllPlat;
    private int fid;
    private String name;
    private String logo;
    private int childPlatIndex;

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
