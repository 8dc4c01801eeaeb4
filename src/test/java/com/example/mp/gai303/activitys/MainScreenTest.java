/*
 * Checks the main screen of a logged-in account: its drawer header and remaining paid time, the
 * screens its drawer rows start, the update offer, the home page's notices, banner and tabs, the
 * texts shown by TextActivity, the settings switches and the advert web page. Paid time, texts and
 * the version come from the fake server in host.server, which tests change through addRechargeCode
 * or its data object before acting. Navigation is checked in two ways: started() reads the intent
 * a click starts without running the new screen, while host.tap with host.until brings the screen
 * up to be used.
 */
package com.example.mp.gai303.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.example.mp.gai303.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppHost host;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.loggedIn("13900000001");
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /** Taps a row and answers which screen it starts, without bringing the screen up. */
    private Intent started(int id) {
        main.findViewById(id).performClick();
        // Null when the click started nothing, which the site row gives until "indexurl" is
        // stored.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    @Test
    public void theDrawerShowsTheAccountAndItsPaidTime() {
        assertEquals("13900000001", text(main, R.id.tvUsername_main));
        // The service number arrives from the server and is waited on; the new account starts with
        // no paid time.
        assertTrue(host.runUntil(() -> text(main, R.id.tv_kfqq).equals("10001")));
        assertEquals("已无剩余时间", text(main, R.id.tv_lasttime));

        // An unknown code leaves the shown time as it was.
        host.redeem(main, "nonsense");
        assertEquals("已无剩余时间", text(main, R.id.tv_lasttime));
        host.server.addRechargeCode("HOUR", 3600);
        host.redeem(main, "HOUR");
        // One hour less the seconds of the test, under a day, shows as hours, minutes and seconds:
        // 00:59:ss.
        assertTrue(host.runUntil(() -> text(main, R.id.tv_lasttime).matches("剩余时间：00:59:\\d\\d")));
        host.server.addRechargeCode("DAYS", 3 * 86400);
        host.redeem(main, "DAYS");
        // Three days plus the earlier hour, less a few seconds, reads 3天0小时59分钟; over a day the
        // text switches to days, hours and minutes.
        assertTrue(host.runUntil(() -> text(main, R.id.tv_lasttime).equals("剩余时间：3天0小时59分钟")));
        host.server.addRechargeCode("YEARS", 10 * 365 * 86400L);
        host.redeem(main, "YEARS");
        // After ten more years (10 × 365 × 86400 s) the drawer shows the permanent-member label
        // instead of a count.
        assertTrue(host.runUntil(() -> text(main, R.id.tv_lasttime).equals("永久会员")));
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        assertEquals(SetActivity.class.getName(), started(R.id.rl_set).getComponent().getClassName());
        // Both rows start their screen with a "tt" extra, 1 and 2; opened through host.tap, they
        // bring up TextActivity with the disclaimer and the promotion text.
        assertEquals(1, started(R.id.rl_show).getIntExtra("tt", 0));
        assertEquals(2, started(R.id.rl_tuiguang).getIntExtra("tt", 0));
        assertEquals(PayActivity.class.getName(), started(R.id.rl_pay).getComponent().getClassName());
        assertEquals(FirstQunActivity.class.getName(), started(R.id.rl_qun).getComponent().getClassName());
        assertEquals(ChangePasswordActivity.class.getName(), started(R.id.rl_editpassword).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), started(R.id.rl_history).getComponent().getClassName());
        assertEquals(PromotionCenterActivity.class.getName(), started(R.id.rl_daili).getComponent().getClassName());
        // The official site is the one the splash stored from the ad reply.
        assertNull(started(R.id.tv_guanwang));
        // Once "indexurl" is stored, the site row starts an intent carrying a browsing intent for
        // it in EXTRA_INTENT.
        PrefUtils.putString(main, "indexurl", "http://127.0.0.1/");
        Intent site = started(R.id.tv_guanwang).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/", site.getDataString());
    }

    @Test
    public void anUpdateIsOfferedOnlyWhenTheServerHasANewerVersion() {
        // before is the latest dialog so far; with no newer version on the server, the round trip
        // through settings leaves that dialog latest, or one no longer showing.
        Object before = ShadowDialog.getLatestDialog();
        host.tap(main, R.id.rl_set);
        host.until(SetActivity.class).finish();
        host.run(1000);
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());

        // Raising "ver" to 2 in the server's version object makes the same round trip end with a
        // showing dialog carrying the server's note.
        host.server.data.getAsJsonObject("version").addProperty("ver", 2);
        host.tap(main, R.id.rl_set);
        host.until(SetActivity.class).finish();
        host.run(1000);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("新版本修复了一些问题", shadowOf(offer).getMessage().toString());
    }

    @Test
    public void theHomePageShowsAdvertsNoticesAndTheGroupNotice() {
        final RecyclerView notices = main.findViewById(R.id.rv_ha);
        // Three notices from the server are waited for; a click on one shows its full text in a
        // dialog.
        assertTrue(host.runUntil(() -> notices.getChildCount() == 3));
        assertEquals("新彩种上线", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_item_rv_title_gonggao)).getText());
        assertEquals("系统维护", ((TextView) notices.getChildAt(1).findViewById(R.id.tv_item_rv_title_gonggao)).getText());
        notices.getChildAt(1).performClick();
        assertEquals("今晚 02:00 至 02:30 系统维护。", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        View banner = ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The first banner child opens its link directly; after 15 s of main-looper time the same
        // child starts AdvertisementActivity with the link in the "url" extra.
        banner.performClick();
        assertEquals("http://127.0.0.1/site", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        banner.performClick();
        Intent advert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("http://127.0.0.1/advert", advert.getStringExtra("url"));

        TabLayout tabs = main.findViewById(R.id.tablayout);
        // Tab 1 hides the notice list and shows sv_suosuo_hf.
        tabs.getTabAt(1).select();
        assertEquals(View.GONE, notices.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sv_suosuo_hf).getVisibility());

        // Made anew from its saved state, the main screen shows the one home page it kept.
        host.running.get(host.running.size() - 1).recreate();
        // Exactly one HomeFragment afterwards means the restored one is not joined by a second.
        assertEquals(1, host.current().getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof com.example.mp.gai303.fragments.HomeFragment).count());
    }

    @Test
    public void theDisclaimerAndPromotionTextsComeFromTheServer() {
        host.tap(main, R.id.rl_show);
        TextActivity disclaimer = host.until(TextActivity.class);
        assertEquals("免责声明", text(disclaimer, R.id.tv_title_ta));
        assertEquals("本软件提供的计划仅供参考，不构成任何投注建议。", text(disclaimer, R.id.tv_ta));
        disclaimer.finish();
        host.run(200);

        host.tap(main, R.id.rl_tuiguang);
        TextActivity promotion = host.until(TextActivity.class);
        // The promotion screen shows the code stored under "code"; its buttons copy the code, or a
        // registration link ending in it, to the clipboard.
        String code = PrefUtils.getString(main, "code", "");
        assertEquals("邀请好友注册，好友充值后您可获得佣金。", text(promotion, R.id.tv_ta));
        assertEquals(code, text(promotion, R.id.tv_code_ta));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        promotion.findViewById(R.id.bt_copy_ta).performClick();
        assertEquals(code, clipboard.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        promotion.findViewById(R.id.bt_copyurl_ta).performClick();
        assertEquals("https://www.app.example/Registration/" + code, clipboard.getText().toString());
    }

    @Test
    public void settingsAreKeptAndReadBack() {
        host.tap(main, R.id.rl_set);
        SetActivity set = host.until(SetActivity.class);
        // The defaults are ocring on and nmsl off; flipped, then read by a new SetActivity, they
        // show that the choice outlives the screen.
        assertTrue(((Switch) set.findViewById(R.id.ocring_switch_set)).isChecked());
        assertFalse(((Switch) set.findViewById(R.id.nmsl_switch_set)).isChecked());
        ((Switch) set.findViewById(R.id.ocring_switch_set)).setChecked(false);
        ((Switch) set.findViewById(R.id.nmsl_switch_set)).setChecked(true);
        set.finish();
        host.run(200);

        host.tap(main, R.id.rl_set);
        set = host.until(SetActivity.class);
        assertFalse(((Switch) set.findViewById(R.id.ocring_switch_set)).isChecked());
        assertTrue(((Switch) set.findViewById(R.id.nmsl_switch_set)).isChecked());
    }

    @Test
    public void theAdvertPageShowsItsUrlGoesBackAndHandsDownloadsOn() {
        // Built from a bare Intent with a "url" extra, outside the host's navigation; setup()
        // brings it up to resumed.
        AdvertisementActivity advert = Robolectric.buildActivity(AdvertisementActivity.class,
                new Intent(main, AdvertisementActivity.class).putExtra("url", "http://127.0.0.1/advert")).setup().get();
        WebView web = advert.findViewById(R.id.ab_webview);
        assertEquals("http://127.0.0.1/advert", shadowOf(web).getLastLoadedUrl());
        // With two history entries, the back key goes back in the page: onKeyDown returns true and
        // the WebView is back on the first entry.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/advert");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/advert/2");
        assertTrue(advert.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("http://127.0.0.1/advert", web.getOriginalUrl());

        // A package download from the page becomes exactly one DownloadManager request.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/files/app.apk", "", "", "application/vnd.android.package-archive", 1);
        android.app.DownloadManager downloads = (android.app.DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        android.app.DownloadManager.Request request = null;
        // The request's id isn't known to the test, so ids 0 to 99 are tried until one yields it.
        for (long id = 0; request == null && id < 100; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals("http://127.0.0.1/files/app.apk", shadowOf(request).getUri().toString());
    }
}
