/*
 * Drives a RecyclerView of met-user records, with one footer row after the records that shows the
 * paging state. setData replaces the rows and records listType, while addData appends rows.
 * getItemCount adds one, so the last position is always the footer. onBindViewHolder fills each
 * row's profile views and wires the action button and row tap; the target is chat, a pay screen, a
 * greeting dialog or a profile screen, chosen by source, listType, login state and a base setting.
 * The footer's retry text sends message 1106 to the Handler given at construction. deleteRecord
 * asks the server to delete a record and drops the row by index only after it succeeds.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.Chat.ProgressRequestUtil;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app130937.activity.My.PersonHomeActivity;
import com.pelmevex.app130937.entity.MeetRecordListUserEntity;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;
import com.pelmevex.app130937.util.AppIntentHelper;
import com.pelmevex.app130937.util.DatingHiUtil;
import com.pelmevex.app130937.wedgit.dialog.ActionConfirmDialog;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ShapeUtil;

import app.api.MeetApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import account.UserSession;

import dialog.ProgressDialogFactory;

import callback.ApiCallback;

import com.pelmevex.app130937.event.RefreshEvent;

import image.ImageOptions;
import image.ImageLoader;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    public static final String TAG = "MyMeetFragmentAdapter";
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    /**
     * Footer state read by updateFooter: 1103 shows the spinner, 1104 the load-more text, 1105 the
     * no-more text and 1106 the retry text; it starts as the spinner.
     */
    public int footerState = 1103;
    public Context context;
    public LayoutInflater inflater;
    public List<MeetRecordListUserEntity> dataList;
    /**
     * Fifteen dp converted to pixels once, then passed as the size argument to setRoundBackground
     * for every age badge.
     */
    public int spacing;
    public Handler handler;
    /**
     * Set once by the constructor. 2 makes the action button send a message, any other value makes
     * it greet, and 1 also posts a refresh event after a delete.
     */
    public int source;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    /**
     * Stored by setData even when its list is null; 1 shows online state and last login and lets
     * "send message" open chat directly.
     */
    public int listType;

    public MyMeetFragmentAdapter(Context context, Handler handler, int source) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.source = source;
        dataList = new ArrayList<>();
        spacing = DensityUtil.dp2px(context, 15);
    }

    /**
     * Each known state makes exactly one of the four footer views visible. An unknown state leaves
     * the views as they were, and the retry listener is attached only while in state 1106.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        final MeetFooterHolder viewHoder = (MeetFooterHolder) holder;
        switch (this.footerState) {
            case 1103:
                viewHoder.progressBar.setVisibility(View.VISIBLE);
                viewHoder.loadMoreText.setVisibility(View.GONE);
                viewHoder.noMoreText.setVisibility(View.GONE);
                viewHoder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                viewHoder.progressBar.setVisibility(View.GONE);
                viewHoder.loadMoreText.setVisibility(View.VISIBLE);
                viewHoder.noMoreText.setVisibility(View.GONE);
                viewHoder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                viewHoder.loadMoreText.setVisibility(View.GONE);
                viewHoder.progressBar.setVisibility(View.GONE);
                viewHoder.noMoreText.setVisibility(View.VISIBLE);
                viewHoder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                viewHoder.loadMoreText.setVisibility(View.GONE);
                viewHoder.progressBar.setVisibility(View.GONE);
                viewHoder.noMoreText.setVisibility(View.GONE);
                viewHoder.againText.setVisibility(View.VISIBLE);
                viewHoder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * A null list is ignored. Otherwise rows are appended and the whole list, footer included, is
     * rebound.
     */
    public void addData(List<MeetRecordListUserEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields one row: the footer at
        // position 0.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        final int footerPosition = getItemCount();
        // The footer is the last position. With 3 records the count is 4, so position 3 returns
        // TYPE_FOOTER and positions 0–2 return TYPE_ITEM.
        if (position + 1 == footerPosition) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * id goes to the server, while position is the dataList index removed on success. The index is
     * read when the response arrives, so it must still point at the same record then.
     */
    public final void deleteRecord(final int id, final int position) {
        // The progress dialog is created on first use and reused by later deletes; each outcome
        // below dismisses it only if it is still showing.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
        }
        progressDialog.setMessage("正在加载中");
        MeetApi service = ProgressRequestUtil.requestWithDialog(progressDialog, MeetApi.class);
        service.deleteMeet(id).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int status) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dataList.remove(position);
                    notifyDataSetChanged();

                    // Only screens built with source 1 post RefreshEvent(2) on the application
                    // bus, for other subscribers to refresh.
                    if (source == 1) {
                        MyApplication.getBus().post(new RefreshEvent(2));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int err) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MeetItemHolder) {
            final MeetItemHolder viewHolder = (MeetItemHolder) holder;
            // Item positions map straight to dataList indices because the footer is always after
            // the last record.
            final MeetRecordListUserEntity entity = dataList.get(position);
            // The default avatar serves as both placeholder and error image, with the drawable
            // variants left null.
            ImageOptions.Builder optionsBuilder = ImageOptions.newBuilder();
            optionsBuilder.placeholderRes = R.mipmap.icon_default_avatar;
            optionsBuilder.placeholderDrawable = null;
            optionsBuilder.errorRes = R.mipmap.icon_default_avatar;
            optionsBuilder.errorDrawable = null;
            ImageLoader.INSTANCE.load(
                    viewHolder.avatarView,
                    entity.getData().getAvatar(),
                    optionsBuilder.build()
            );

            // Every branch sets visibility explicitly because holders are recycled; a row bound
            // with listType 1 would otherwise leave its online icon on a later row.
            if (listType == 1) {
                if (entity.getData().is_online() == 1) {
                    viewHolder.onlineIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.onlineIcon.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(entity.getData().getLast_login())) {
                    viewHolder.lastLoginText.setVisibility(View.GONE);
                } else {
                    viewHolder.lastLoginText.setVisibility(View.VISIBLE);
                    // The last-login text has the localized online string appended.
                    viewHolder.lastLoginText.setText(entity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                viewHolder.onlineIcon.setVisibility(View.GONE);
                viewHolder.lastLoginText.setVisibility(View.GONE);
            }

            viewHolder.nameText.setText(entity.getData().getUsername());

            // Only is_vip 1 shows the icon; any other value hides it, clearing state from a
            // recycled holder.
            if (entity.getData().is_vip() == 1) {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }

            // Gender 1 gets a blue badge and the boy icon; every other value, including unset,
            // gets the pink badge and the girl icon.
            if (entity.getData().getGender() == 1) {
                ShapeUtil.setRoundBackground(viewHolder.ageLayout, Color.parseColor("#3BC9FF"), spacing);
                viewHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                ShapeUtil.setRoundBackground(viewHolder.ageLayout, Color.parseColor("#FF6596"), spacing);
                viewHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            viewHolder.ageText.setText(entity.getData().getAge());

            if (TextUtils.isEmpty(entity.getData().getHeight())) {
                viewHolder.heightText.setVisibility(View.GONE);
            } else {
                viewHolder.heightText.setVisibility(View.VISIBLE);
                viewHolder.heightText.setText(entity.getData().getHeight());
            }

            if (TextUtils.isEmpty(entity.getData().getEducation())) {
                viewHolder.educationText.setVisibility(View.GONE);
            } else {
                viewHolder.educationText.setVisibility(View.VISIBLE);
                viewHolder.educationText.setText(entity.getData().getEducation());
            }

            // The label matches the click branch below: source 2 leads to messaging, anything else
            // to greeting.
            if (source == 2) {
                viewHolder.actionText.setText("发消息");
            } else {
                viewHolder.actionText.setText("打招呼");
            }

            // Not logged in opens the login screen. When logged in with source 2, listType 1 opens
            // chat and any other listType shows a confirm dialog leading to
            // PayMakeFriendsActivity. Any other source loads greeting data through showHiDialog.
            viewHolder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.getInstance().isLogin()) {
                        AppIntentHelper.openLoginActivity();
                    } else {
                        if (source == 2) {
                            if (listType == 1) {
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                // The user id is passed as a String built by concatenation, the
                                // same form used for the profile extras below.
                                intent.putExtra("uid", "" + entity.getData().getUser_id());
                                intent.putExtra("nickname", entity.getData().getUsername());
                                intent.putExtra("headimagename", entity.getData().getAvatar());
                                context.startActivity(intent);
                            } else {
                                // The callback ignores the Integer it receives, opens the pay
                                // screen and returns null as its Unit result.
                                new ActionConfirmDialog(context, 1, "", new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer integer) {
                                        context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                        return null;
                                    }
                                }).show();
                            }
                        } else {
                            showHiDialog(entity);
                        }
                    }
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A setting value of 1 opens DatingHomeActivity under the extra key "user_id";
                    // anything else opens PersonHomeActivity under "uid". The two screens read
                    // different keys.
                    if (BaseSettingUtils.getInstance().getOpenDatingHome() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + entity.getData().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof MeetFooterHolder) {
            // Footer rows take their look only from footerState, not from the position.
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        // An unknown view type logs an error and returns a null holder; getItemViewType only
        // produces the two known types.
        switch (type) {
            case TYPE_ITEM:
                viewHolder = new MeetItemHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            case TYPE_FOOTER:
                viewHolder = new MeetFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                viewHolder = null;
                LogUtil.e(MyMeetFragmentAdapter.TAG, "onCreateViewHolder,no such type");
                break;
        }
        return viewHolder;
    }

    /**
     * The user id must be a decimal integer string, because Integer.parseInt throws on anything
     * else, both here and in the callback.
     */
    public final void showHiDialog(final MeetRecordListUserEntity entity) {
        DatingHiUtil.INSTANCE.loadHiData(Integer.parseInt(entity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer code) {
                // Only result code 0 is acted on; any other code does nothing. A non-empty list
                // opens the recommendation dialog, while a null or empty list shows the response
                // text as a toast, where + "" turns a null text into "null".
                if (code == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        PaiFriendRecommendDialog paiFriendRecommendDialog = new PaiFriendRecommendDialog(context, "MyMeetActivity");
                        paiFriendRecommendDialog.showRecommend(Integer.parseInt(entity.getData().getUser_id()), listBaseEntity.getData(), entity.getData().getAvatar(), entity.getData().getUsername(), entity.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, listBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    /**
     * A non-null list replaces all rows. A null list keeps the current rows, but listType is still
     * updated for the next bind.
     */
    public void setData(List<MeetRecordListUserEntity> data, int listType) {
        this.listType = listType;
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the last position, the footer, is rebound, so the record rows are not redrawn when
        // the paging state changes.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Looks up each row's views once per inflated layout, so binding only sets values.
     */
    public class MeetItemHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView onlineIcon;
        public TextView nameText;
        public ImageView vipIcon;
        public LinearLayout ageLayout;
        public ImageView sexIcon;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;
        public TextView actionText;
        public TextView lastLoginText;

        public MeetItemHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineIcon = itemView.findViewById(R.id.iv_line_item_meet);
            nameText = itemView.findViewById(R.id.tv_name);
            vipIcon = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(R.id.iv_sex_item_meet);
            ageText = itemView.findViewById(R.id.tv_age_item_meet);
            heightText = itemView.findViewById(R.id.tv_height_item_meet);
            educationText = itemView.findViewById(R.id.tv_education_item_meet);
            actionText = itemView.findViewById(R.id.tv_option_item_meet);
            lastLoginText = itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    /**
     * Holds the four footer views that updateFooter switches between.
     */
    public class MeetFooterHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public MeetFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
