package com.cyrofen.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/** The main screen's layout: its bottom-tab modules, in order. */
public class Layout_setting {
    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
