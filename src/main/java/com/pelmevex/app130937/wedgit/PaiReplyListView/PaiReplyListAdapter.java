/*
 * Builds the comment list of a post detail page from server modules. onModuleCreated turns each
 * module into a module adapter and appends it to the shared adapter list, and removeReply and
 * addReply later edit that same list and rebuild the layout. Reply modules of type 123 are checked
 * by reply id against the PaiReplyAdapter instances already present, so a reloaded page does not
 * show a comment twice. Types 500 and 502 become ad adapters, and any other type is ignored.
 */
package com.pelmevex.app130937.wedgit.PaiReplyListView;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app130937.activity.Pai.adapter.PaiCommentAdAdapter;
import com.pelmevex.app130937.activity.Pai.adapter.PaiCommentTopAdAdapter;
import com.pelmevex.app130937.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.entity.QfAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app130937.entity.pai.newpai.PaiReplyResultEntity;

import java.util.List;

/**
 * @describe: 动态详细评论列表
 */
public class PaiReplyListAdapter extends BaseQfDelegateAdapter {

    /**
     * Passed into every PaiReplyAdapter this class creates, both here and in addReply.
     */
    public int sourceId; // 资源ID
    public FragmentManager fragmentManager;


    public PaiReplyListAdapter(Context context, int sourceId, FragmentManager fm, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.sourceId = sourceId;
        this.fragmentManager = fm;
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity module) {
        switch (module.getType()) {
            case 123: // 评论列表
                // A null entity leaves isExist false, and the guard below then skips the module,
                // so a reply that fails to parse is dropped without error.
                PaiReplyEntity replyEntity = (PaiReplyEntity) parseEntity(module.getData(), PaiReplyEntity.class);
                List<PaiReplyAdapter> paiReplyAdapters = getModules(PaiReplyAdapter.class);
                boolean isExist = false;

                // Linear scan over the reply adapters already in the list; e.g. if a newly loaded
                // page again contains reply id 42, which is already shown, isExist becomes true
                // and no second adapter is added.
                for (PaiReplyAdapter replyAdapter : paiReplyAdapters) {
                    if (replyEntity != null && replyAdapter.getEntity().getId() == replyEntity.getId()) {
                        isExist = true;
                        break;
                    }
                }

                //如果评论不重复
                if (replyEntity != null && !isExist) {
                    // Raises the pool's cap for view type 1019 to 10 before each reply adapter is
                    // added; addReply makes the same call.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    QfModuleAdapter moduleAdapter = new PaiReplyAdapter(getContext(), fragmentManager, replyEntity, 1, sourceId);
                    // Carries the module's line value over to the adapter.
                    moduleAdapter.setLine(module.getLine());
                    getAdapters().add(moduleAdapter);
                }
                break;
            // 广告评论列表
            case 500:
                // Types 500 and 502 parse into the same entity class but map to different
                // adapters; an entity that fails to parse drops the ad silently.
                QfAdEntity amEntity = (QfAdEntity) parseEntity(module.getData(), QfAdEntity.class);
                if (amEntity != null) {
                    QfModuleAdapter moduleAdapter = new PaiCommentTopAdAdapter(getContext(), amEntity);
                    moduleAdapter.setLine(module.getLine());
                    getAdapters().add(moduleAdapter);
                }
                break;
            case 502:
                QfAdEntity adEntity = (QfAdEntity) parseEntity(module.getData(), QfAdEntity.class);
                if (adEntity != null) {
                    QfModuleAdapter moduleAdapter = new PaiCommentAdAdapter(getContext(), adEntity);
                    moduleAdapter.setLine(module.getLine());
                    getAdapters().add(moduleAdapter);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 移除回复
     *
     * @param reply_id
     */
    public void removeReply(int reply_id) {

        // If several adapters carry the same id, the loop keeps the last match, so only that one
        // is removed.
        PaiReplyAdapter ra = null;
        for (PaiReplyAdapter replyAdapter : getModules(PaiReplyAdapter.class)) {
            if (replyAdapter.getEntity().getId() == reply_id) {
                ra = replyAdapter;
            }
        }
        if (ra != null) {
            // resetAdapters must run on the changed list, followed by notifyDataSetChanged, so the
            // layout matches the list; an id that is not present changes nothing and skips both.
            getAdapters().remove(ra);
            resetAdapters(getAdapters());
            notifyDataSetChanged();
            // Once the last adapter is gone, the footer is switched to state 1108.
            if (getAdapters().size() == 0) {
                setFooterState(1108);
            }
        }
    }

    /**
     * 增加回复
     * @param result
     */
    public void addReply(PaiReplyResultEntity result) {
        // The new reply is inserted at index 0, the top of the list, without the duplicate-id
        // check that onModuleCreated performs.
        PaiReplyEntity reply = result.getData();
        if (reply != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            QfModuleAdapter moduleAdapter = new PaiReplyAdapter(getContext(), fragmentManager, reply, 1, sourceId);
            moduleAdapter.setLine(result.getLine());
            getAdapters().add(0, moduleAdapter);
        }

        // Reset and notify run even when the result holds no reply.
        resetAdapters(getAdapters());
        notifyDataSetChanged();
    }
}
