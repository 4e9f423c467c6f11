/*
 * Lists temporary videos from ForumViewStateService in a three-column grid. In this grid, adapter
 * items of view type 3 span the full row. init binds views, loads the list and intent text, then
 * builds the adapter; that order matters because the adapter takes videoList and content when it
 * is created. onResume reloads the list and refreshes it. The right toolbar text toggles the
 * adapter's edit mode. Leaving the screen by the close button or the back key plays a slide-out
 * animation, and a CloseEvent on the bus finishes the activity.
 */
package com.pelmevex.app130937.activity.Pai;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.adapter.VideoAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.event.webview.CloseEvent;
import com.pelmevex.app130937.entity.pai.TempVideoEntity;
import com.pelmevex.app130937.service.ForumViewStateService;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;

/**
 * 临时视频列表
 */
public class TempVideoActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView                recyclerView;
    private RelativeLayout              finishLayout;
    private TextView                    rightText;

    private GridLayoutManager           layoutManager;

    private VideoAdapter                adapter;

    /**
     * Filled by loadVideos from ForumViewStateService and handed to VideoAdapter.
     */
    private List<TempVideoEntity>       videoList;

    /**
     * Text from the content intent extra, forwarded to the adapter through setContent.
     */
    private String                      content;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_temp_video);
        MyApplication.getBus().register(this);
        findViews();
        loadVideos();
        initAdapter();
    }

    /**
     * init adapter
     */
    private void initAdapter(){
        layoutManager = new GridLayoutManager(this, 3);
        // Items of view type 3 take all three columns; every other item takes one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = adapter.getItemViewType(position) == 3 ? 3 : 1;
                return spanSize;
            }
        });
        adapter = new VideoAdapter(this,videoList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setContent(content);

        finishLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    /**
     * load video data
     */
    private void loadVideos(){
        // The service's list is reloaded first, so getTempVideos returns the current contents.
        ForumViewStateService.loadTempVideos();
        videoList = ForumViewStateService.getTempVideos();
        LogUtil.print("--------videoentity size:"+videoList.size());
        try {
            content = getIntent().getStringExtra("content");
        }catch (Exception e){
            content = "";
        }
    }

    /**
     * find views
     */
    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        rightText = (TextView) findViewById(R.id.tool_right);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    protected void onResume(){
        // onResume also runs right after init, so the list is loaded twice on first display.
        super.onResume();
        loadVideos();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_finish:
                finishWithAnimation();
                break;
            case R.id.tool_right:
                // The label doubles as the mode flag: reading the edit label switches it to done,
                // and any other text switches it back. The adapter's mode is toggled either way.
                if(rightText.getText().toString().equals("编辑")){
                    rightText.setText("完成");
                }else{
                    rightText.setText("编辑");
                }
                adapter.switchEditMode();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key finishes with the slide-out animation, and the key is then still
                // passed on to the superclass.
                finishWithAnimation();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    /**
     * Finishes this screen when a CloseEvent is posted on the bus registered in init.
     */
    public void onEvent(CloseEvent event){
        finish();
    }
}
