package com.pelmevex.app130937.activity.Forum;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * All boards (extra pagettitle: the page title): the categories on the left, the boards of the
 * chosen one on the right (ForumService.getAllForums, kept in MyApplication's parent forums); the
 * publish button opens the publish screen the settings choose.
 */
public class Forum_AllActivity extends BaseActivity {

    RecyclerView parent_forum_recyclerview;
    RecyclerView child_forum_recyclerview;
    FloatingActionButton iv_publish;
    /** The category whose boards show. */
    int selected;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_all);
        ButterKnife.bind(this);
        String pageTitle = getIntent().getStringExtra("pagettitle");
        if (TextUtils.isEmpty(pageTitle)) {
            setTitle(R.string.nav_forum_all_title);
        } else {
            setTitle(pageTitle);
        }
        parent_forum_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        child_forum_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ForumService.class).getAllForums().enqueue(new ApiCallback<BaseEntity<List<ForumsEntity>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<List<ForumsEntity>> result) {
                mLoadingView.dismissLoadingView();
                MyApplication.addAllForumData(result.getData());
                showCategories();
            }

            @Override
            public void onOtherRet(BaseEntity<List<ForumsEntity>> result, int ret) {
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<ForumsEntity>>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_finish) {
            finish();
        } else if (view.getId() == R.id.iv_publish) {
            AppNavigator.openPublish(this);
        }
    }

    private void showCategories() {
        List<ForumsEntity> categories = MyApplication.getParentForumsList();
        List<String> names = new ArrayList<>();
        for (ForumsEntity category : categories) {
            names.add(category.getTitle());
        }
        parent_forum_recyclerview.setAdapter(new NamesAdapter(names, position -> {
            selected = position;
            showCategories();
        }));
        List<String> boards = new ArrayList<>();
        if (selected < categories.size() && categories.get(selected).getSubforum() != null) {
            for (ForumsEntity.SubforumEntity board : categories.get(selected).getSubforum()) {
                boards.add(board.getName());
            }
        }
        child_forum_recyclerview.setAdapter(new NamesAdapter(boards, null));
    }

    interface OnPick {
        void onPick(int position);
    }

    /** One row of text per name; a tap hands its position on. */
    class NamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> names;
        final OnPick onPick;

        NamesAdapter(List<String> names, OnPick onPick) {
            this.names = names;
            this.onPick = onPick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parent.getResources().getDisplayMetrics())));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 0, 24, 0);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(names.get(position));
            boolean chosen = onPick != null && position == selected;
            row.setTextColor(chosen ? Color.rgb(0xff, 0x66, 0x00) : Color.rgb(0x33, 0x33, 0x33));
            row.setOnClickListener(onPick == null ? null : v -> onPick.onPick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
