/*
 * Opens a full-screen preview of all credential images, starting at the one that was tapped. On
 * each click it rebuilds a PhotoPreviewEntity list from the activity's imageUrls and finds the
 * tapped URL's index. It then passes both, with the adapter's context, to
 * PhotoSeeAndSaveChatActivity.
 */
package com.pelmevex.app130937.activity.Setting;

import android.view.View;

import listener.NoDoubleClickListener;

import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveChatActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;

public class ImageClickListener extends NoDoubleClickListener {
    public final CredentialsImageAdapter adapter;
    public final String url;

    public ImageClickListener(CredentialsImageAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // indexOf returns the first match, so with duplicate URLs the preview opens at the first
        // copy; it returns -1 if the URL is no longer in the list.
        int position = adapter.activity.imageUrls.indexOf(url);

        ArrayList<PhotoPreviewEntity> previewList = new ArrayList<>();
        // The list is rebuilt on every click from the current imageUrls, so the preview always
        // reflects that list.
        for (int i = 0; i < adapter.activity.imageUrls.size(); i++) {
            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
            photoPreviewEntity.src = adapter.activity.imageUrls.get(i);
            previewList.add(photoPreviewEntity);
        }

        // With no images, nothing is opened.
        if (previewList.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(CredentialsImageAdapter.contextOf(adapter), previewList, position, true);
        }
    }
}
