package com.cyrofen.skinlibrary.bean.config;

/** Other settings: copywriting, the font-size flag and the global icons. */
public class Other_setting {
    private Copywriting copywriting = new Copywriting();
    private int font_size_flag;
    private Global_icon global_icon = new Global_icon();

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
    }

    public int getFont_size_flag() {
        return font_size_flag;
    }

    public void setFont_size_flag(int font_size_flag) {
        this.font_size_flag = font_size_flag;
    }

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }
}
