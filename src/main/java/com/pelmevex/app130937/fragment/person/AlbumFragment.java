package com.pelmevex.app130937.fragment.person;

import android.os.Bundle;

/**
 * A home-page tab with a user's photo album, under the home page's privacy settings (who may see
 * the list, for how long) and the follow relation. The app's services have no album list, so the
 * tab shows its empty state.
 */
public class AlbumFragment extends EmptyPersonTabFragment {
    public int userListWho;
    public int userListHowLong;
    public int isFollow;
    public int isBeFollowed;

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
    protected void readArguments(Bundle arguments) {
        userListWho = arguments.getInt("user_list_who");
        userListHowLong = arguments.getInt("user_list_how_long");
        isFollow = arguments.getInt("is_follow");
        isBeFollowed = arguments.getInt("is_be_followed");
    }
}
