/*
 * Handles a tap on one hot-video tile by jumping to a target and then reporting the click. The
 * last tile in the list jumps to the whole module's direct, and any other tile jumps to its own
 * item's direct. The report sends 219, 0, the module's parentPosition and the item's sid.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowHotVideoEntity;

import lib.base.core.util.JumpUtil;
import lib.base.core.util.StatisticsUtil;
import listener.NoDoubleClickListener;

public class HotVideoItemClickListener extends NoDoubleClickListener  {

        public final HotVideoItemAdapter itemAdapter;
        public final InfoFlowHotVideoEntity.ItemsBean item;



        public HotVideoItemClickListener(HotVideoItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean item) {
                this.itemAdapter = itemAdapter;
                this.item = item;
        }

        @Override
        public void onNoDoubleClick(View v) {
                // This is the same last-item test convert uses, so the jump target always matches
                // what the tile shows.
                if (itemAdapter.getItemList().indexOf(item) == itemAdapter.getItemList().size() - 1) {
                        JumpUtil.jump(itemAdapter.getItemContext(), itemAdapter.hotVideoAdapter.entity.direct,0);
                } else {
                        JumpUtil.jump(itemAdapter.getItemContext(), item.direct,0);
                }
                // 219 equals the view type InfoFlowHotVideoAdapter returns, so the report is
                // tagged with this module's type.
                StatisticsUtil.reportModuleClick(Integer.valueOf(219),Integer.valueOf(0),Integer.valueOf(itemAdapter.parentPosition),Integer.valueOf(item.sid));
        }
}
