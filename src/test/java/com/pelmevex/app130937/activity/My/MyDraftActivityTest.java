/*
 * Tests the drafts screen's two pages. The uploading page is fed from the UploadManager
 * singleton's task list, and the failed-draft page from DraftDbHelper. Data is put in before the
 * activity is built, and each test waits for its fragment's list to fill. Because the task list
 * lives on a singleton, stop clears it after each test.
 */
package com.pelmevex.app130937.activity.My;

import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.entity.pai.PaiPublishTask;
import com.pelmevex.app130937.newforum.activity.NewForumPublishActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import draft.DraftDbHelper;
import upload.UploadManager;

/** The drafts screen: the upload queue's tasks (open one, cancel one) and the drafts whose publishing failed. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
        site.register("amy");
    }

    @After
    public void stop() {
        // The singleton outlives the test. Clearing it keeps a leftover task off the next test's
        // screen.
        UploadManager.getInstance().taskList.clear();
        site.stop();
    }

    /**
     * Lays the list out before asking for a holder, since a list that has not been laid out holds
     * none.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void uploadingTaskOpensAndIsCancelled() throws Exception {
        // Builds a task whose page data holds one photo file entity.
        PaiPublishTask task = new PaiPublishTask();
        task.uploadData = new PaiPublishPageData();
        task.uploadData.fileEntityList = new ArrayList<>();
        FileEntity photo = new FileEntity();
        photo.setPath("/sdcard/a.jpg");
        task.uploadData.fileEntityList.add(photo);
        UploadManager.getInstance().taskList.add(task);

        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        // Waits for the uploading fragment to pick up the one queued task.
        waitUntil(() -> drafts.uploadingFragment.uploadTasks.size() == 1);
        RecyclerView list = drafts.uploadingFragment.getView().findViewById(R.id.pull_recyclerView);
        View row = row(list, 0);
        // Tapping the row starts the detail screen; only the Intent is checked.
        row.performClick();
        Intent detail = shadowOf(drafts).getNextStartedActivity();
        assertEquals(UploadFileDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The row's cancel control opens a two-button dialog.
        row.findViewById(R.id.cancel).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        ((Custom2btnDialog) asked).cancelButton.performClick();
        waitUntil(() -> drafts.uploadingFragment.uploadTasks.isEmpty());
        assertFalse(UploadManager.getInstance().taskList.contains(task));
        assertFalse(asked.isShowing());
    }

    @Test
    public void failedDraftIsListedAndOpensThePublishPage() throws Exception {
        // Saves one draft straight into the database with the title and content checked below.
        DraftDbHelper.saveDraft(-1L, 7, "1", "周末去哪", "去公园", 0, "3", "生活", 0, "", "{}", 3);
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        // Moves to the second page so the failed-draft fragment loads its list.
        drafts.viewPager.setCurrentItem(1);
        waitUntil(() -> drafts.failDraftFragment.draftList.size() == 1);
        RecyclerView list = drafts.failDraftFragment.getView().findViewById(R.id.pull_recyclerView);
        View row = row(list, 0);
        assertEquals("周末去哪", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        // The draft row opens the forum publish page.
        Intent publish = shadowOf(drafts).getNextStartedActivity();
        assertEquals(NewForumPublishActivity.class.getName(), publish.getComponent().getClassName());
    }
}
