package lib.app.base.classify.helper;

import android.content.Context;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.classify.entity.CategoryDetailEntity;
import com.pelmevex.app130937.classify.entity.RequestResultCallback;

import callback.ApiCallback;
import lib.app.base.api.ClassifyService;
import lib.base.core.util.JumpUtil;
import network.ApiClient;
import retrofit2.Call;

/** Opens classify categories. */
public class ClassifyHelper {

    /**
     * Asks the server for category categoryId and opens its list (the category's target); the
     * callback gets the answer's code (0: opened; the server's code, or -1 when no answer came).
     */
    public static void openCategory(Context context, int categoryId, String name, RequestResultCallback callback) {
        ApiClient.getInstance().create(ClassifyService.Api.class).getCategory(categoryId).enqueue(new ApiCallback<BaseEntity<CategoryDetailEntity>>() {
            @Override
            public void onSuc(BaseEntity<CategoryDetailEntity> response) {
                JumpUtil.jump(context, response.getData().getDirect(), 0);
                callback.result(0);
            }

            @Override
            public void onFail(Call<BaseEntity<CategoryDetailEntity>> call, Throwable t, int httpCode) {
                callback.result(-1);
            }

            @Override
            public void onOtherRet(BaseEntity<CategoryDetailEntity> response, int ret) {
                callback.result(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
