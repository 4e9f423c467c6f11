package com.pelmevex.app130937.activity.Forum.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app130937.event.forum.ForumEvent;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.util.List;

/**
 * The paragraphs of the forum reply editor: the first is the text alone (with its hint); each one
 * added after it is a photo grid (ForumAddPhotoAdapter, its add tile naming the paragraph's
 * index) over its text. A text is kept in its paragraph as it is typed, and an input that gets or
 * loses the focus is posted on the bus as a "type_focus" ForumEvent.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ParagraphHolder> {

    private final Activity activity;
    private final List<AddImgTextEntity> datas;

    public ContentAdapter(Activity activity, List<AddImgTextEntity> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    /** Adds a photo-and-text paragraph at the end. */
    public void addItem(AddImgTextEntity entity) {
        datas.add(entity);
        notifyItemInserted(datas.size() - 1);
    }

    @NonNull
    @Override
    public ParagraphHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParagraphHolder(LayoutInflater.from(activity).inflate(R.layout.item_post_public_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParagraphHolder holder, int position) {
        final AddImgTextEntity entity = datas.get(position);
        holder.paragraph = entity;
        holder.content.setText(entity.getInputContent());
        if (!TextUtils.isEmpty(entity.getHintName())) {
            holder.content.setHint(entity.getHintName());
        } else {
            holder.content.setHint(holder.defaultHint);
        }
        if (position == 0) {
            holder.photos.setVisibility(View.GONE);
            return;
        }
        holder.photos.setVisibility(View.VISIBLE);
        // a grid (and its explosion field over the screen) is made again only for a new list of pictures
        if (holder.photoAdapter == null || holder.photoList != entity.getImagePath() || holder.photoPosition != position) {
            holder.photoAdapter = new ForumAddPhotoAdapter(activity, entity.getImagePath(), position);
            holder.photoList = entity.getImagePath();
            holder.photoPosition = position;
        }
        ForumAddPhotoAdapter photoAdapter = holder.photoAdapter;
        int pictures = 0;
        for (ForumQiNiuKeyEntity image : entity.getImagePath()) {
            if (!"add".equals(image.getUrl())) {
                pictures++;
            }
        }
        if (pictures < BaseSettingUtils.getInstance().getBbsUploadNum()) {
            photoAdapter.ensureAddItem();
        }
        if (holder.photos.getAdapter() != photoAdapter) {
            holder.photos.setAdapter(photoAdapter);
        } else {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ParagraphHolder extends RecyclerView.ViewHolder {
        final RecyclerView photos;
        final EditText content;
        final CharSequence defaultHint;
        AddImgTextEntity paragraph;
        ForumAddPhotoAdapter photoAdapter;
        List<ForumQiNiuKeyEntity> photoList;
        int photoPosition;

        ParagraphHolder(View itemView) {
            super(itemView);
            photos = itemView.findViewById(R.id.rv_photos);
            photos.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            content = itemView.findViewById(R.id.et_content);
            defaultHint = content.getHint();
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (paragraph != null) {
                        paragraph.setInputContent(s.toString());
                    }
                }
            });
            content.setOnFocusChangeListener((v, hasFocus) -> MyApplication.getBus().post(new ForumEvent(v, hasFocus)));
        }
    }
}
