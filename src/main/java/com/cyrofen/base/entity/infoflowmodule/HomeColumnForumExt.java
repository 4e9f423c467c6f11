/*
 * Carries five forum values: an int flag show_entrance, the fname, descrip and logo strings, and
 * the numeric fid, each behind a plain getter and setter. ModuleDataEntity's ExtEntity holds it as
 * forumInfo. Unset ints read 0 and unset strings read null, and nothing here checks a value.
 */
package com.cyrofen.base.entity.infoflowmodule;

public class HomeColumnForumExt {
    private int show_entrance;
    private String fname;
    private String descrip;
    private String logo;
    private int fid;

    public int getShow_entrance() {
        return show_entrance;
    }

    public void setShow_entrance(int show_entrance) {
        this.show_entrance = show_entrance;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
