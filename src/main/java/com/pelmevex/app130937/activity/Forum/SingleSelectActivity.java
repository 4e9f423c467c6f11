/*
 * Shows a single-choice list of options passed in through the intent and reports the chosen option
 * back over the app's event bus. init binds the views, reads a SortTypeEntity.DataBean from the
 * "SINGLE_SELECT" extra, copies its options into items and hands that list to a
 * SingleSelectAdapter. Tapping a row posts a SelectEvent carrying the option's name and id, the
 * kind id and the original data, then closes the screen. The close button and the back key close
 * it without posting anything.
 */
package com.pelmevex.app130937.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Forum.adapter.SingleSelectAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;

import java.util.ArrayList;
import java.util.List;

import event.SelectEvent;

public class SingleSelectActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;

    public SortTypeEntity.DataBean sortData;
    public List<MultiLevelEntity> items;
    /**
     * Keeps -1 until init reads the kind id from the intent data.
     */
    public int kindId = -1; //选项分类
    public SingleSelectAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        // Binding has to follow setContentView so the annotated view fields exist before the
        // toolbar and title are used below.
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));
        items = new ArrayList<>();
        sortData = (SortTypeEntity.DataBean) getIntent().getSerializableExtra("SINGLE_SELECT");
        if (sortData != null) {
            List<MultiLevelEntity> selects = sortData.getSelect();
            // A null or empty option list leaves items empty, so the list shows no rows and no
            // event can be posted.
            if (selects != null && selects.size() > 0)
                items.addAll(selects);

            kindId = sortData.getKindid();
        }
        // The click handler below reads items at the adapter position, so rows and entries of
        // items must stay in the same order.
        adapter = new SingleSelectAdapter(this, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_select_content.setLayoutManager(linearLayoutManager);
        rv_select_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new SingleSelectAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                SelectEvent selectEvent = new SelectEvent(0);
                selectEvent.msg = "single_select";
                selectEvent.select_name = items.get(position).getContent();
                selectEvent.optionid = items.get(position).getOptionid();
                // kindid and data come from the intent, not from the clicked row, so every row
                // sends the same values for them.
                selectEvent.kindid = kindId;
                selectEvent.data = sortData;  //回传选项基本信息
                MyApplication.getBus().post(selectEvent);
                finish();
            }
        });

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
        super.onDestroy();
    }
}
