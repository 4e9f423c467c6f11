package pay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat's answer to a payment, posted on the app bus by WXPayEntryActivity with the raw answer attached. */
public class WxPayResultEvent {

    public final int code;
    public BaseResp resp;

    public WxPayResultEvent(int code) {
        this.code = code;
    }
}
