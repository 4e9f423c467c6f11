package com.pelmevex.app130937.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.BaseScrollFragment;

/**
 * A home-page tab with a user's photo album, under the home page's privacy settings (who may see
 * the list, for how long) and the follow relation. The app's services have no album list, so the
 * tab shows its empty state; its list is what the collapsing header scrolls with.
 */
public class AlbumFragment extends BaseScrollFragment {
    public int userId;
    public int userListWho;
    public int userListHowLong;
    public int isFollow;
    public int isBeFollowed;
    private RecyclerView recyclerView;

    public static AlbumFragment newInstance(int userId, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        bundle.putInt("user_list_who", userListWho);
        bundle.putInt("user_list_how_long", userListHowLong);
        bundle.putInt("is_follow", isFollow);
        bundle.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_tab_list;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
            userListWho = getArguments().getInt("user_list_who");
            userListHowLong = getArguments().getInt("user_list_how_long");
            isFollow = getArguments().getInt("is_follow");
            isBeFollowed = getArguments().getInt("is_be_followed");
        }
        recyclerView = mRootView.findViewById(R.id.rv_person_tab);
        loadData();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void initPage() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void loadData() {
        mLoadingView.showEmpty(false);
    }

    @Override
    public void refreshData() {
        loadData();
    }
}
