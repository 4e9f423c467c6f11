/*
 * Inflates every generated ViewBinding class in the compiled output against a Robolectric
 * activity, then checks three dialogs. ConfirmDialog must switch between two buttons and one,
 * RemoveLBSDialog must have its sure button bound by id, and UmengDialog must pass a sure tap to
 * its listener and close. Each test builds its own activity through activity().
 */
package com.pelmevex.app130937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app130937.wedgit.ConfirmDialog;
import com.pelmevex.app130937.wedgit.dialog.RemoveLBSDialog;
import com.pelmevex.app130937.wedgit.dialog.UmengDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's resources meet the compiled code: every ViewBinding class in the build finds its views. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    /**
     * setup() drives create, start and resume, so the returned activity is a live context for
     * inflaters and dialogs.
     */
    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void everyViewBindingInTheBuildInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity());
        // The path is relative to the working directory, so the classes must already have been
        // built into target/classes; if the directory is absent, dir.list() is null and the loop
        // throws.
        File dir = new File("target/classes/com/pelmevex/app130937/databinding");
        int count = 0;
        for (String name : dir.list()) {
            // Only names ending in Binding.class are taken; any other class files in the folder
            // are skipped.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.pelmevex.app130937.databinding." + name.replace(".class", ""));
            // Each binding has a static inflate(LayoutInflater), so invoke gets a null receiver; a
            // layout that lacks a view the binding expects makes the call throw.
            Method inflate = c.getMethod("inflate", LayoutInflater.class);
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
            assertNotNull(c.getSimpleName(), binding.getRoot());
            count++;
        }
        // Guards against a run that passes only because it found no binding classes at all.
        assertTrue("bindings found: " + count, count > 0);
    }

    @Test
    public void confirmDialogShowsOneOrTwoButtons() {
        ConfirmDialog dialog = new ConfirmDialog(activity());
        dialog.showWithTitle("Title", "Leave?", "Yes", "No");
        assertTrue(dialog.isShowing());
        assertEquals("Leave?", dialog.getContentView().getText().toString());
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        // The same dialog is reused, so the single-button show must hide the cancel button that
        // the previous call left visible.
        dialog.showSingleButton("Done", "OK");
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        assertEquals("OK", dialog.getOkButton().getText().toString());
    }

    @Test
    public void butterKnifeBindsTheRemoveLbsDialog() {
        RemoveLBSDialog dialog = new RemoveLBSDialog(activity());
        assertNotNull(dialog.getSureButton());
        assertEquals(R.id.btn_sure, dialog.getSureButton().getId());
    }

    @Test
    public void umengDialogSureButtonTellsTheListenerAndCloses() {
        UmengDialog dialog = new UmengDialog(activity());
        final List<String> calls = new ArrayList<>();
        dialog.setButtons("Open", "Later", new UmengDialog.ClickListener() {
            @Override
            public void onSure(View view) {
                calls.add("sure");
            }

            @Override
            public void onCancel(View view) {
                calls.add("cancel");
            }
        });
        dialog.show();
        View sure = dialog.findViewById(R.id.btn_sure);
        assertEquals("Open", ((Button) sure).getText().toString());
        // performClick runs the listener at once, so calls can be checked on the next line;
        // holding only "sure" shows that onCancel did not run.
        sure.performClick();
        assertEquals("[sure]", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
