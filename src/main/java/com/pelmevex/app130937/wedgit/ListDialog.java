/*
 * Shows a string array as a list in a themed dialog; a tap posts a ListSelectEvent on the
 * application bus and then closes the dialog. Items come from a resource array or are passed
 * directly. setupList builds the view and click handler once, while showList attaches the adapter,
 * stores the request id that tags the event, and shows the dialog.
 */
package com.pelmevex.app130937.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import event.ListSelectEvent;

/**
 * 列表菜单选项对话框，选择项后返回列表索引
 */
public class ListDialog extends Dialog {

    public ListView listView;

    public Context context;
    public String[] items;
    public int requestId;
    public ListDialog(Context context, int rsId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] items = context.getResources().getStringArray(rsId);
        setupList(items);
    }

    public ListDialog(Context context, String[] items) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupList(items);
    }

    public ListView getListView() {
        return listView;
    }

    public final void setupList(String[] items) {
        this.items = items;
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams layoutParams;
        // More than six items get a fixed 600×580 pixel box so the list scrolls; otherwise the
        // height wraps the content. Sizes are raw pixels, not dp.
        if (this.items.length > 6){
            layoutParams = new LinearLayout.LayoutParams(600, 580);
        }else {
            layoutParams = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view,layoutParams);
        listView = view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the array passed to setupList, which is the same one stored in the
                // field.
                String content = items[position];//列表项的内容
                ListSelectEvent event = new ListSelectEvent();
                event.requestCode = requestId;
                event.content = content;
                // The position is sent 1-based, so the first item arrives as 1.
                event.position = position + 1;
                MyApplication.getBus().post(event);//发送选择事件
                dismiss();
            }
        });
    }

    public void showList(int requestId) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
                R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(arrayAdapter);
        // Stored before show, so any tap after showing carries the id given to this call.
        this.requestId = requestId;
        show();
    }

}
