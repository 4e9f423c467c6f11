package basedialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * A dialog built from its layout at once, so its setters can fill the views before it shows: the
 * layout (getLayoutId), its bound views, then the hooks initData, initView, initListener and
 * initWindow.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        initWindow(this);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initWindow(Dialog dialog);
}
