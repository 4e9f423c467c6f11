package com.pelmevex.app130937.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app130937.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.List;

/**
 * The header list of a user's home page: the user card for the page's top module, then its head
 * modules as the module list builds them. The page hands in later changes (name, remark, follow
 * state, one module's new data) and the card is bound again.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {

    /** The collapsing layout the header sits in. */
    public ScrollableLayout scrollableLayout;
    /** True for the anonymous user's page. */
    public boolean anonymous;
    private CompanyActivityEntity.DataEntity data;
    private String nickname;
    private String remarkName;
    private String avatar;
    private Integer gender;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager,
            ScrollableLayout scrollableLayout, boolean anonymous) {
        super(context, recycledViewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
        adapters.clear();
        if (data != null) {
            if (data.getTop() != null) {
                for (ModuleItemEntity item : data.getTop()) {
                    PersonHeadItemEntity head = parseEntity(item.getData(), PersonHeadItemEntity.class);
                    if (head != null) {
                        UserHeadCardAdapter card = new UserHeadCardAdapter(context, head);
                        card.setLine(item.getLine());
                        adapters.add(card);
                    }
                }
            }
            if (data.getHead() != null) {
                for (ModuleItemEntity item : data.getHead()) {
                    addModule(item);
                }
            }
        }
        refreshHeader();
    }

    @Override
    public void onModuleCreated(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** Binds the card again with the page's name, remark, avatar and gender. */
    public void refreshHeader() {
        for (QfModuleAdapter adapter : adapters) {
            if (adapter instanceof UserHeadCardAdapter) {
                ((UserHeadCardAdapter) adapter).nickname = nickname;
                ((UserHeadCardAdapter) adapter).remarkName = remarkName;
                ((UserHeadCardAdapter) adapter).avatar = avatar;
                ((UserHeadCardAdapter) adapter).gender = gender;
            }
        }
        update();
    }

    /** The page's extension data changed: the card shows its user. */
    public void refreshList(CompanyActivityEntity.ExtItemEntity ext) {
        if (data != null && ext != null) {
            data.setExt(ext);
            for (QfModuleAdapter adapter : adapters) {
                if (adapter instanceof UserHeadCardAdapter && ext.getUser() != null) {
                    ((UserHeadCardAdapter) adapter).getEntity().setUser(ext.getUser());
                }
            }
        }
        refreshHeader();
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        refreshHeader();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        refreshHeader();
    }

    public void setGender(int gender) {
        this.gender = gender;
        refreshHeader();
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        refreshHeader();
    }

    public void updateFollowStatus(int isFollow) {
        for (QfModuleAdapter adapter : adapters) {
            if (adapter instanceof UserHeadCardAdapter && ((UserHeadCardAdapter) adapter).getEntity().getUser() != null) {
                ((UserHeadCardAdapter) adapter).getEntity().getUser().setIs_followed(isFollow);
            }
        }
        refreshHeader();
    }

    /** The module of this type (top or head) now holds value, its data as JSON; the header is rebuilt. */
    public void updateItem(int type, String value) {
        if (data == null) {
            return;
        }
        replaceData(data.getTop(), type, value);
        replaceData(data.getHead(), type, value);
        setData(data);
    }

    private static void replaceData(List<ModuleItemEntity> items, int type, String value) {
        if (items != null) {
            for (ModuleItemEntity item : items) {
                if (item.getType() == type) {
                    item.setData(JSON.parse(value));
                }
            }
        }
    }
}
