/*
 * Drives two RecyclerViews for browsing the forum. load fetches every forum and hands the result
 * to MyApplication; showCategories then fills the left list with category titles and the right
 * list with the boards of the selected category. A category tap stores its position in selected
 * and rebuilds both adapters, which is how the highlight and the right list follow the choice. A
 * board tap opens it through AppNavigator. The selected index is the only state kept between
 * calls.
 */
package com.pelmevex.app130937.activity.Forum;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The all-boards lists that Forum_AllActivity and the all_forum tab show: the categories on the
 * left, the boards of the chosen one on the right (ForumService.getAllForums, kept in
 * MyApplication's parent forums); a board opens its page.
 */
public class ForumAllLists {

    private final Context context;
    private final RecyclerView parents;
    private final RecyclerView children;
    /** The category whose boards show. */
    private int selected;

    public ForumAllLists(Context context, RecyclerView parents, RecyclerView children) {
        this.context = context;
        this.parents = parents;
        this.children = children;
        // Both lists scroll vertically; their adapters arrive later, in showCategories.
        parents.setLayoutManager(new LinearLayoutManager(context));
        children.setLayoutManager(new LinearLayoutManager(context));
    }

    /** Asks for all boards and shows them; loadingView shows the wait and a failure. */
    public void load(LoadingView loadingView) {
        // The view stays in its loading state until onSuc dismisses it. The two failure paths
        // switch it to the failure view, passing the server's ret or the call's code.
        loadingView.showLoading(true);
        ApiClient.getInstance().create(ForumService.class).getAllForums().enqueue(new ApiCallback<BaseEntity<List<ForumsEntity>>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<List<ForumsEntity>> result) {
                loadingView.dismissLoadingView();
                // Stored first, since showCategories reads the categories back from MyApplication
                // rather than from the result.
                MyApplication.addAllForumData(result.getData());
                showCategories();
            }

            @Override
            public void onOtherRet(BaseEntity<List<ForumsEntity>> result, int ret) {
                loadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<ForumsEntity>>> call, Throwable t, int code) {
                loadingView.showFailed(code);
            }
        });
    }

    private void showCategories() {
        List<ForumsEntity> categories = MyApplication.getParentForumsList();
        List<String> names = new ArrayList<>();
        for (ForumsEntity category : categories) {
            names.add(category.getTitle());
        }
        // A new adapter is made on each call, so the old one and its listeners are dropped.
        parents.setAdapter(new NamesAdapter(names, position -> {
            selected = position;
            showCategories();
        }));
        List<String> boards = new ArrayList<>();
        // A selected index past the end, or a category without subforums, shows an empty right
        // list instead of throwing: selected 3 with three categories gives no boards.
        List<ForumsEntity.SubforumEntity> subforums = selected < categories.size() && categories.get(selected).getSubforum() != null
                ? categories.get(selected).getSubforum() : new ArrayList<>();
        for (ForumsEntity.SubforumEntity board : subforums) {
            boards.add(board.getName());
        }
        // a board opens its page
        children.setAdapter(new NamesAdapter(boards, position -> AppNavigator.openByTarget(context, 4,
                subforums.get(position).getFid(), subforums.get(position).getName(), null, 0, null)));
    }

    /**
     * Hands a tapped row's position back to the code that built the adapter.
     */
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
            // Only the category list highlights a row, and only the one at selected; the board
            // list's adapter never matches parents.getAdapter().
            boolean chosen = this == parents.getAdapter() && position == selected;
            row.setTextColor(chosen ? Color.rgb(0xff, 0x66, 0x00) : Color.rgb(0x33, 0x33, 0x33));
            // The position is read from the holder at tap time, not captured at bind.
            row.setOnClickListener(onPick == null ? null : v -> onPick.onPick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
