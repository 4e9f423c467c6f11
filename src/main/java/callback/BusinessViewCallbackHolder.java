package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hears the result that a WeChat business view (opened by the app) hands back; none when null. */
public class BusinessViewCallbackHolder {
    public static Function1<String, Unit> callback;
}
