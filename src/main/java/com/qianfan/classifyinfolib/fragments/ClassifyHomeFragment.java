package com.qianfan.classifyinfolib.fragments;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The classified-information tab (module type category_message_native). Minimal tab page: shows its module; its own job fills it in. */
public class ClassifyHomeFragment extends ModuleTabFragment {
}
