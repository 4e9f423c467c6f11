/*
 * Queries MediaStore for the file paths of external images, newest first, and shows them three to
 * a row in a GridView built in code. Each cell is decoded straight from its path. Tapping a cell
 * sets RESULT_OK with the path as the extra "path" on the hosting activity and finishes it, which
 * matches what ChatActivity's onActivityResult reads. The path list is loaded once, when the view
 * is created.
 */
package com.pelmevex.app130937.activity.Chat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures as a grid, newest first. A tap hands the picture's path back to the
 * hosting activity as its result ("path") and closes it.
 */
public class ImageGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<String> paths = loadImagePaths();
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(requireContext(), 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when it is an ImageView. The resource id 0 given to
                // ArrayAdapter is never inflated, because getView is overridden.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // Cells are square, a third of the grid's width: a 1080-pixel-wide grid gives
                // 360×360 cells.
                int size = parent.getWidth() / 3;
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of each dimension, a sixteenth of the
                // pixels; a 4000×3000 photo becomes 1000×750.
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Activity activity = requireActivity();
                // The extra key "path" must match the key the caller reads.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", paths.get(position)));
                activity.finish();
            }
        });
        return grid;
    }

    private List<String> loadImagePaths() {
        List<String> paths = new ArrayList<>();
        // Requests only the DATA column (the file path), sorted by DATE_ADDED descending. A null
        // cursor gives an empty grid.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column requested.
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
