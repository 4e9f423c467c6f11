/*
 * Supplies the cells of an emoji grid from a fixed list: getView reuses a recycled ImageView or
 * makes one, sizes it to the square cell, pads it, and shows the emoji's picture with its text as
 * the description read by accessibility services.
 */
package lib.app.common.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyrofen.base.entity.emoji.Emojicon;

import java.util.List;

/** The cells of an emoji page: each emoji's picture in a square a seventh of the screen wide. */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private final List<Emojicon> emojis;
    private final int cellSize;

    public EmojiAdapter(Context context, List<Emojicon> emojis, int screenWidth) {
        this.context = context;
        this.emojis = emojis;
        // Integer division drops the remainder: a 1080-pixel screen gives 154-pixel cells, 1078 in
        // a row of seven.
        this.cellSize = screenWidth / 7;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Emojicon getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        // With 154-pixel cells the padding is 30 on each side, leaving 94 pixels for the picture.
        int padding = cellSize / 5;
        cell.setPadding(padding, padding, padding, padding);
        cell.setImageResource(getItem(position).getResId());
        cell.setContentDescription(getItem(position).getValue());
        return cell;
    }
}
