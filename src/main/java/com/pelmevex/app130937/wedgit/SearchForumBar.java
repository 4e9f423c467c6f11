/*
 * Lays out a horizontal bar in code: a back icon, a weighted text field and two square buttons,
 * each 44dp. Typing, the editor's search action and the buttons all call back into one
 * OnSearchListener. The back button calls a separate listener and then finishes the Activity, if
 * one has been set.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: back arrow, text field, clear button and a "搜索" button. The search button and the
 * keyboard's search key hand the text to the OnSearchListener; typing reports each change, the
 * clear button empties the field and reports onClean; back tells the OnSearchBackListener and closes
 * the screen set by setActivity.
 */
public class SearchForumBar extends LinearLayout {

    public interface OnSearchListener {
        void onSearch(String text);

        void onTextChange(String text);

        void onClean();
    }

    public interface OnSearchBackListener {
        void onBack();
    }

    private final EditText searchEditText;
    private final ImageView clearButton;
    /**
     * This can be null; back then only notifies its listener and closes nothing.
     */
    private Activity activity;
    private OnSearchListener onSearchListener;
    private OnSearchBackListener onSearchBackListener;

    public SearchForumBar(Context context) {
        this(context, null);
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 44dp to pixels; at density 2 this is 88. The result sets the height of every
        // child and the width of the three icons.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());

        ImageView back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        addView(back, new LayoutParams(size, size));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchBackListener != null) {
                    onSearchBackListener.onBack();
                }
                // The listener runs before finish(), so it sees the screen still open.
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // With width 0 and weight 1, the field takes whatever width the three fixed 44dp squares
        // leave.
        addView(searchEditText, new LayoutParams(0, size, 1f));
        // The watcher reads clearButton only when the text changes, and clearButton is assigned
        // before the constructor returns.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text, so an empty field hides it
                // again.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (onSearchListener != null) {
                    onSearchListener.onTextChange(s.toString());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions lets the
                // editor handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        clearButton = new ImageView(context);
        clearButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        clearButton.setScaleType(ImageView.ScaleType.CENTER);
        clearButton.setVisibility(View.GONE);
        addView(clearButton, new LayoutParams(size, size));
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged first, so the listener gets onTextChange("")
                // before onClean.
                searchEditText.setText("");
                if (onSearchListener != null) {
                    onSearchListener.onClean();
                }
            }
        });

        TextView searchButton = new TextView(context);
        searchButton.setText("搜索");
        searchButton.setGravity(android.view.Gravity.CENTER);
        addView(searchButton, new LayoutParams(size, size));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * The search button and the keyboard's search key both end here, and each sends the full
     * current text, which may be empty.
     */
    private void search() {
        if (onSearchListener != null) {
            onSearchListener.onSearch(searchEditText.getText().toString());
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    /** Shows the text without reporting it as typed. */
    public void setSearchText(String text) {
        OnSearchListener listener = onSearchListener;
        // With the listener nulled, afterTextChanged skips onTextChange but still updates the
        // clear button's visibility.
        onSearchListener = null;
        searchEditText.setText(text);
        // Puts the cursor after the last character, so typing continues at the end.
        searchEditText.setSelection(searchEditText.length());
        // Restores the listener even when it was null to begin with.
        onSearchListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        onSearchListener = listener;
    }

    public void setOnSearchBackListener(OnSearchBackListener listener) {
        onSearchBackListener = listener;
    }
}
