package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.R;

/** The post editor (extras fid: the board, ext: a text to start with, sid: the topic; or tid: the post to edit). Minimal screen: its own job fills it in. */
public class NewForumPublish2Activity extends BaseActivity {

    /** Opens the editor for a new post in board fid, starting with the text ext, for topic sid. */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("ext", ext);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    /** Opens the editor for a new post in board fid with the pictures or video picked in the album. */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, java.util.List<com.cyrofen.base.entity.photo.FileEntity> picked) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("beforeselectlist", new java.util.ArrayList<>(picked));
        context.startActivity(intent);
    }

    /** Opens the editor on the post tid, to edit it. */
    public static void navToActivityWithTid(Context context, int tid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish2);
        setTitle(R.string.nav_new_forum_publish2_title);
        TextView content = findViewById(R.id.tv_content);
        content.setText("fid " + getIntent().getIntExtra("fid", 0) + "\n" + "ext " + getIntent().getStringExtra("ext") + "\n" + "sid " + getIntent().getIntExtra("sid", 0) + "\n" + "tid " + getIntent().getIntExtra("tid", 0));
    }
}
