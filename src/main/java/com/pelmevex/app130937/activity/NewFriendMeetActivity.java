/*
 * Shows candidates for meeting one at a time from a page fetched by loadCandidates, and sends a
 * pass or like for each through choose. candidates and position act as a cursor: choose sends the
 * choice for the candidate at position, moves forward at once, and either shows the next one or,
 * at the end of the page, asks for a new page starting after the last chosen user. A reply with
 * is_pair 1 opens PairSuccessActivity with that candidate's details. times counts the choices sent
 * from this screen across all pages.
 */
package com.pelmevex.app130937.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app130937.entity.pai.PaiFriendMeetEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApi;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import util.UrlUtils;

/** Meeting new friends: the encounter's candidates (meet/view) one at a time, passed or liked (meet/choice); a like both ways opens the pair screen. */
public class NewFriendMeetActivity extends BaseActivity {

    /**
     * Each page replaces the whole list; pages are never appended.
     */
    private final List<PaiFriendMeetEntity.PaiFriendMeetData.User> candidates = new ArrayList<>();
    /** The shown candidate's index in candidates, and how many choices this screen sent. */
    private int position;
    private int times;
    private ImageView avatar;
    private TextView name;
    private TextView info;
    private View pass;
    private View like;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_friend_meet);
        setTitle(R.string.nav_new_friend_meet_title);
        avatar = findViewById(R.id.iv_meet_avatar);
        name = findViewById(R.id.tv_meet_name);
        info = findViewById(R.id.tv_meet_info);
        pass = findViewById(R.id.btn_meet_pass);
        like = findViewById(R.id.btn_meet_like);
        pass.setOnClickListener(v -> choose(0));
        like.setOnClickListener(v -> choose(1));
        // The first page is requested with 0 as the last user id.
        loadCandidates(0);
    }

    private void loadCandidates(int lastUserId) {
        ApiClient.getInstance().create(MeetApi.class).getMeetView(1, lastUserId).enqueue(new ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
                // The list is reset even when the reply has no data, so an empty page hides the
                // buttons and shows the empty text.
                candidates.clear();
                position = 0;
                if (response.getData() != null && response.getData().getList() != null) {
                    candidates.addAll(response.getData().getList());
                }
                show();
            }

            // Failures leave the screen as it was. After the last candidate of a page, that
            // candidate stays displayed until a page arrives, and choose's bound check ignores
            // further taps.
            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void show() {
        // False when the page is empty or the cursor has passed its end, and then both buttons are
        // hidden.
        boolean any = position < candidates.size();
        pass.setVisibility(any ? View.VISIBLE : View.GONE);
        like.setVisibility(any ? View.VISIBLE : View.GONE);
        if (!any) {
            name.setText(R.string.loading_empty);
            info.setText("");
            return;
        }
        PaiFriendMeetEntity.PaiFriendMeetData.User user = candidates.get(position);
        name.setText(user.getUsername());
        List<String> parts = new ArrayList<>();
        // Blank fields are dropped. For example, age "25", height "" and distance "3km" show as
        // "25 | 3km".
        for (String part : new String[]{user.getAge(), user.getHeight(), user.getDistance()}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        info.setText(TextUtils.join(" | ", parts));
        // The avatar URL goes through UrlUtils.relpaceJING before loading; the pair screen gets
        // the unchanged URL.
        ImageLoader.loadImage(avatar, UrlUtils.relpaceJING(user.getAvatar()));
    }

    /** Sends the choice (type 1 like, 0 pass) for the shown candidate and moves to the next. */
    private void choose(int type) {
        // Ignores taps when no candidate is shown, so no choice is sent for an index outside the
        // page.
        if (position >= candidates.size()) {
            return;
        }
        // Captured here so the reply opens the pair screen for the candidate that was chosen, even
        // though position has moved on by then.
        final PaiFriendMeetEntity.PaiFriendMeetData.User user = candidates.get(position);
        // Incremented before sending, so the first choice sends times 1. The position sent is the
        // candidate's 0-based index in the current page, read before it is advanced.
        times++;
        ApiClient.getInstance().create(MeetApi.class).chooseMeetFriend(user.getUser_id(), type, times, position).enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {
                // Only an explicit is_pair of 1 opens the pair screen; any other value, or null
                // data, does nothing.
                if (response.getData() != null && response.getData().getIs_pair() == 1) {
                    Intent intent = new Intent(NewFriendMeetActivity.this, PairSuccessActivity.class);
                    intent.putExtra("uid", user.getUser_id());
                    intent.putExtra("name", user.getUsername());
                    intent.putExtra("avatar", user.getAvatar());
                    intent.putExtra("isJoin", user.getIs_join());
                    intent.putExtra("age", user.getAge());
                    intent.putExtra("distance", user.getDistance());
                    intent.putExtra("height", user.getHeight());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
        // The cursor moves without waiting for the reply, so a pair screen can open while a later
        // candidate is already shown.
        position++;
        if (position < candidates.size()) {
            show();
        } else {
            // those chosen leave the list, so its first page holds the next ones
            loadCandidates(user.getUser_id());
        }
    }
}
