package pay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to a payment, posted on the application's bus. */
public class WxPayResultEvent {
    private int type;
    public BaseResp resp;

    public WxPayResultEvent(int type) {
        this.type = type;
    }
}
