/*
 * Shows a user's photos in a three-column grid and, for each tapped photo, either opens the full
 * viewer or shows a dialog that blocks it. init binds the views, registers with the application
 * bus and builds two parallel lists from the PHOTO_DETAIL extra. photoList feeds the adapter, and
 * attachList carries the url, big url, size and video url that PhotoSeeAndSaveActivity receives. A
 * tap reaches openPhotoViewer, which reads the mask, tips and review status taken from the intent.
 * The review status can be replaced by a ReviewStatusEvent until onDestroy unregisters from the
 * bus.
 */
package com.pelmevex.app130937.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.LoginActivity;
import com.pelmevex.app130937.activity.My.EditPersonInfoActivity;
import com.pelmevex.app130937.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app130937.wedgit.ThreeItemDialog;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.entity.AttachesEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.ArrayList;
import java.util.List;

import event.ReviewStatusEvent;

public class MakeFriendPhotoActivity extends BaseActivity {

    /**
     * ButterKnife.bind in init fills this through MakeFriendPhotoActivity_ViewBinding, whose
     * unbind sets it back to null.
     */
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Holds the same entries as the PHOTO_DETAIL extra, in the same order, so index i here matches
     * index i in attachList; openPhotoViewer depends on this when it passes the adapter position
     * to the viewer.
     */
    public List<PhotoInfoEntity> photoList;
    public ArrayList<AttachesEntity> attachList;
    public ThreeItemDialog tipDialog;
    /**
     * With zero, photos after the first open in the viewer; values 1 to 4 pick which refusal
     * dialog openPhotoViewer shows, and any other non-zero value makes the tap do nothing.
     */
    public int tipsStatus;
    public Custom2btnDialog twoButtonDialog;
    /**
     * Copied onto every PhotoInfoEntity in initAdapter. In openPhotoViewer, 3 lets a tap on the
     * first photo send the whole list, and 1 turns on the review check for later photos.
     */
    public int maskStatus;
    /**
     * -1 means the status is unknown and skips the review check; 0 and 2 block later photos with
     * dialogs, and any other value falls through to the tips check.
     */
    public int reviewStatus = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        // Views are bound before initAdapter uses rv_content; in the other order rv_content would
        // still be null there.
        ButterKnife.bind(this);
        setSlideBack();
        // Matches the unregister in onDestroy; while registered, onEvent can change reviewStatus.
        MyApplication.getBus().register(this);
        initAdapter();
    }

    private void initAdapter() {
        tipDialog = new ThreeItemDialog(this);
        twoButtonDialog = new Custom2btnDialog(this);
        photoList = new ArrayList<>();
        attachList = new ArrayList<>();
        // Null when the extra is missing; the addAll and the loop below both check for this, so
        // both lists stay empty and the grid is blank.
        ArrayList<PhotoInfoEntity> photoAttaches = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS", 0);
        // Missing extras default to 0 for mask and tips status and -1 for review status. With only
        // PHOTO_DETAIL set, every tap opens the viewer: the first photo alone, any later photo
        // inside the full list.
        reviewStatus = getIntent().getIntExtra("review_status_me", -1);
        if (photoAttaches != null) {
            photoList.addAll(photoAttaches);
        }
        // Builds one AttachesEntity per photo from the fields the viewer needs. The mask status is
        // also written into the PhotoInfoEntity objects, which photoList holds too, so the adapter
        // sees the same value.
        for (int i = 0; photoAttaches != null && i < photoAttaches.size(); i++) {
            AttachesEntity attachesList = new AttachesEntity();
            PhotoInfoEntity photoInfoEntity = photoAttaches.get(i);
            photoInfoEntity.setMaskStatus(maskStatus);
            attachesList.setUrl(photoInfoEntity.getUrl());
            attachesList.setBig_url(photoInfoEntity.getBig_url());
            attachesList.setWidth(photoInfoEntity.getWidth());
            attachesList.setHeight(photoInfoEntity.getHeight());
            attachesList.setVideo_url(photoInfoEntity.getVideo_url());
            attachList.add(attachesList);
        }
        photoAdapter = new HorizontalPhotoAdapter(this, photoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(gridLayoutManager);
        rv_content.setAdapter(photoAdapter);
        // The adapter reports the tapped position, which is also the index into attachList.
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                openPhotoViewer(pos);
            }
        });


    }

    /**
     * Position 0 always opens the viewer, whatever the tips or review status; later positions go
     * through the review check first and then the tips check. Example: maskStatus 1, reviewStatus
     * 2, position 4 shows the update-profile dialog and returns; with reviewStatus 1 and
     * tipsStatus 0 the same tap opens the viewer at index 4 of the full list.
     */
    public final void openPhotoViewer(int position) {
        if (position == 0) {
            ArrayList<AttachesEntity> attachesContentsList = new ArrayList<>();
            // Only maskStatus 3 sends the whole list; otherwise the viewer gets a one-item list
            // holding just the first photo, and position 0 points at it.
            if (maskStatus != 3) {
                attachesContentsList.add(attachList.get(0));
            } else {
                attachesContentsList.addAll(attachList);
            }
            Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", attachesContentsList);
            intent.putExtra("position", position);
            startActivity(intent); // 直接启动新的Activity
        } else { // 从这开始处理遮罩情况
            // The review check runs only when maskStatus is 1 and the review status is known.
            if (maskStatus == 1 && reviewStatus != -1) {  // 遮罩情况1，资料审核状态
                if (reviewStatus == 2) {
                    twoButtonDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    // The same dialog instance serves several cases below with different confirm
                    // actions, so its listeners are set again on every tap.
                    twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            // Only this review branch passes type 2 to the profile editor; the
                            // incomplete-profile branch below starts it with no extras.
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    });
                    // Returning here keeps the tips check from opening a second dialog over this
                    // one.
                    return;
                } else if (reviewStatus == 0) {
                    tipDialog.showTwoItems("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }

            // Reached for photos after the first when the review check did not return, either
            // because it was skipped or because the status was neither 0 nor 2.
            if (tipsStatus != 0) { // 遮罩情况2，不能查看
                switch (tipsStatus) {
                    case 1: // 隐私无权查看
                        tipDialog.showTwoItems("对不起，此信息私密无权查看", "知道了");
                        tipDialog.show();
                        tipDialog.setSecondClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                        break;
                    case 2: // 仅好友查看
                        tipDialog.showTwoItems("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                        tipDialog.show();
                        tipDialog.setSecondClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                        break;
                    case 3: // 资料未完善
                        twoButtonDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                        twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                            }
                        });
                        twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                                Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 4: // 未登录
                        twoButtonDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                        twoButtonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                            }
                        });
                        twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                twoButtonDialog.dismiss();
                                Intent intent = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                }
            } else { // 不是遮罩的情况
                // No restriction applies, so the viewer gets the full attachList and starts at the
                // tapped index.
                Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", attachList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    }


    /**
     * Receives each ReviewStatusEvent from the bus joined in init. The new value affects only
     * later taps, not a dialog that is already open.
     */
    public void onEvent(ReviewStatusEvent event) {
        reviewStatus = event.getReviewStatus();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Back closes the screen directly, the same as the rl_finish button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so events stop reaching this activity once it is torn down.
        MyApplication.getBus().unregister(this);
    }

}
