package com.pelmevex.app130937.fragment.home;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The all-forums tab (module type all_forum). Minimal tab page: shows its module; its own job fills it in. */
public class HomeAllForumFragment extends ModuleTabFragment {
}
