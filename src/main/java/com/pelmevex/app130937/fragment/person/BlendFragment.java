package com.pelmevex.app130937.fragment.person;

import android.os.Bundle;

/**
 * A home-page tab with a user's mixed content: type 1 their posts, 4 what they saved, 5 their
 * goods. The app's services have no list of a user's content by type, so the tab shows its empty
 * state.
 */
public class BlendFragment extends EmptyPersonTabFragment {
    public int type;

    public static BlendFragment newInstance(int userId, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        type = arguments.getInt("type");
    }
}
