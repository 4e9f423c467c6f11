/*
 * Shows one page of emoji as a seven-column grid and types the tapped emoji into an EditText.
 * initEmojis builds the page's list: when MainTabActivity.EMOJI_TAB_CONTENT is above 1 the page
 * holds every emoji of the type, otherwise a slice of 20 plus a trailing delete entry. initEmojis
 * also stores the page and type as fragment arguments, so a copy rebuilt through the empty
 * constructor can rebuild its list in onCreateView. onCreateView therefore needs either the list
 * or those arguments to be set first.
 */
package com.pelmevex.app130937.wedgit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app130937.MainTabActivity;
import com.pelmevex.app130937.R;
import com.qianfan.DisplayRules;

import lib.app.common.emoji.adapter.EmojiAdapter;
import lib.app.common.emoji.util.EmojiInserter;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.ArrayList;
import java.util.List;

public class ReplyEmojiPageFragment extends Fragment {

    /**
     * Filled by initEmojis; null means the fragment came through the empty constructor and has not
     * been rebuilt yet.
     */
    public List<Emojicon> emojiList;
    /**
     * Target of inserts and deletes; after recreation it is null when the parent fragment's view
     * or its et_input cannot be found.
     */
    public EditText editText;
    public NoScrollGridView gridView;

    public EmojiAdapter adapter;

    public ReplyEmojiPageFragment() {
    }

    /**
     * Full display width in pixels, handed to EmojiAdapter; it needs the fragment to be attached
     * to an activity.
     */
    public int getScreenWidth(){
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (emojiList == null) {
            // Recreated by the system through the empty constructor: the page is built again from
            // its arguments, over the input of the reply bar that holds it.
            View host = getParentFragment() == null ? null : getParentFragment().getView();
            initEmojis(getArguments().getInt("page"), getArguments().getInt("type"), host == null ? null : (EditText) host.findViewById(R.id.et_input));
        }
        // A new grid is created each time the view is created, and it is the fragment's whole
        // view.
        gridView = new NoScrollGridView(getActivity());
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setNumColumns(7);

        adapter = new EmojiAdapter(getActivity(), emojiList, getScreenWidth());
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last position acts as the delete key when initEmojis appended that entry,
                // which it does only for sliced pages.
                if (MainTabActivity.EMOJI_TAB_CONTENT <= 1 && i + 1 == emojiList.size()){
                    EmojiInserter.delete(editText);
                }else{
                    // Every other position inserts the Emojicon the adapter returns for that
                    // position.
                    EmojiInserter.insert(editText, (Emojicon) adapterView.getAdapter().getItem(i));
                }
            }
        });

        gridView.setGravity(Gravity.CENTER);
        // A transparent selector hides the default highlight on click.
        gridView.setSelector(ContextCompat.getDrawable(LoginStateUtil.getContext(), R.color.transparent));

        return gridView;
    }

    /**
     * Builds the list immediately; the arguments set in initEmojis let the system recreate this
     * page later.
     */
    @SuppressLint("ValidFragment")
    public ReplyEmojiPageFragment(int i, int type, EditText edit) {
        initEmojis(i, type, edit);
    }

    //初始化listview集合
    public final void initEmojis(int i, int type, EditText edit) {
        emojiList = new ArrayList<>();
        if(MainTabActivity.EMOJI_TAB_CONTENT > 1){
            emojiList = DisplayRules.getAllByType(type);
        }else{
            List<Emojicon> allList = DisplayRules.getAllByType(type);

            // Slice bounds for page i: e.g. with 45 emoji, page 0 takes indices 0 to 19, and page
            // 2 takes 40 to 44 because length is min(60, 45) = 45.
            int length = Math.min((i + 1) * 20, allList.size());
            for(int j = i * 20; j < length; ++j){
                emojiList.add(allList.get(j));
            }

            // The delete entry is always the last item of a sliced page, which matches the
            // last-position check in the click listener.
            emojiList.add(new Emojicon(R.mipmap.del_on, 1, "delete:"));
        }

        editText = edit;
        // Arguments are written in both modes so that recreation rebuilds the same page.
        Bundle arguments = new Bundle();
        arguments.putInt("page", i);
        arguments.putInt("type", type);
        setArguments(arguments);
    }

}
