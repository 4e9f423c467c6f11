/*
 * Binds the ordered list of modules in a forum post editor and lets the user reorder, insert,
 * delete and edit them. The module types are rich text with images, attachment, vote, product,
 * address and one more type that uses the common layout. convert wires each row's views and
 * buttons; each editing screen or popup reports back through a GetDataListener callback, which
 * changes mData and refreshes the list. currentEdit holds the rich editor that most recently
 * reported a state change, and addAtPerson, addEmojicon and addTopic insert into that editor.
 * Adapter positions and mData indexes differ by the header count, which onMove and the add-module
 * scroll both account for.
 */
package com.pelmevex.app130937.newforum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.NoDoubleClickListener;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.MapHelper;
import com.pelmevex.app130937.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app130937.newforum.activity.AddVotingActivity;
import com.pelmevex.app130937.newforum.activity.ForumDetailEditActivity;
import com.pelmevex.app130937.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app130937.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app130937.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app130937.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app130937.newforum.widget.RichEditor;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.pelmevex.app130937.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.wangjing.utilslibrary.LogUtil;

import java.util.Collections;
import java.util.List;

import image.ImageLoader;
import image.ImageOptions;

/**
 * Also serves as the drag target of PostItemTouchCallback, which calls onStartDrag, onMove,
 * onFinishDrag and onSwiped.
 */
public class ForumPublishAdapter extends BaseMultiItemQuickAdapter<ForumItemEntity, BaseViewHolder> implements PostItemTouchCallback.ItemTouchAdapter{

    /**
     * Kept only so a newly inserted module can be scrolled into view.
     */
    RecyclerView  recyclerView;
    /**
     * Null until some text-and-image row's editor fires its decoration callback; while it is null,
     * the three insert methods do nothing.
     */
    RichEditor currentEdit;

