/*
 * Exercises the app's network stack against a test server that starts before each test.
 * startServer points the host at the server, installs a RetrofitTemp listener that forwards to the
 * app's error handlers and records failure codes, and creates the login API; stopServer removes
 * the listener and stops the server. Retrofit calls go through run, which enqueues them with an
 * Outcome recorder, and rx chains go through waitFor. Both poll while idling the main looper so
 * that callbacks posted there run. register fetches an image captcha and registers with the code
 * the server reports, and the last user registered is the one later calls act as.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.retrofit.rx.BaseSubscriber;
import com.pelmevex.app130937.RxDefaultTransformer;
import com.pelmevex.app130937.RxFlowTransformer;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.api.ReportRequest;
import com.pelmevex.app130937.base.retrofit.NetErrorHandler;
import com.pelmevex.app130937.callback.HttpCallback;
import com.pelmevex.app130937.entity.SimpleReplyEntity;
import com.pelmevex.app130937.entity.chat.MyGroupEntity;
import com.pelmevex.app130937.entity.chat.ResultContactsEntity;
import com.pelmevex.app130937.entity.StartMultiEntity;
import com.pelmevex.app130937.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app130937.util.AppInfoUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ChatGroupApi;
import app.api.UserLoginApi;
import callback.ApiCallback;
import io.reactivex.Flowable;
import retrofit2.Call;
import server.StandInServer;

/** The app's network layer (ApiClient, ApiCallback, RetrofitTemp, the rx transformers) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /** Records what the app's callback receives. */
    static class Outcome<T> extends ApiCallback<T> {
        /**
         * Set by onSuc, and left null when the reply carried another ret or failed.
         */
        T success;
        /**
         * The body of a reply routed to onOtherRet; the ret it came with is kept in ret.
         */
        T other;
        int ret;
        /**
         * Stays -1 until onFail reports an HTTP code, so a call that never failed is told apart
         * from any real code.
         */
        int httpCode = -1;
        /**
         * Set by onAfter, which run waits on as the sign that the call finished, whatever its
         * outcome.
         */
        boolean after;

        @Override public void onSuc(T response) { success = response; }
        @Override public void onFail(Call<T> call, Throwable t, int httpCode) { this.httpCode = httpCode; }
        @Override public void onOtherRet(T response, int ret) { other = response; this.ret = ret; }
        @Override public void onAfter() { after = true; }
    }

    private StandInServer server;
    private UserLoginApi api;
    /**
     * Codes handed to handleFailure, in order; the HTTP error test expects exactly one, "404".
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        // init registers its activity stack on the first Application only; each test has its own
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        // Builds a live activity, which the stack registered just above then tracks.
        Robolectric.buildActivity(Activity.class).setup();
        // Points requests at the test server before the API below is created.
        HostManager.updateHost(server.baseUrl());
        // as MyApplication.initRetrofit sets it
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override public void netErrorHandler(int handlerType, String requestUrl, String ret) {
                NetErrorHandler.handleRet(handlerType, requestUrl, ret);
            }
            @Override public void handleFailure(String error, String code) {
                AppInfoUtils.handleFailure(error, code);
                failures.add(code);
            }
        });
        api = ApiClient.getInstance().create(UserLoginApi.class);
    }

    @After
    public void stopServer() {
        // The listener sits on the shared RetrofitTemp.INSTANCE, so it is cleared to stop later
        // tests from feeding this test's failures list.
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /**
     * Polls up to 1000 times with a 10 ms sleep, about ten seconds, idling the main looper each
     * time so callbacks posted there run. The assert fails the test if done[0] never flips.
     */
    private static void waitFor(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("answered", done[0]);
    }

    /**
     * The same wait as waitFor, but it ends on onAfter. The Outcome is returned so the test can
     * read whichever of success, other, ret or httpCode was set.
     */
    private static <T> Outcome<T> run(Call<T> call) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        call.enqueue(outcome);
        for (int i = 0; i < 1000 && !outcome.after; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("answered", outcome.after);
        return outcome;
    }

    /**
     * Arguments alternate key and value, so params("a", 1) gives {a=1}. With an odd count, the
     * last key has no value and indexing keyValues[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** As LoginFragment and RegistUserInfoActivity send it (Base64 with a line break, encode 1). */
    private static String encoded(String password) {
        // For "pw" this returns "cHc=\n". getBytes uses the platform's default charset, which
        // makes no difference for ASCII passwords.
        return Base64.getEncoder().encodeToString(password.getBytes()) + "\n";
    }

    private UserDataEntity register(String username, String password, String phone) throws Exception {
        // An empty sessKey asks for a new captcha. server.imageCode then gives the answer for that
        // sessKey, which a user would read from the image.
        ImgVerifyCodeEntity image = run(api.getImgVerifyCode(params("sessKey", ""))).success.getData();
        assertTrue(image.getCaptcha().startsWith("data:image/jpeg;base64,"));
        String sessKey = image.getSessKey();
        return run(api.register(params("username", username, "password", encoded(password), "encode", 1,
                "phone", phone, "gender", 1, "sessKey", sessKey, "code", server.imageCode(sessKey)))).success.getData();
    }

    @Test
    public void loginWithPasswordGivesTheUserOrTheServersErrorToast() throws Exception {
        UserDataEntity registered = register("alice", "s3cret", "13800000001");

        Outcome<BaseEntity<UserDataEntity>> ok = run(api.login(params("username", "alice", "password", encoded("s3cret"), "encode", 1)));
        assertEquals(registered.getUser_id(), ok.success.getData().getUser_id());
        assertEquals("alice", ok.success.getData().getUsername());
        assertNotNull(ok.success.getData().getLogin_token());

        // A wrong password comes back through onOtherRet rather than onFail: success stays null,
        // and other carries the server's ret and text.
        Outcome<BaseEntity<UserDataEntity>> wrong = run(api.login(params("username", "alice", "password", encoded("guess"), "encode", 1)));
        assertNull(wrong.success);
        assertEquals(wrong.ret, wrong.other.getRet());
        assertEquals("用户名或密码错误", wrong.other.getText());
        // NetErrorHandler's branch for codes it does not list: the server's text as a toast
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginNeedsTheImageCodeThenTheSmsCode() throws Exception {
        register("bob", "pw", "13800000002");
        // An empty sessKey starts a new captcha session for the SMS flow.
        String sessKey = run(api.getImageVerifyCode(params("sessKey", ""))).success.getData().getSessKey();

        Outcome<BaseEntity<String>> refused = run(api.sendSmsCode(params("phone", "13800000002", "code", "wrong", "type", 2, "sessKey", sessKey)));
        assertEquals("图形验证码错误", refused.other.getText());
        // A wrong image code means no SMS code is recorded for the phone.
        assertNull(server.smsCode("13800000002"));

        // Sending the old sessKey fetches a fresh captcha, and the returned sessKey is used from
        // here on.
        sessKey = run(api.getImageVerifyCode(params("sessKey", sessKey))).success.getData().getSessKey();
        run(api.sendSmsCode(params("phone", "13800000002", "code", server.imageCode(sessKey), "type", 2, "sessKey", sessKey)));
        String sms = server.smsCode("13800000002");
        // The SMS code the server recorded for this phone logs in as the user who registered with
        // it.
        Outcome<BaseEntity<UserDataEntity>> login = run(api.smsLogin(params("phone", "13800000002", "verifyCode", sms)));
        assertEquals("bob", login.success.getData().getUsername());
    }

    @Test
    public void startAdsAndConfigComeThroughTheRxTransformers() throws Exception {
        Map<String, Object> ad = new HashMap<>();
        ad.put("ad_id", 7);
        // The first argument becomes the ad's type, which is read back below as 500.
        server.addStartAd(500, ad);
        HomeService home = ApiClient.getInstance().getRxService(HomeService.class);
        final boolean[] done = {false};
        final List<StartMultiEntity> results = new ArrayList<>();
        // Each request passes through the default transformer and then the flow transformer. zip
        // pairs the two results into one StartMultiEntity, so onSuccess runs only after both have
        // answered.
        Flowable.zip(RxFlowTransformer.applyFlowTransform(RxDefaultTransformer.applyDefaultTransform(home.getStartAd())),
                RxFlowTransformer.applyFlowTransform(RxDefaultTransformer.applyDefaultTransform(home.getInitStart())),
                StartMultiEntity::new).subscribe(new BaseSubscriber<StartMultiEntity>() {
            @Override public void onSuccess(StartMultiEntity data) { results.add(data); }
            @Override public void onFail(Throwable e, int httpCode) { }
            @Override public void onOtherRet(BaseEntity data, int ret) { }
            @Override public void onAfter() { done[0] = true; }
        });
        waitFor(done);
        assertEquals(500, results.get(0).getAdListEntity().get(0).getType());
        assertNotNull(results.get(0).getInitStartEntity());
    }

    @Test
    public void anRxReplyWithAnotherRetGoesToOnOtherRet() throws Exception {
        // An entity with ret 2 is fed in directly, with no HTTP call, so only the transformers'
        // handling of a non-success ret is tested.
        BaseEntity<String> refused = new BaseEntity<>();
        refused.setRet(2);
        refused.setText("refused");
        final boolean[] done = {false};
        final List<Object> seen = new ArrayList<>();
        RxFlowTransformer.applyFlowTransform(RxDefaultTransformer.applyDefaultTransform(Flowable.just(refused)))
                .subscribe(new BaseSubscriber<String>() {
            @Override public void onSuccess(String data) { seen.add(data); }
            @Override public void onFail(Throwable e, int httpCode) { seen.add(e); }
            @Override public void onOtherRet(BaseEntity data, int ret) { seen.add(data); seen.add(ret); }
            @Override public void onAfter() { done[0] = true; }
        });
        waitFor(done);
        // onOtherRet must receive the entity itself and its ret, while onSuccess and onFail must
        // not run, so the list holds exactly [refused, 2].
        assertEquals(List.of(refused, 2), seen);
    }

    @Test
    public void anHttpErrorGoesToOnFailWithItsCode() throws Exception {
        // The server answers this call with HTTP 404. The code must reach onFail, and
        // handleFailure must also receive it as the string "404", with neither success nor other
        // set.
        Outcome<BaseEntity<String>> outcome = run(api.findUserByUmeng(params()));
        assertEquals(404, outcome.httpCode);
        assertNull(outcome.success);
        assertNull(outcome.other);
        assertEquals(List.of("404"), failures);
    }

    /**
     * Logs in again, which makes this user the one that later calls act as.
     */
    private BaseEntity<UserDataEntity> login(String username, String password) throws Exception {
        return run(api.login(params("username", username, "password", encoded(password), "encode", 1))).success;
    }

    @Test
    public void aFollowListsTheFollowerUntilTheFanIsRemoved() throws Exception {
        UserDataEntity alice = register("alice", "pw", "13800000011");
        register("bob", "pw", "13800000012");
        UserService users = ApiClient.getInstance().create(UserService.class);
        // Sent while bob, the last user registered, is current, so bob follows alice; ret 0 is
        // expected back.
        assertEquals(0, run(users.followUser(String.valueOf(alice.getUser_id()), 1)).success.getRet());
        ChatGroupApi chat = ApiClient.getInstance().create(ChatGroupApi.class);

        login("alice", "pw");
        // After the login above, the list is alice's followers, grouped by first letter, and bob
        // sits under "B".
        ResultContactsEntity.ContactsDataEntity.ContactsEntity b = run(chat.getFollowers()).success.getData().getList().get(0);
        assertEquals("B", b.getLetter());
        assertEquals("bob", b.getList().get(0).getNickname());
        // as PersonHomeActivity.removeFan sends it: the own uid, type 2, the fan
        run(users.followUser(String.valueOf(alice.getUser_id()), 2, b.getList().get(0).getUser_id()));
        // Removing the fan leaves the whole follower list empty, not just the B group.
        assertTrue(run(chat.getFollowers()).success.getData().getList().isEmpty());
    }

    @Test
    public void aHomePageShowsTheUserAndTheFollowAsTheViewerSeesIt() throws Exception {
        UserDataEntity alice = register("alice", "pw", "13800000021");
        register("bob", "pw", "13800000022");
        UserService users = ApiClient.getInstance().create(UserService.class);
        // bob, still current after registering, follows alice, so the page below is alice's as bob
        // sees it.
        run(users.followUser(String.valueOf(alice.getUser_id()), 1));

        CompanyActivityEntity.DataEntity page = run(users.userinfo(String.valueOf(alice.getUser_id()))).success.getData();
        assertEquals("alice", page.getExt().getUser().getUsername());
        assertEquals(1, page.getExt().getIs_user());
        assertEquals(1, page.getExt().getIs_follow());
        // The top block's data is a fastjson JSONObject, and its fans count reads "1" after the
        // one follow.
        assertEquals("1", ((com.alibaba.fastjson.JSONObject) page.getTop().get(0).getData()).getString("fans"));
        // An unknown uid comes back through onOtherRet, carrying the server's text.
        assertEquals("用户不存在", run(users.userinfo("99")).other.getText());
    }

    @Test
    public void aReportIsStoredForTheSignedInUser() throws Exception {
        UserDataEntity bob = register("bob", "pw", "13800000031");
        final List<SimpleReplyEntity> answers = new ArrayList<>();
        final boolean[] done = {false};
        // ReportRequest takes an HttpCallback rather than an ApiCallback, so completion is tracked
        // by onAfter setting done.
        new ReportRequest<SimpleReplyEntity>().report(7, "spam", 1, 2, 3, 0, new HttpCallback<SimpleReplyEntity>() {
            @Override public void onResponse(SimpleReplyEntity response) { answers.add(response); }
            @Override public void onAfter() { done[0] = true; }
        });
        waitFor(done);
        assertEquals(0, answers.get(0).getRet());
        assertEquals("spam", server.reports().get(0).getString("reason"));
        // The stored report carries the reason that was sent and the id of the current user, bob.
        assertEquals(bob.getUser_id(), server.reports().get(0).getIntValue("reporter_id"));
    }

    @Test
    public void theGroupListHoldsOnlyTheSignedInUsersGroups() throws Exception {
        register("alice", "pw", "13800000041");
        register("bob", "pw", "13800000042");
        // g1 has both members and g2 has only alice, so the list for bob, the current user since
        // he registered last, holds only g1.
        server.addGroup("g1", "hikers", "alice", "bob");
        server.addGroup("g2", "cooks", "alice");
        List<MyGroupEntity.MyGroupList.MyGroupData> groups =
                run(ApiClient.getInstance().create(ChatGroupApi.class).getMyGroupList()).success.getData().getList();
        assertEquals(1, groups.size());
        assertEquals("hikers", groups.get(0).getName());
        assertEquals("g1", groups.get(0).getIm_group_id());
    }
}
