/*
 * Builds a full-screen dialog holding a scrolling white text view that shows the public content
 * field, which the caller sets before showing. The text also goes into the saved state, so a
 * fragment rebuilt after recreation can show it again from onCreateDialog.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Shows a whole text (a quoted chat message) full size; a tap closes it. */
public class DisplayTextDialog extends DialogFragment {
    public String content;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restores only while the field is still null, so a value set on a fresh instance wins
        // over saved state; if both are null the view shows empty text.
        if (content == null && savedInstanceState != null) {
            content = savedInstanceState.getString("content");
        }
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(requireContext());
        // Converts 20 dp to pixels, e.g. 60 px at density 3; the text size on the next lines is in
        // sp.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(20);
        text.setTextColor(0xFFFFFFFF);
        text.setText(content);
        // A tap anywhere on the text closes the dialog, since the text view fills the scroll view.
        text.setOnClickListener(v -> dismiss());
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(text);
        dialog.setContentView(scroll);
        return dialog;
    }
}
