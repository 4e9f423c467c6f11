/*
 * Shows the child categories of a category as a vertical list and opens the one the user taps.
 * init reads the title and the child list from the TITLE and CHILD_DATA intent extras. That same
 * list backs the adapter and is indexed by click position, so the two must stay in step. A tap
 * shows a spinner dialog, passes the category id and name to ClassifyHelper.openCategory, and
 * hides the dialog when the callback reports back. onDestroy dismisses any dialog still showing.
 */
package com.pelmevex.app130937.classify.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.R;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app130937.classify.adapter.ClassifyChildAdapter;
import com.pelmevex.app130937.classify.entity.CategoryDetailEntity;
import com.pelmevex.app130937.classify.entity.RequestResultCallback;

import lib.app.base.classify.helper.ClassifyHelper;
import lib.app.base.util.CommonUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

public class ClassifyChildActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rv_select_content)
    public RecyclerView rv_select_content;

    @BindView(R.id.ll_finish)
    public LinearLayout ll_finish;

    @BindView(R.id.publish_forum_title)
    public TextView publish_forum_title;

    @BindView(R.id.tv_forum_commit)
    public TextView tv_forum_commit;

    public ProgressDialog progressDialog;
    /**
     * Filled only from the CHILD_DATA extra, and stays null when there is no intent. The adapter
     * and the click handler both receive it exactly as read.
     */
    public ArrayList<CategoryDetailEntity> categoryList;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSlideBack();

        setSupportActionBar(toolbar);

        // The commit action in this layout has no role on this screen, so it is hidden.
        tv_forum_commit.setVisibility(View.GONE);

        //去掉toolbar左右的内边距
        toolbar.setContentInsetsAbsolute(0, 0);


        if (getIntent() != null) {
            //获取栏目名
            String title = getIntent().getStringExtra("TITLE");
            publish_forum_title.setText(title);

            //获取子类别
            categoryList = (ArrayList<CategoryDetailEntity>) getIntent().getSerializableExtra("CHILD_DATA");
        }

        //设置Recycerview 展示布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(layoutManager);

        ClassifyChildAdapter adapter = new ClassifyChildAdapter(this, categoryList);
        rv_select_content.setAdapter(adapter);
        //进行点击
        adapter.setOnItemClickListener(new ClassifyChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //条目点击
                if (CommonUtils.isFastDoubleClick()) {
                    // A second tap inside the double-click window is dropped before any dialog is
                    // shown or any request is started.
                    return;
                }

                // The dialog is created on the first tap and reused for later taps, and onDestroy
                // checks this same instance.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext);
                }
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("加载中...");
                progressDialog.show();
                CategoryDetailEntity detailEntity = categoryList.get(position);
                int categoryId;
                // An empty id maps to category 0; otherwise the id text is parsed, so "12" gives
                // 12. Text that is not a number makes Integer.valueOf throw NumberFormatException.
                if (StringUtils.isEmpty(detailEntity.getId())) {
                    categoryId = 0;
                } else {
                    categoryId = Integer.valueOf(detailEntity.getId());
                }

                ClassifyHelper.openCategory(mContext, categoryId, detailEntity.getName(),
                        new RequestResultCallback() {
                            @Override
                            public void result(int code) {
                                // The spinner is dismissed for any result code; the code itself is
                                // not inspected here.
                                progressDialog.dismiss();
                            }
                        });
            }
        });

        //关闭
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away keeps it from
        // outliving its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.refreshOnResume();
    }
}
