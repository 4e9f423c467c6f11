/*
 * Builds the module list under a paid-content video on top of BaseQfDelegateAdapter. For each
 * ModuleItemEntity, onModuleCreated turns type 999999 into the nested TitleAdapter and type 123
 * into a VideoCommentAdapter tied to the video id, and ignores other types. addReply and
 * scrollToComment both walk the adapter list from getAdapters. addReply inserts a new comment
 * right after the last all-comments title. scrollToComment sums row counts up to the first title
 * or comment to find where the comment area starts.
 */
package com.pelmevex.app130937.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app130937.wedgit.video.VideoCommentAdapter;

import java.util.List;

/**
 * The list under a paid-content video: the video's other head modules, then its hot comments and
 * all comments, each section after a title module (type 999999) that the screen adds.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    public static final int TYPE_TITLE = 999999;
    public static final int TYPE_COMMENT = 123;
    /** The title of the all-comments section, under which a new comment goes first. */
    public static final String ALL_COMMENTS_TITLE = "全部评论";

    /**
     * Kept here as well as passed to the base class, because scrollToComment scrolls it directly.
     */
    private final VirtualLayoutManager layoutManager;
    /**
     * Must be a numeric string: each VideoCommentAdapter gets it through Integer.valueOf, which
     * throws NumberFormatException on anything else, null included.
     */
    private final String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool,
            VirtualLayoutManager layoutManager, String videoId) {
        super(context, recycledViewPool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = videoId;
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case TYPE_TITLE:
                // The screen hands the title entity itself; a server module would be JSON.
                InfoFlowTitleModelEntity title = item.getData() instanceof InfoFlowTitleModelEntity
                        ? (InfoFlowTitleModelEntity) item.getData()
                        : (InfoFlowTitleModelEntity) parseEntity(item.getData(), InfoFlowTitleModelEntity.class);
                // When the title comes back null, no module is added for this entry.
                if (title != null) {
                    adapters.add(new TitleAdapter(getContext(), title));
                }
                break;
            case TYPE_COMMENT:
                PaiReplyEntity reply = (PaiReplyEntity) parseEntity(item.getData(), PaiReplyEntity.class);
                if (reply != null) {
                    QfModuleAdapter comment = new VideoCommentAdapter(getContext(), reply, Integer.valueOf(videoId));
                    comment.setLine(item.getLine());
                    adapters.add(comment);
                }
                break;
            default:
                break;
        }
    }

    public void addData(List<ModuleItemEntity> models) {
        appendItems(models);
    }

    public void cleanDataWithNotify() {
        clearAndRefresh();
    }

    public <E extends QfModuleAdapter> List<E> findAdaptersByType(Class<E> type) {
        return getModules(type);
    }

    /** Shows the user's new comment first under the all-comments title, which it adds when missing. */
    public void addReply(PaiReplyCallBackEntity.ReplyEntity reply) {
        // Without reply data there is nothing to show, so the list is left unchanged and no update
        // runs.
        if (reply == null || reply.getData() == null) {
            return;
        }
        int titleIndex = -1;
        // The loop does not stop at a match, so with several all-comments titles the last one
        // wins.
        for (int i = 0; i < getAdapters().size(); i++) {
            QfModuleAdapter module = getAdapters().get(i);
            // Matching by title text means a TitleAdapter with another heading, such as the
            // hot-comments one, is never used as the insertion point.
            if (module instanceof TitleAdapter && ALL_COMMENTS_TITLE.equals(((TitleAdapter) module).getEntity().title)) {
                titleIndex = i;
            }
        }
        // With no such title yet, one is appended at the end and the comment goes right after it;
        // with five modules, the title lands at index 5 and the comment at 6.
        if (titleIndex < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = ALL_COMMENTS_TITLE;
            getAdapters().add(new TitleAdapter(getContext(), title));
            titleIndex = getAdapters().size() - 1;
        }
        // Inserting at titleIndex + 1 puts the newest comment above older ones under that title.
        getAdapters().add(titleIndex + 1, new VideoCommentAdapter(getContext(), reply.getData(), Integer.valueOf(videoId)));
        // Runs once after the direct edits to getAdapters, covering both the added title and the
        // comment.
        update();
    }

    /** Scrolls the first comment section (or, with none, the footer) to the top of the list. */
    public void scrollToComment() {
        // Positions run across all modules, so each earlier module adds its row count; modules of
        // 1, 3 and 2 rows before the first title give position 6.
        int position = 0;
        for (QfModuleAdapter module : getAdapters()) {
            if (module instanceof TitleAdapter || module instanceof VideoCommentAdapter) {
                break;
            }
            position += module.getItemCount();
        }
        // Offset 0 puts that row at the top edge; with no title or comment, the position equals
        // the total row count.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /** A section title row. */
    public static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, BaseView> {

        public static final int VIEW_TYPE = 1201;

        private final Context context;
        private final InfoFlowTitleModelEntity entity;
        private final LayoutHelper layoutHelper = new LinearLayoutHelper();

        public TitleAdapter(Context context, InfoFlowTitleModelEntity entity) {
            this.context = context;
            this.entity = entity;
        }

        @Override
        public InfoFlowTitleModelEntity getEntity() {
            return entity;
        }

        @Override
        public LayoutHelper getLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE;
        }

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_video_detail_title, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
            // Only the title text is bound; the entity is fixed at construction, so every bind of
            // this adapter shows the same title.
            holder.setText(R.id.tv_title, entity.title);
        }
    }
}
