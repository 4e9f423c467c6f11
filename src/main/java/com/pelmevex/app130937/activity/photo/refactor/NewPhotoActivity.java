/*
 * The picker's views are built in code: a done button above a three-column grid of the image paths
 * MediaStore lists, newest added first. Picked paths are kept in tap order, and each cell shows
 * its 1-based place in that list, so putting one back renumbers the ones after it on the next
 * redraw. toggle refuses a new pick once maxCount is reached. The button hands a copy of the picks
 * to onPicked, which fills PictureSelector's selectedMedia with one FileEntity per path,
 * dispatches the result and closes; both methods are protected and can be overridden.
 */
package com.pelmevex.app130937.activity.photo.refactor;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker that PictureSelector opens: the device's pictures as a grid, newest first. A tap
 * picks a picture (its number shows on it) or puts it back; 完成 hands the picked files on.
 */
public class NewPhotoActivity extends BaseActivity {

    /**
     * Order matters: a path's index here gives the number shown on its cell.
     */
    protected final List<String> picked = new ArrayList<>();
    public Button done;
    private ArrayAdapter<String> adapter;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        // A copy is passed, so later changes to picked don't alter what was handed on.
        done.setOnClickListener(v -> onPicked(new ArrayList<>(picked)));
        root.addView(done, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // Resource 0 works because getView is overridden and every cell comes from bindCell.
        adapter = new ArrayAdapter<String>(this, 0, loadImagePaths()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindCell(getItem(position), convertView, parent);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(adapter.getItem(position)));
        // Height 0 with weight 1 makes the grid take all the space under the button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Shows 0 picked out of the maximum at start.
        showCount();
    }

    /** The most pictures this request may pick. */
    protected int maxCount() {
        return PictureSelector.getInstance().getMaxSelectNum();
    }

    /** Hands the picked pictures to the request's listener and closes the picker. */
    protected void onPicked(List<String> paths) {
        PictureSelector selector = PictureSelector.getInstance();
        // Cleared first so picks from an earlier request don't remain.
        selector.selectedMedia.clear();
        for (String path : paths) {
            FileEntity file = new FileEntity();
            file.setPath(path);
            selector.selectedMedia.add(file);
        }
        selector.dispatchResult();
        finish();
    }

    protected void toggle(String path) {
        // remove returns true when the path was already picked, so a second tap puts it back; only
        // an unpicked path goes on to the limit check.
        if (!picked.remove(path)) {
            // With a maximum of 9 and 9 picked, a tenth tap shows the toast and leaves picked
            // unchanged; putting a pick back is always allowed.
            if (picked.size() >= maxCount()) {
                Toast.makeText(this, "最多选择" + maxCount() + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            picked.add(path);
        }
        // The whole grid redraws so every number shifts after a removal.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + maxCount() + ")");
    }

    private View bindCell(String path, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a FrameLayout built by newCell.
        FrameLayout cell = convertView instanceof FrameLayout ? (FrameLayout) convertView : newCell();
        // A third of the grid's width, at least 1, so a grid not yet measured (width 0) still gets
        // a valid size.
        int size = Math.max(parent.getWidth() / 3, 1);
        cell.setLayoutParams(new GridView.LayoutParams(size, size));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, a sixteenth of the pixels: a 4000x3000 photo becomes
        // 1000x750.
        options.inSampleSize = 4;
        ((ImageView) cell.getChildAt(0)).setImageBitmap(BitmapFactory.decodeFile(path, options));
        TextView number = (TextView) cell.getChildAt(1);
        // An index of -1 means unpicked, so the badge is hidden.
        int index = picked.indexOf(path);
        number.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
        number.setText(String.valueOf(index + 1));
        return cell;
    }

    private FrameLayout newCell() {
        FrameLayout cell = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFDDDDDD);
        cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView number = new TextView(this);
        number.setGravity(Gravity.CENTER);
        number.setTextColor(0xFFFFFFFF);
        number.setBackgroundColor(0xFF2E7D32);
        // A 24dp square badge in the top end corner.
        int side = (int) (24 * getResources().getDisplayMetrics().density);
        cell.addView(number, new FrameLayout.LayoutParams(side, side, Gravity.TOP | Gravity.END));
        return cell;
    }

    private List<String> loadImagePaths() {
        List<String> paths = new ArrayList<>();
        // Asks only for the file path column, sorted by DATE_ADDED descending so the newest come
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list and an empty grid.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
