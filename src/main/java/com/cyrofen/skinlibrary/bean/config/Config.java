package com.cyrofen.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/** The app's configuration: base settings, other settings and the layout (the main screen's modules). */
public class Config {
    private BaseSetting base_setting = new BaseSetting();
    private OtherSetting other_setting = new OtherSetting();
    private LayoutSetting layout_setting = new LayoutSetting();

    public static class BaseSetting {
        private String app_start_ad_logo_bottom;
        private AppGuideImg app_guide_img = new AppGuideImg();

        public String getApp_start_ad_logo_bottom() {
            return app_start_ad_logo_bottom;
        }

        public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
            this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
        }

        public AppGuideImg getApp_guide_img() {
            return app_guide_img;
        }

        public void setApp_guide_img(AppGuideImg app_guide_img) {
            this.app_guide_img = app_guide_img;
        }
    }

    /** The first-start guide's images. */
    public static class AppGuideImg {
        private String[] start_guide_normal = new String[0];

        public String[] getStart_guide_normal() {
            return start_guide_normal;
        }

        public void setStart_guide_normal(String[] start_guide_normal) {
            this.start_guide_normal = start_guide_normal;
        }
    }

    public static class OtherSetting {
        private int font_size_flag;

        public int getFont_size_flag() {
            return font_size_flag;
        }

        public void setFont_size_flag(int font_size_flag) {
            this.font_size_flag = font_size_flag;
        }
    }

    public static class LayoutSetting {
        private List<Module> modules = new ArrayList<>();

        public List<Module> getModules() {
            return modules;
        }

        public void setModules(List<Module> modules) {
            this.modules = modules;
        }
    }

    public BaseSetting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(BaseSetting base_setting) {
        this.base_setting = base_setting;
    }

    public OtherSetting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(OtherSetting other_setting) {
        this.other_setting = other_setting;
    }

    public LayoutSetting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(LayoutSetting layout_setting) {
        this.layout_setting = layout_setting;
    }
}
