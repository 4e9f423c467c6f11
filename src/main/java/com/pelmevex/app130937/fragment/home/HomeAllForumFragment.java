package com.pelmevex.app130937.fragment.home;

import android.view.View;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.ForumAllLists;
import com.pelmevex.app130937.fragment.ModuleTabFragment;
import com.pelmevex.app130937.util.AppNavigator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The all-forums tab (module type all_forum): the page of Forum_AllActivity inside the main
 * screen, the categories and the chosen one's boards (ForumAllLists), without its back; the
 * publish button opens the publish screen the settings choose.
 */
public class HomeAllForumFragment extends ModuleTabFragment {

    public RecyclerView parentList;
    public RecyclerView childList;
    private ForumAllLists lists;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forum_all;
    }

    @Override
    public void init() {
        View back = mRootView.findViewById(R.id.btn_finish);
        back.setVisibility(View.GONE);
        barView = back; // no bar of its own: the module's bar colours go to the hidden back
        mRootView.findViewById(R.id.iv_publish).setOnClickListener(v -> AppNavigator.openPublish(getActivity()));
        parentList = mRootView.findViewById(R.id.parent_fourm_recyclerview);
        childList = mRootView.findViewById(R.id.child_forum_recyclerview);
        lists = new ForumAllLists(getActivity(), parentList, childList);
        lists.load(loadingView);
    }

    /** The main screen's title names the tab. */
    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
        lists.load(loadingView);
    }
}
