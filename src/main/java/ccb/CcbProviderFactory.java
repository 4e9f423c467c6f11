package ccb;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.cyrofen.base.ccb.ICcbProvider;

/**
 * STAND-IN: the bank's SDK is a host that is not rebuilt here. The provider this factory hands out
 * starts nothing; its jump tells the user that the bank service is not available.
 */
public final class CcbProviderFactory {

    private static final ICcbProvider PROVIDER = new ICcbProvider() {
        @Override
        public void initSDK(Application application) {
        }

        @Override
        public void jumpCcb(Context context, int userId) {
            Toast.makeText(context, "建行服务暂不可用", Toast.LENGTH_SHORT).show();
        }
    };

    private CcbProviderFactory() {
    }

    public static ICcbProvider get() {
        return PROVIDER;
    }
}
