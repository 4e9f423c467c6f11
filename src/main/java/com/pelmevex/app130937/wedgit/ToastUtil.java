/*
 * Shows a short toast centered on screen with a custom layout. The last toast is kept in a lazily
 * created shared instance so cancelToast can dismiss it.
 */
package com.pelmevex.app130937.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app130937.R;

//自定义布局的Toast，显示在屏幕中间
public class ToastUtil {
    public Toast toast;
    public static ToastUtil instance;

    public ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void cancelToast() {
        // Does nothing before the first showToast.
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * @param activity 上下文
     * @param message  需要显示的信息
     */
    public void showToast(Context activity, String message) {
        //自定义Toast内容，自定义Layout
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_toast, null);
        TextView textView = view.findViewById(R.id.mytoastTv);
        textView.setText(message);
        //创建新的Toast
        toast = new Toast(activity.getApplicationContext());
        //设置显示位置。在屏幕中间（水平垂直居中）
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        //显示自定义的视图
        toast.setView(view);
        toast.show();
    }

}
