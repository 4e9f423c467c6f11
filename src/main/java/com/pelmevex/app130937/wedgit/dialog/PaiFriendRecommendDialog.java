/*
 * Shows a bottom sheet with a user's avatar, name and VIP badge above a list of greeting choices.
 * The constructor inflates the layout, anchors the window to the bottom at full width with a slide
 * animation style, and wires the list adapter in initView. showRecommend then fills the header,
 * hands the list and a click callback to the adapter, and shows the dialog. When the adapter calls
 * back with a position, a PaiGreetEvent carrying the type, that position and the userId given at
 * construction is posted on the app bus, and the sheet closes.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.RecyclerViewUtil;
import com.pelmevex.app130937.entity.pai.PaiHiEntity;
import com.pelmevex.app130937.wedgit.adapter.PaiGreetAdpater;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

/**
 * 打招呼推荐弹框
 */
public class PaiFriendRecommendDialog extends Dialog {

    public Context context;
    public View contentView;
    public ImageView avatarView;
    public TextView nameView;
    public ImageView vipView;
    public RecyclerView recyclerView;
    public RelativeLayout rootView;
    public PaiGreetAdpater adapter;
    /**
     * Empty list handed to the adapter when it is created, before showRecommend supplies data.
     */
    public List<PaiHiEntity.PaiHiData> recommendList;
    /**
     * Forwarded unchanged in every greet event this dialog posts.
     */
    public String userId;

    public PaiFriendRecommendDialog(Context context, String userId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.userId = userId;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pai_friend_recommend, null);
        this.setContentView(contentView);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.qf_anim_bottom);
        // Full screen width, with height wrapping the content.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recommendList = new ArrayList<>();
        initView();
    }

    public final void initView() {
        avatarView = contentView.findViewById(R.id.iv_avatar_greet);
        nameView = contentView.findViewById(R.id.tv_name_greet);
        vipView = contentView.findViewById(R.id.iv_vip_greet);
        adapter = new PaiGreetAdpater(context, recommendList);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        rootView = contentView.findViewById(R.id.root_view);
        // A click on the root layout dismisses the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fills the header, binds the list and shows the dialog. The type and the clicked position are
     * only forwarded in the event and are not interpreted here.
     */
    public void showRecommend(int type, List<PaiHiEntity.PaiHiData> list, String avatar, String name, boolean vip) {
        // Any exception while filling the header is caught, so the list binding and show() below
        // still run.
        try {
            nameView.setText(name);
            if (vip) {
                vipView.setVisibility(View.VISIBLE);

            } else {
                vipView.setVisibility(View.GONE);
            }
            // The default avatar serves both as the placeholder while loading and as the fallback
            // on error. The drawable variants are set to null.
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.errorResId = R.mipmap.icon_default_avatar;
            options.errorDrawable = null;
            options.placeholderResId = R.mipmap.icon_default_avatar;
            options.placeholderDrawable = null;
            // Concatenating with an empty string turns a null avatar into the text "null" rather
            // than passing null to the loader.
            ImageLoader.INSTANCE.loadImage(avatarView, "" + avatar, options.build());
        } catch (Exception e) {

        }
        // The callback captures this call's type, so each showRecommend installs a listener tied
        // to its own type.
        adapter.setData(new PaiGreetAdpater.OnGreetClickListener() {
            @Override
            public void onGreetClick(int position) {
                MyApplication.getBus().post(new PaiGreetEvent(type, position, userId));
                dismiss();
            }
        }, list);
        show();
    }

}
