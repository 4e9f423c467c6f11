package com.pelmevex.app130937.wedgit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrofen.base.entity.emoji.Emojicon;
import com.qianfan.DisplayRules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji pages of a reply sheet: the app's emojis (DisplayRules, type 0) twenty to a page in
 * seven columns; a tapped one is typed into the sheet's input as its text.
 */
public class EmojiPagerAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 20;
    private final EditText editText;
    private final List<Emojicon> emojis = DisplayRules.getAllByType(0);

    public EmojiPagerAdapter(FragmentManager fm, EditText editText) {
        this.editText = editText;
    }

    @Override
    public int getCount() {
        return (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final List<Emojicon> page = emojis.subList(position * PAGE_SIZE, Math.min((position + 1) * PAGE_SIZE, emojis.size()));
        List<Map<String, Object>> cells = new ArrayList<>();
        for (Emojicon emoji : page) {
            Map<String, Object> cell = new HashMap<>();
            cell.put("icon", emoji.getResId());
            cells.add(cell);
        }
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new SimpleAdapter(container.getContext(), cells, android.R.layout.activity_list_item,
                new String[]{"icon"}, new int[]{android.R.id.icon}));
        grid.setOnItemClickListener((parent, view, i, id) ->
                editText.getText().insert(editText.getSelectionStart(), page.get(i).getValue()));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
