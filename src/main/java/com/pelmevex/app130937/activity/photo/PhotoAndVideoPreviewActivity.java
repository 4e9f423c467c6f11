/*
 * Shows a swipeable full-screen preview of a list of photo and video files passed through an
 * Intent, with a "current/total" counter, a delete button and a top bar that a tap on a photo
 * hides or shows. navToActivity stores the caller's listener statically and starts the screen,
 * then init binds the views, reads the list and position, builds the pager and wires the
 * listeners, in that order. The field currentPosition is shared by the pager callback, onResume
 * and the delete handler to decide which page's video to play. Playback goes through
 * PlayMedia3Util: it is released on each page change and on destroy, and paused on stop.
 */
package com.pelmevex.app130937.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.photo.adapter.NewSelectPhotoAdapter;
import com.pelmevex.app130937.activity.video.VideoPlayView;
import com.pelmevex.app130937.wedgit.MultiTouchViewPager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

import java.io.Serializable;
import java.util.List;

public class PhotoAndVideoPreviewActivity extends BaseActivity {
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String SEE_SELECTED_IMAGE_POSITION = "position";

    /**
     * Held statically because an Intent cannot carry a listener. It is set in navToActivity and
     * cleared in onBackPressed or when deleting the last item closes the screen.
     */
    public static GetDataListener<Integer> dataListener;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_del)
    Button btn_del;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    public List<FileEntity> files;
    public NewSelectPhotoAdapter adapter;
    public int currentPosition = 0;

    /**
     * Must run after setViewPager, because the tap listener is set on the adapter that
     * setViewPager creates.
     */
    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the index before the item is removed, so the caller can drop
                // the same index from its own list.
                if (dataListener != null) {
                    dataListener.getData(viewpager.getCurrentItem());
                }
                // With more than one file the screen stays open; deleting the last file closes it
                // instead of leaving an empty pager.
                if (files.size() > 1) {
                    files.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    // The counter is 1-based, so deleting at index 1 from three files leaves the
                    // pager at index 1 and shows "2/2".
                    tv_select.setText((viewpager.getCurrentItem() + 1) + "/" + files.size());

                    if (adapter.viewList.get(currentPosition) instanceof VideoPlayView){
                        ((VideoPlayView)adapter.viewList.get(viewpager.getCurrentItem())).play();
                    }
                } else {
                    files.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    dataListener = null;
                    finish();
                }
            }
        });
        adapter.setOnPhotoTapListener(new NewSelectPhotoAdapter.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(int position) {
                // A negative translation means hideTopBar has slid the bar up, so this tap brings
                // it back.
                if (rlTop.getTranslationY() < 0) {
                    showTopBar();
                } else {
                    hideTopBar();
                }
            }
        });
    }

    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable throws ClassCastException here.
     */
    public static void navToActivity(Context context, List<FileEntity> files, int position, GetDataListener<Integer> dataListener) {
        PhotoAndVideoPreviewActivity.dataListener = dataListener;
        Intent intent = new Intent(context, PhotoAndVideoPreviewActivity.class);
        intent.putExtra(IMAGE_URL, (Serializable) files);
        intent.putExtra(SEE_SELECTED_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        initData();
        initListeners();
    }


    private void initData() {
        // Defaults to the first item when the caller put no position in the Intent.
        currentPosition = getIntent().getIntExtra(SEE_SELECTED_IMAGE_POSITION, 0);
        files = (List<FileEntity>)getIntent().getSerializableExtra(IMAGE_URL);
        try {
            // Any exception from building the counter text is swallowed, so a failure here leaves
            // the counter text unchanged.
            tv_select.setText((currentPosition + 1) + "/" + files.size());
        } catch (Exception e) {
        }
        setViewPager();
    }

    public void setActivitySlidrCanBack() {
        setSlideBack(new SwipePanel.OnFullSwipeListener() {

            @Override
            public void onFullSwipe(SwipePanel swipeBackView, int direction) {
                swipeBackView.close(true);
                onBackPressed();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clearing the static listener keeps a later launch from calling into a caller that has
        // already gone.
        dataListener = null;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayMedia3Util.Companion.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the video on the visible page when returning to the screen, after onStop paused
        // it.
        if (adapter.viewList.get(currentPosition) instanceof VideoPlayView){
            ((VideoPlayView)adapter.viewList.get(currentPosition)).play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayMedia3Util.Companion.pause();
    }

    public final void hideTopBar() {
        // Posting defers the animation until the bar has been laid out, so getHeight returns its
        // real height and the bar moves fully off screen.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.animate()
                        .translationY(-rlTop.getHeight())
                        .setDuration(300)
                        .start();
            }
        });
    }

    public final void showTopBar() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Starting from the hidden offset makes the bar slide down even if a hide
                // animation had not finished.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate()
                        .translationY(0f)
                        .setDuration(300)
                        .start();
            }
        });
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    public final void setViewPager() {
        adapter = new NewSelectPhotoAdapter(this, this, files, currentPosition);//传入上一个页面点击的那张图片位置，跳转的时候显示这张图片
        // A limit equal to the number of files keeps every page attached instead of destroying
        // pages that scroll away.
        viewpager.setOffscreenPageLimit(files.size());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Releasing the player first stops the previous page's video so that at most the
                // new page's video starts.
                PlayMedia3Util.Companion.release();
                currentPosition = position;
                if (adapter.viewList.get(currentPosition) instanceof VideoPlayView){
                    ((VideoPlayView)adapter.viewList.get(position)).play();
                }
                tv_select.setText((currentPosition + 1) + "/" + files.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Moves the pager to the item tapped on the previous screen once the adapter and listener
        // are in place.
        viewpager.setCurrentItem(currentPosition);
    }


}
