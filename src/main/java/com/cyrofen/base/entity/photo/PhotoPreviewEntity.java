/*
 * Mixes the public fields src, state, big_src and progress with one private downLoadPic, which is
 * reached only through its getter and setter.
 */
package com.cyrofen.base.entity.photo;

public class PhotoPreviewEntity {
    public String src;
    public int state;
    public String big_src;
    private String downLoadPic;
    public String progress;

    public String getDownLoadPic() {
        return downLoadPic;
    }

    public void setDownLoadPic(String downLoadPic) {
        this.downLoadPic = downLoadPic;
    }
}
