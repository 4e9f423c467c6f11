/*
 * Lets the user enter or pick a link, made of a URL and a description, and hands it back to
 * whoever opened the screen. navToActivity stores the caller's listener in a static field and
 * passes any existing AddLinkEntity as an extra. init fills the two inputs from that entity and
 * then keeps the entity's fields in step with every edit. The complete button checks the URL,
 * gives the entity to the listener once, and closes the screen. The search bar and the my-article
 * entry open ChooseAndSearchArticleActivity in mode 0 or 1, and its callback writes a picked
 * article back into the inputs.
 */
package com.pelmevex.app130937.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.newforum.entity.AddLinkEntity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.wangjing.utilslibrary.StringUtils;

import com.wangjing.utilslibrary.KeyboardUtils;

public class AddFormLinkActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in init. Taps on the first four views are
     * routed to onViewClicked.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_search_bar)
    RRelativeLayout rlSearchBar;
    @BindView(R.id.tv_to_my_article)
    TextView tvToMyArticle;
    @BindView(R.id.et_my_address)
    EditText etMyAddress;
    @BindView(R.id.et_describe_content)
    EditText etDescribeContent;
    /**
     * The link being edited. init either reads it from the intent or creates it, the text watchers
     * update it, and the complete branch passes it to the listener.
     */
    AddLinkEntity addLinkEntity;
    /**
     * Static, so every call to navToActivity replaces whatever listener was stored before. The
     * complete branch sets it back to null after one delivery.
     */
    public static GetDataListener<AddLinkEntity> linkDataListener;

    /**
     * The listener is stored before startActivity so that it is already in place when the new
     * screen can deliver a result. The entity goes in under the key "addLinkEntity", which init
     * reads back.
     */
    public static void navToActivity(Context context, AddLinkEntity addLinkEntity, GetDataListener<AddLinkEntity> listener) {
        Intent intent = new Intent(context, AddFormLinkActivity.class);
        linkDataListener = listener;
        intent.putExtra("addLinkEntity", addLinkEntity);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every view by
        // id inside the content view.
        setContentView(R.layout.activity_add_form_link);
        ButterKnife.bind(this);
        // When no entity is passed in, a fresh one is created. This keeps addLinkEntity non-null
        // for the watchers and for the complete check.
        if (getIntent().getSerializableExtra("addLinkEntity") != null) {
            addLinkEntity = (AddLinkEntity) getIntent().getSerializableExtra("addLinkEntity");
            // The prefill happens before the watchers are added, so these setText calls do not
            // fire them. The entity already holds these values.
            etMyAddress.setText(addLinkEntity.url);
            etDescribeContent.setText(addLinkEntity.introduce);
        } else {
            addLinkEntity = new AddLinkEntity();
        }
        etMyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including setText calls from the picker callbacks, so
                // url always matches the input.
                addLinkEntity.url = s.toString();
            }
        });
        etDescribeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addLinkEntity.introduce = s.toString();
            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.rl_search_bar, R.id.tv_to_my_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                if (StringUtils.isEmpty(addLinkEntity.url)) {
                    showToast("请输入链接地址");
                } else if (addLinkEntity.url.startsWith("http://") || addLinkEntity.url.startsWith("https://") || addLinkEntity.url.startsWith(getResources().getString(R.string.app_name_pinyin))) {
                    // When no listener is stored, a valid URL leads to no action and the screen
                    // stays open.
                    if (linkDataListener != null) {
                        linkDataListener.getData(addLinkEntity);
                        // Clearing the static field means each listener receives at most one
                        // result.
                        linkDataListener = null;
                        // The keyboard is hidden before finish, while this activity's window is
                        // still present.
                        KeyboardUtils.hideKeyboard(this);
                        finish();
                    }
                } else {
                    showToast("请填写正确的链接地址");
                }
                break;
            // Mode 0 opens the keyword search screen and mode 1 opens the own-article list. In
            // both cases the picked item's text goes into the inputs, and the watchers then copy
            // it into addLinkEntity.
            case R.id.rl_search_bar:
                ChooseAndSearchArticleActivity.navToActivity(mContext, 0, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        etDescribeContent.setText(data.introduce);
                        etMyAddress.setText(data.url);
                    }
                });
                break;
            case R.id.tv_to_my_article:
                ChooseAndSearchArticleActivity.navToActivity(mContext, 1, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity data) {
                        etDescribeContent.setText(data.introduce);
                        etMyAddress.setText(data.url);
                    }
                });
                break;
        }
    }
}
