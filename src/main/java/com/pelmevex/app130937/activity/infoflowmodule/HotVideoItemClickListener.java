package com.pelmevex.app130937.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowHotVideoEntity;

import f.d.a.u.a1;
import f.d.a.u.f1;
import f.d.a.w.u0.c_2;

public class HotVideoItemClickListener extends c_2  {

        public final HotVideoItemAdapter itemAdapter;
        public final InfoFlowHotVideoEntity.ItemsBean item;



        public HotVideoItemClickListener(HotVideoItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean item) {
                this.itemAdapter = itemAdapter;
                this.item = item;
        }

        @Override
        public void a(View v) {
                // Same last-item test as HotVideoItemAdapter. The last tile opens the module-level
                // entity.direct, and any other tile opens its own item.direct.
                if (itemAdapter.getItemList().indexOf(item) == itemAdapter.getItemList().size() - 1) {
                        f1.a(itemAdapter.getItemContext(), itemAdapter.hotVideoAdapter.entity.direct,0);
                } else {
                        f1.a(itemAdapter.getItemContext(), item.direct,0);
                }
                // 219 matches InfoFlowHotVideoAdapter's view type. The parent position and the
                // item's sid are passed along with it.
                a1.b(Integer.valueOf(219),Integer.valueOf(0),Integer.valueOf(itemAdapter.parentPosition),Integer.valueOf(item.sid));
        }
}
