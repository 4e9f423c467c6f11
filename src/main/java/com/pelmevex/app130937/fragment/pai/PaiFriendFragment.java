package com.pelmevex.app130937.fragment.pai;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The make-friends tab (module type make_friend). Minimal tab page: shows its module; its own job fills it in. */
public class PaiFriendFragment extends ModuleTabFragment {
}