    /**
     * Types 2, 3, 5 and 6 share one layout, so convert tells them apart only by the icon and text
     * it sets.
     */
    public ForumPublishAdapter(List<ForumItemEntity> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView=recyclerView;
        addItemType(7, R.layout.item_post_text_and_image);
        addItemType(2, R.layout.item_post_common);
        addItemType(3, R.layout.item_post_common);
        addItemType(4, R.layout.item_post_product);
        addItemType(5, R.layout.item_post_common);
        addItemType(6, R.layout.item_post_common);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onMove(int start, int end, RecyclerView.ViewHolder viewHolder) {
        // The data index is the adapter position minus one, which assumes one row sits ahead of
        // the data; dragging from position 3 to 4 swaps mData[2] and mData[3].
        Collections.swap(mData, start-1, end-1); //交换数据
        notifyItemMoved(start, end); //刷新适配器
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onSwiped(int pos) {
        mData.remove(pos);
    }

    @Override
    public void convert(final BaseViewHolder helper, final ForumItemEntity item) {
        // Text-and-image rows get the edit button, the image picker and a live rich editor; the
        // other types skip this block.
        if (item.getItemType() == 7) {
            LogUtil.d("covert======图文");
            final View iv_bianji = helper.getView(R.id.iv_bianji);
            iv_bianji.setOnClickListener(new BianJiClickListener(item));
            ChooseImagesWithDragRecycleView picRecycleView = (ChooseImagesWithDragRecycleView)helper.getView(R.id.choose_pic_view);
            //加载数据
            picRecycleView.dealWithData(item, 6);
            // Both branches amount to passing isShowDaShang() straight through, as the attachment
            // branch does.
            if (item.isShowDaShang()) {
                helper.setGone(R.id.iv_dashang, true);
            } else {
                helper.setGone(R.id.iv_dashang, false);
            }
            //实例化富文本输入框
            final RichEditor richEditor = (RichEditor) helper.getView(R.id.et_content);
            // Writes every edit back into the entity, HTML into content and plain text into
            // contentWithOutHtml, so the list data stays current without reading the view.
            richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    item.content = text;
                }

                @Override
                public void onTextChangeWithoutHtml(String text) {
                    item.contentWithOutHtml = text;
                }

                @Override
                public void onTextNumber(int count) {

                }
            });
            // The editor starts empty after loading its page, so the saved HTML is restored only
            // once the initial load completes.
            richEditor.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isFirstLoad) {
                    richEditor.setHtml(item.content);
                }
            });
            // Any formatting or cursor state change marks this editor as the one that receives
            // mentions, emojis and topics.
            richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
                @Override
                public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                    currentEdit=richEditor;
                }
            });
            // Runs after all three listeners are set, so the initial-load callback is in place
            // before the page can finish loading.
            richEditor.loadEditUrl(ForumPublishDataManager.getInstance().publishInitConfig.edit_url);
        }
        // Every row type has this button; whatever module the popup returns goes directly below
        // this row.
        final ImageView iv_add_module = (ImageView) helper.getView(R.id.iv_add_module);
        iv_add_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPostItemPopupWindow addPostItemPopupWindo = new AddPostItemPopupWindow(mContext);
                addPostItemPopupWindo.setCallBack(new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity responeData) {
                        // The index is looked up at callback time rather than bind time, so it
                        // stays right after drags; an item at index 2 puts the new module at index
                        // 3.
                        mData.add(mData.indexOf(item) + 1, responeData);
                        notifyDataSetChanged();
                        // Adapter position is the header count plus the data index, so with one
                        // header and the item at index 2 this scrolls to position 4.
                        recyclerView.smoothScrollToPosition(getHeaderLayoutCount()+mData.indexOf(item) + 1);

                    }
                });
                addPostItemPopupWindo.showAtAnchorView(iv_add_module, 2, 0);

            }
        });
        // Removal goes through deleteModule's two-button dialog rather than happening on tap.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteModule(item);
            }
        });
        // Address rows show a fixed icon, and their content holds the chosen place name.
        if (item.getItemType() == 5) {
            final ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            // Placeholder and error both use the same grey colour, with no transformation and no
            // animation; the later branches repeat this setup.
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.error = R.color.color_c3c3c3;
            options.transformation = null;
            options.dontAnimate = true;
            ImageLoader.INSTANCE.showResource(iv_icon, R.mipmap.item_address_icon, options.build());
            helper.setText(R.id.tv_content, item.content);
        }
        if ((item.getItemType() == 2)) {
            final ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.error = R.color.color_c3c3c3;
            options.transformation = null;
            options.dontAnimate = true;
            ImageLoader.INSTANCE.showResource(iv_icon, R.mipmap.item_fujian_icon, options.build());
            helper.setText(R.id.tv_content, item.content);
            helper.setGone(R.id.iv_dashang, item.isShowDaShang());
        }
        // Product rows load their cover from a URL and show the title and price instead of
        // content.
        if ((item.getItemType() == 4)) {
            final ImageView iv_cover = (ImageView) helper.getView(R.id.cover);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.error = R.color.color_c3c3c3;
            options.transformation = null;
            options.dontAnimate = true;
            ImageLoader.INSTANCE.showUrl(iv_cover, item.cover, options.build());
            helper.setText(R.id.tv_name, item.title);
            helper.setText(R.id.tv_money, item.price);

        }
        // Vote rows display the title, not content.
        if ((item.getItemType() == 3)) {
            final ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.error = R.color.color_c3c3c3;
            options.transformation = null;
            options.dontAnimate = true;
            ImageLoader.INSTANCE.showResource(iv_icon, R.mipmap.item_toupiao_icon, options.build());
            helper.setText(R.id.tv_content, item.title);
        }

        // Tapping the row body opens the type-specific editor; the NoDoubleClickListener base
        // filters repeated taps.
        helper.itemView.setOnClickListener(new ForumItemClickListener(item));
    }

    /**
     * Maps the item type to a module label for the confirmation text and wires the two buttons of
     * a cancelable dialog.
     */
    private void deleteModule(final ForumItemEntity item) {
        final Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
        // If the type matches none of the six checks, the label stays empty and the text reads
        // only as the confirm prefix.
        String moudleType = "";
        if (item.getItemType() == 7) {
            moudleType = "图文模块";
        }
        if (item.getItemType() == 2) {
            moudleType = "附件模块";
        }
        if (item.getItemType() == 3) {
            moudleType = "投票模块";
        }
        if (item.getItemType() == 4) {
            moudleType = "商品模块";
        }
        if (item.getItemType() == 5) {
            moudleType = "地址模块";
        }
        if (item.getItemType() == 6) {
            moudleType = "活动模块";
        }
        deleteDialog.setCancelable(true);
        deleteDialog.setContentAndButtons("确认删除" + moudleType, "取消", "删除");
        deleteDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object, not position, so it still finds the right entry after
                // reordering; notifyDataSetChanged then rebinds every row.
                mData.remove(item);
                notifyDataSetChanged();
                deleteDialog.dismiss();
            }
        });
    }


    /**
     * Focuses the current editor first so the mention lands in it, then inserts it with the user
     * id as text and the nickname as the shown label.
     */
    public void addAtPerson(ContactsDetailEntity person) {
        if (currentEdit != null) {
            //编辑框获取焦点
            currentEdit.focusEditor();
            String atEndSign = mContext.getString(R.string.app_name_pinyin);
            person.getUser_id();
            currentEdit.insertAt("" + person.getUser_id(), person.getNickname());
        }
    }

    public void addEmojicon(Emojicon e) {
        if (currentEdit != null) {
            // The image URL is the smile prefix from the shared publish config followed by the
            // emoji's path.
            String initUrl = ForumPublishDataManager.getInstance().publishInitConfig.smile_prefix + e.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight, so
            // the bundled image's size is read without allocating a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(currentEdit.getResources(), e.getResId(), options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            LogUtil.d("outWidth" + outWidth + "outHeight" + outHeight + "path" + initUrl + e.getEmojiStr());
            // The emoji value, turned into a string, is passed as both the second and third
            // arguments, along with the decoded width and height.
            currentEdit.insertExpression(initUrl, e.getValue() + "", e.getValue() + "", outWidth, outHeight);
        }
    }

    /**
     * Inserts a topic using its direct field and title; does nothing if no editor is current.
     */
    public void addTopic(InfoFlowTopicEntity topic) {
        if (currentEdit != null) {
            currentEdit.insertTopic(topic.getDirect(), topic.getTitle());
        }
    }

    /**
     * Focuses the field and enables touch focus, then shows the keyboard inside post so the
     * request runs after the current UI work; the cursor is moved to the end of the text.
     */
    private void etNameGetFocus(final EditText et_name) {
        et_name.requestFocus();
        et_name.setFocusableInTouchMode(true);
        et_name.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_name, 0);
            }
        });
        et_name.setSelection(et_name.getText().length());
    }

    /**
     * Hiding the keyboard uses the field's window token, so the field must still be attached to a
     * window.
     */
    private void etNameLostFocus(final EditText et_name) {
        et_name.clearFocus();
        InputMethodManager imm = (InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
    }

    /**
     * Holds the entity bound at click-setup time and opens a screen based on its type; types other
     * than 2, 3 and 5 do nothing on a row tap.
     */
    public class ForumItemClickListener extends NoDoubleClickListener {
        private ForumItemEntity item;

        public ForumItemClickListener(ForumItemEntity data) {
            this.item = data;
        }

        @Override
        public void onNoDoubleClick(View v) {
            if (item.getItemType() == 2) {//附件
                AccessorySelectActivity.navToActivity(mContext, true, item, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity responeData) {
                        // The edited entity replaces the original at its current index, so edits
                        // survive any reordering done while the screen was open.
                        int indexOf = mData.indexOf(item);
                        mData.set(indexOf, responeData);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 3) {//投票
                AddVotingActivity.Instance.navToActivity(mContext, true, false, item, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity responeData) {
                        int indexOf = mData.indexOf(item);
                        mData.set(indexOf, responeData);
                        notifyDataSetChanged();
                    }
                });
            } else if (item.getItemType() == 5) {//地址
                // The saved coordinates are passed so the map picker opens at the previously
                // chosen spot.
                String latitude=item.latitude;
                String longitude=item.longitude;
                MapHelper.openPicker(mContext, latitude, longitude, QfConstant.MapConfig.MapType.ADDRESS, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData responeData) {
                        // A result whose place name equals this label is treated as a reset and
                        // clears the shown text, while its coordinates are still copied below.
                        if ("显示位置".equals(responeData.poi_name)) {
                            //重置
                            item.content = "";
                        } else {
                            item.content = responeData.poi_name;
                        }
                        //纬度
                        item.latitude = responeData.latitude;
                        //经度
                        item.longitude = responeData.lontitude;
                        notifyDataSetChanged();
                    }
                });
            }
        }

    }

    /**
     * Opens the full-detail editor for a text-and-image module and swaps the returned entity into
     * the same index.
     */
    public class BianJiClickListener implements View.OnClickListener {
        private ForumItemEntity item;

        public BianJiClickListener(ForumItemEntity data) {
            this.item = data;
        }

        @Override
        public void onClick(View v) {
            ForumDetailEditActivity.navToActivity(mContext, item, new GetDataListener<ForumItemEntity>() {
                @Override
                public void getData(ForumItemEntity responeData) {
                    int indexOf = mData.indexOf(item);
                    mData.set(indexOf, responeData);
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
