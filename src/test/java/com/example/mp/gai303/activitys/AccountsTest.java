/*
 * Checks the account flows against StandInServer through AppHost: registering with an SMS code,
 * logging in or being refused, the launcher's automatic login, resetting and changing a password,
 * logging out, and the MQTT lottery subscription after login. setUp gives each test a fresh
 * AppHost with no screen, and each test uses its own phone number. In the last test the class
 * itself subscribes to EventBus to catch the lottery events the app posts.
 */
package com.example.mp.gai303.activitys;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        // Runs even when a test fails, so the server and the app's link are closed before the next
        // test's AppHost starts.
        host.stop();
    }

    @Test
    public void registerByPhoneThenLogIn() {
        RegActivity reg = host.launch(RegActivity.class);
        host.type(reg, R.id.ed_usename_reg, "13800000001");
        host.tap(reg, R.id.bt_tomsg_reg);
        // Whichever code the server sent, the other of the two six-digit values is typed, so the
        // code is always wrong and the refusal toast must follow.
        host.type(reg, R.id.ed_yzm_reg, "000000".equals(host.server.smsCode("13800000001")) ? "111111" : "000000");
        host.type(reg, R.id.ed_pwd_reg, "secret");
        host.type(reg, R.id.ed_qrpwd_reg, "secret");
        host.tap(reg, R.id.btn_reg_reg);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The same number then registers for real; register asks for a new code and asserts the
        // success dialog.
        host.register("13800000001", "secret");
        Activity main = host.logIn("13800000001", "secret");
        assertTrue(main instanceof MainActivity);
        // Only presence is checked for the token and code the login stored; the login name must
        // match exactly.
        assertEquals("13800000001", PrefUtils.getString(main, "loginname", ""));
        assertTrue(PrefUtils.getString(main, "token", "").length() > 0);
        assertTrue(PrefUtils.getString(main, "code", "").length() > 0);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() {
        host.register("13800000002", "secret");
        Activity screen = host.logIn("13800000002", "wrong");
        assertTrue(screen instanceof LoginActivity);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        final android.support.v7.widget.RecyclerView qq = screen.findViewById(R.id.rv_la);
        // The QQ list: the advert's qq2 and the customer-service group, as they came from the server.
        assertTrue(host.runUntil(() -> qq.getChildCount() > 0));
        // Every row must be one of the two expected entries; their order and number beyond
        // non-empty are not checked.
        for (int i = 0; i < qq.getChildCount(); i++) {
            String entry = ((TextView) qq.getChildAt(i).findViewById(R.id.qqwa)).getText().toString();
            assertTrue(entry, entry.equals("客服QQ:10002") || entry.equals("QQ群:123456"));
        }
    }

    @Test
    public void theSplashLogsInWithTheSavedPasswordOrGoesBackToLogIn() {
        host.register("13800000003", "secret");
        Activity main = host.logIn("13800000003", "secret");
        // With first set this way and the password saved, the launcher must reach MainActivity on
        // its own within ten seconds.
        PrefUtils.putString(main, "first", "666");
        host.launch(FirstActivity.class);
        assertNotNull(host.until(MainActivity.class));

        // A saved password the server no longer accepts makes the same launch end on
        // LoginActivity.
        PrefUtils.putString(main, "password", "changed");
        host.launch(FirstActivity.class);
        LoginActivity login = host.until(LoginActivity.class);
        assertNotNull(login);

        // Logged in without remembering the password, the saved one is gone.
        host.type(login, R.id.ed_usename_la, "13800000003");
        host.type(login, R.id.ed_pwd_la, "secret");
        ((CheckBox) login.findViewById(R.id.login_remenber_la)).setChecked(false);
        // The remember box is cleared before the tap, so the saved password must be empty
        // afterwards.
        host.tap(login, R.id.btn_login_la);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("", PrefUtils.getString(main, "password", ""));
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithAnSmsCode() {
        host.register("13800000004", "secret");
        // ForgetPasswordActivity is passed where a RegActivity is expected, which needs it to
        // extend RegActivity and to carry the same field ids.
        host.fillWithSmsCode(host.launch(ForgetPasswordActivity.class), "13800000004", "newsecret");
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows the server stored the reset.
        assertTrue(host.logIn("13800000004", "newsecret") instanceof MainActivity);
    }

    @Test
    public void changePasswordChecksLocallyThenOnTheServer() {
        host.register("13800000005", "secret");
        host.tap(host.logIn("13800000005", "secret"), R.id.rl_editpassword);
        ChangePasswordActivity change = host.until(ChangePasswordActivity.class);
        // The three attempts are refused in turn: a mismatched confirmation and a three-character
        // password locally, then a wrong old password by the server.
        host.type(change, R.id.jmm, "secret");
        host.type(change, R.id.xmm, "abcd");
        host.type(change, R.id.qrmm, "abce");
        host.tap(change, R.id.button_xiugaiqueren);
        assertEquals("2次密码输入不相同,请确认后再次输入", ShadowToast.getTextOfLatestToast());
        host.type(change, R.id.xmm, "abc");
        host.type(change, R.id.qrmm, "abc");
        host.tap(change, R.id.button_xiugaiqueren);
        assertEquals("密码的长度不可以小于四位数", ShadowToast.getTextOfLatestToast());
        host.type(change, R.id.jmm, "wrong");
        host.type(change, R.id.xmm, "abcd");
        host.type(change, R.id.qrmm, "abcd");
        host.tap(change, R.id.button_xiugaiqueren);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        host.type(change, R.id.jmm, "secret");
        // With the right old password and abcd in both new fields, the change succeeds and the app
        // returns to LoginActivity.
        host.tap(change, R.id.button_xiugaiqueren);
        assertNotNull(host.until(LoginActivity.class));

        // The old password must now fail and the new one pass.
        assertTrue(host.logIn("13800000005", "secret") instanceof LoginActivity);
        assertTrue(host.logIn("13800000005", "abcd") instanceof MainActivity);
    }

    @Test
    public void logOutFromTheDrawerClearsTheSavedPassword() {
        host.register("13800000006", "secret");
        Activity main = host.logIn("13800000006", "secret");
        assertEquals("secret", PrefUtils.getString(main, "password", ""));
        host.tap(main, R.id.rl_btexit);
        assertNotNull(host.until(LoginActivity.class));
        assertEquals("", PrefUtils.getString(main, "password", ""));

        // Logged in again, the app stays up past the closed main screen's banner delay.
        assertTrue(host.logIn("13800000006", "secret") instanceof MainActivity);
        // idleFor moves only the looper, so delayed messages fire inside this call and any
        // exception they throw fails the test; the stack itself changes only through run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(host.current() instanceof MainActivity);
    }

    /**
     * A blocking queue, because EventBus calls the subscriber on the posting thread while the test
     * thread drains it.
     */
    private final BlockingQueue<MessageEvent> draws = new LinkedBlockingQueue<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only lottery events are queued; every other event the app posts is ignored.
        if (event.title.equals("lottery")) {
            draws.add(event);
        }
    }

    @Test
    public void afterLogInTheAppListensToItsLotteryOnTheBroker() throws Exception {
        host.launch(FirstActivity.class);
        host.register("13800000007", "secret");
        host.logIn("13800000007", "secret");
        // Registered only after login; unregister in finally keeps this instance off the default
        // bus for later tests.
        EventBus.getDefault().register(this);
        try {
            MessageEvent draw = null;
            // The draw is published again every round, up to 50 rounds of about 200 ms, because a
            // message sent before the app subscribes never reaches it.
            for (int i = 0; i < 50 && draw == null; i++) {
                host.server.publish("hyl/user/lottery/1", "{\"lid\":\"1\"}");
                host.run(100);
                draw = draws.poll(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull(draw);
            // The payload reaches the event unchanged as its message.
            assertEquals("{\"lid\":\"1\"}", draw.message);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
