package com.pelmevex.app130937.activity.photo.refactor;

import com.pelmevex.app130937.activity.photo.FilePhotoSeeSelectedActivity;

/** The screen map's name for the preview of photos picked from files. */
public class NewFilePhotoSeeSelectedActivity extends FilePhotoSeeSelectedActivity {
}
