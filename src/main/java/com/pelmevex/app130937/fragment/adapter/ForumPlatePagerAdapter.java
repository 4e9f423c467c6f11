/*
 * Backs a tabbed pager for one forum plate: each page is a ForumPlateListFragment built from the
 * shared fid, typeId and sortId plus the tab's own id and position. instantiateItem and
 * destroyItem keep a map from position to the page that exists now, so refreshCurrent can reach a
 * live page without asking the fragment manager.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app130937.fragment.forum.ForumPlateListFragment;

import java.util.List;

/** The pages of a forum plate: one thread list per tab of the plate, titled with the tab's name. */
public class ForumPlatePagerAdapter extends FragmentPagerAdapter {
    private final String fid;
    private final int typeId;
    private final int sortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Holds only pages between instantiateItem and destroyItem; a position with no entry has no
     * live page.
     */
    private final SparseArray<ForumPlateListFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fragmentManager, String fid, int typeId,
                                  List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the manager holds no page for this position yet. Tabs is non-null
        // whenever this runs, since getCount returns 0 for a null list.
        return ForumPlateListFragment.newInstance(fid, typeId, tabs.get(position).getTab_id(), sortId, position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may return a fragment the fragment manager already holds instead of
        // calling getItem. The map is filled here so that both cases are recorded.
        ForumPlateListFragment page = (ForumPlateListFragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /** The page at position goes back to its top and loads its first page again. */
    public void refreshCurrent(int position) {
        // A position whose page was destroyed or never built is ignored.
        ForumPlateListFragment page = pages.get(position);
        if (page != null) {
            page.scrollToTopAndRefresh();
        }
    }
}
