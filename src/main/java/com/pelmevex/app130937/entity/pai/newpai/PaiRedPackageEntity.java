/*
 * Describes one red package, used by PaiNewDetailEntity both singly and in a list: an id, a
 * message, a name, a status code, a nested state block with a background colour, direct string and
 * text, and a showHint flag.
 */
package com.pelmevex.app130937.entity.pai.newpai;

public class PaiRedPackageEntity {
    public int id;
    public String msg;



    public String name;
    public StateData state;
    public int status;
    /**
     * The boolean getter is named isShowHint, following the bean rule for boolean properties, so
     * bean-based tools see a property called showHint.
     */
    public boolean showHint;

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StateData getState() {
        return state;
    }

    public void setState(StateData state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so it can be created without an enclosing PaiRedPackageEntity, which a JSON binder
     * needs to build it on its own.
     */
    public static class StateData {
        public int bgcolor;
        public String direct;
        public String text;

        public int getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(int bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
