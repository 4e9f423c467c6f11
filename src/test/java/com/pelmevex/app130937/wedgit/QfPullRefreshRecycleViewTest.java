/*
 * Exercises QfPullRefreshRecycleView's handling of a first page directly, with no server. Each
 * test builds the view with a Pai_Hot_DelegateAdapter and a LoadingView, then calls onLoadSuccess
 * with a hand-made BaseEntity whose feed is either empty or holds one item. The LoadingView's
 * visibility and its visible text show which state the list chose. The second test also passes
 * through a failed load and a retry first.
 */
package com.pelmevex.app130937.wedgit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app130937.fragment.pai.adapter.Pai_Hot_DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic tab's list: an empty first page shows the tab's empty text on its loading view, a first page with rows takes it away. */
@RunWith(RobolectricTestRunner.class)
public class QfPullRefreshRecycleViewTest {

    @Test
    public void emptyFirstPageShowsTheGivenEmptyText() {
        Context context = RuntimeEnvironment.getApplication();
        QfPullRefreshRecycleView list = new QfPullRefreshRecycleView(context);
        LoadingView loadingView = new LoadingView(context);
        // setAdapter returns the view so settings chain; the adapter shares the list's recycled
        // view pool and layout manager. Load more is turned off.
        list.setAdapter(new Pai_Hot_DelegateAdapter(context, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()))
                .setLoadingView(loadingView).setEmptyText("no pai yet").setLoadMoreEnabled(false);

        ModuleDataEntity.DataEntity data = new ModuleDataEntity.DataEntity();
        data.setFeed(new ArrayList<>());
        BaseEntity<ModuleDataEntity.DataEntity> page = new BaseEntity<>();
        page.setData(data);
        // An empty feed on the first page should keep the loading view shown with the given empty
        // text.
        list.onLoadSuccess(page);

        assertEquals(View.VISIBLE, loadingView.getVisibility());
        assertEquals("no pai yet", findText(loadingView));
    }

    @Test
    public void aRetriedFirstPageWithRowsTakesTheFailureAway() {
        Context context = RuntimeEnvironment.getApplication();
        QfPullRefreshRecycleView list = new QfPullRefreshRecycleView(context);
        LoadingView loadingView = new LoadingView(context);
        list.setAdapter(new Pai_Hot_DelegateAdapter(context, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()))
                .setLoadingView(loadingView);
        // A 500 puts the list in its failure state, and clicking the loading view acts as the
        // user's retry before the page arrives.
        list.loadFailed(500);
        loadingView.performClick();

        ModuleDataEntity.DataEntity data = new ModuleDataEntity.DataEntity();
        // A mutable copy, since List.of returns an unmodifiable list.
        data.setFeed(new ArrayList<>(List.of(new ModuleItemEntity())));
        BaseEntity<ModuleDataEntity.DataEntity> page = new BaseEntity<>();
        page.setData(data);
        list.onLoadSuccess(page);

        // One row on the first page hides the loading view entirely.
        assertEquals(View.GONE, loadingView.getVisibility());
    }

    /**
     * Depth-first search for the first visible TextView, returning its text or null if there is
     * none. Only a TextView's own visibility is checked, so a visible TextView inside a hidden
     * group still counts.
     */
    private static String findText(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
