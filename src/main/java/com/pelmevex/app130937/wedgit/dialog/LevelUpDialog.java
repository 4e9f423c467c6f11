/*
 * Shows a level-up notice in a dialog. setLevelUp fills a styled congratulation line and setRank
 * fills the rank text. setShareAction wires the right button to open a web page and close the
 * dialog, and the left button only closes it. The setters return the dialog, so calls can be
 * chained after Factory.create. The setters need the view fields that LevelUpDialog_ViewBinding
 * assigns, and the share click relies on the context stored by initData.
 */
package com.pelmevex.app130937.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.util.AppIntentHelper;

import basedialog.BaseDialog;

public class LevelUpDialog extends BaseDialog{

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Set only in initData; the share click hands it to AppIntentHelper, so it holds null until
     * initData has run.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_level_up;
    }

    public LevelUpDialog(Context context) {
        super(context);
    }

    public LevelUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LevelUpDialog(Context context, int unused1, int unused2) {
        super(context);
    }

    @Override
    public void initData() {
        this.context = getContext();
    }

    /**
     * Builds one line from three spans appended in order: the fixed prefix in bold, the level in
     * color #ffba00 and bold, then typeStr in the same color at size 16. For level 5 and typeStr
     * "A" the text is the prefix followed by "5A", with no space between number and type. A null
     * typeStr is shown as the word "null" because of the string concatenation.
     */
    public LevelUpDialog setLevelUp(int level, String typeStr){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String str1 = "恭喜你升级为 ";
        SpannableString spannableString = new SpannableString(str1);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString levelSpan = new SpannableString("" + level);
        levelSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")), 0, levelSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        levelSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, levelSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString typeSpan = new SpannableString("" + typeStr);
        typeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")), 0, typeSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 16 a density-independent size, so it scales with screen density
        // instead of being raw pixels.
        typeSpan.setSpan(new AbsoluteSizeSpan(16, true), 0, typeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(spannableString);
        builder.append(levelSpan);
        builder.append(typeSpan);
        tvLevel.setText(builder);
        return this;
    }

    public LevelUpDialog setRank(int rank){
        // Concatenation turns the int into text; passing rank directly would call
        // TextView.setText(int), which treats the number as a string resource id. For rank 12 the
        // view shows "12".
        tvRank.setText("" + rank + "");
        return this;
    }

    public LevelUpDialog setShareAction(final String shareUrl){
        // Replaces any earlier listener on the right button, so only the last shareUrl given is
        // opened.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppIntentHelper.openWebPage(context, shareUrl, null);
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void initListener() {
        // The left button only closes the dialog; the right button gets its action from
        // setShareAction.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initWindow(Dialog dialog) {

    }

    @Override
    public void initView() {

    }

    public static class Factory{

        /**
         * Returns a new dialog for the given context; callers chain setLevelUp, setRank and
         * setShareAction on the result.
         */
        public static LevelUpDialog create(Context context){
            return new LevelUpDialog(context, 0, 0);
        }

    }
}
