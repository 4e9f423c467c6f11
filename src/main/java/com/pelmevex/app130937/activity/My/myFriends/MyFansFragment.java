/*
 * Loads the signed-in user's followers and shows them as one flat list of nicknames, each row
 * opening that user's page through AppNavigator. The server groups followers under index letters,
 * and loadFans joins every group's entries, in server order, into fans, which the inline adapter
 * reads directly. init builds the adapter, connects pull-to-refresh to loadFans and starts the
 * first load behind the loading view. Each successful reply replaces the list and then picks the
 * empty or dismissed state, a failure shows the failed state, and the refresh spinner is stopped
 * in onAfter.
 */
package com.pelmevex.app130937.activity.My.myFriends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;
import com.pelmevex.app130937.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatGroupApi;
import butterknife.BindView;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/** The signed-in user's fans (the server's followers list, by index letter); a fan opens their home page. Pull to load again. */
public class MyFansFragment extends BaseFragment {
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter's only data source. The same list instance is cleared and refilled on each
     * successful load, so notifyDataSetChanged is enough to redraw it.
     */
    public final List<ContactsDetailEntity> fans = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row has one view type: onCreateViewHolder inflates item_user_setting, and
        // onBindViewHolder looks up tv_title again for each bind.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_setting, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ContactsDetailEntity fan = fans.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(fan.getNickname());
                // The listener captures this row's fan, so a tap opens the person who was bound
                // here, even after the list has been refilled.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the fan's user_id and nickname change from row to row; the other
                        // arguments are the same for every fan.
                        AppNavigator.openByType(mContext, 4, 0, fan.getUser_id(), fan.getNickname(), "");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return fans.size();
            }
        };
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFans();
            }
        });
        // Only the first load shows the full loading view; a pull-to-refresh keeps the current
        // rows visible under the spinner.
        mLoadingView.showLoading(false);
        loadFans();
    }

    public void loadFans() {
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers()
                .enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                        // Clearing before the null check means a reply without data ends with an
                        // empty list and the empty message, not stale rows.
                        fans.clear();
                        if (entity.getData() != null) {
                            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity letter : entity.getData().getList()) {
                                // A letter group with a null list is skipped. For example, groups
                                // holding 3, null and 2 fans give 5 rows.
                                if (letter.getList() != null) {
                                    fans.addAll(letter.getList());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The state is decided after the adapter is notified. Zero fans across all
                        // groups shows the my_fans_empty text instead of the list.
                        if (fans.isEmpty()) {
                            mLoadingView.showEmpty(getString(R.string.my_fans_empty));
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int ret) {
                        // A server-side refusal leaves fans as it was and shows the failed view
                        // with the returned ret code.
                        mLoadingView.showFailed(false, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int httpCode) {
                        // On a transport failure the HTTP code is passed to the failed view, and
                        // the earlier rows stay in the list.
                        mLoadingView.showFailed(false, httpCode);
                    }

                    @Override
                    public void onAfter() {
                        // The spinner is stopped here, once, instead of in each branch above.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
