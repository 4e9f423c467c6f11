package com.pelmevex.app130937.fragment.video;

import com.pelmevex.app130937.fragment.ModuleTabFragment;

/** The paid-video list tab (module type video). Minimal tab page: shows its module; its own job fills it in. */
public class HomeContentPayVideoListOutFragment extends ModuleTabFragment {
}
