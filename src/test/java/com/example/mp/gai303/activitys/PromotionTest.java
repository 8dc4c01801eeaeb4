/*
 * Tests the promotion features: an invite code that links a new account as a buyer, the balance,
 * team, commission and sub-user lists that buying produces, copying the invite code, the poster
 * and image screens, looking up an account's plans, withdrawals and their real-name rule, and the
 * lottery list and about page. inviteABuyer must run first wherever a commission is needed: it
 * registers 13500000002 with this account's code, has it redeem three days and logs back in,
 * leaving main on the original account's screen.
 */
package com.example.mp.gai303.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.mp.gai303.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private AppHost host;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.loggedIn("13500000001");
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Taps view id row in from and waits until a screen of the given type is on top.
     */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        host.tap(from, row);
        return host.until(screen);
    }

    /** Answers the latest dialog's text field and presses its confirm button. */
    private void answer(String value) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
    }

    /** An account registered with this account's invite code, which buys three days. */
    private void inviteABuyer() {
        // The invite code is read before main is replaced by the buyer's screen.
        String code = PrefUtils.getString(main, "code", "");
        RegActivity reg = host.launch(RegActivity.class);
        host.type(reg, R.id.ed_yqm_reg, code);
        // The new account uses the SMS-code path with password "secret", the same password used to
        // log back in as 13500000001.
        host.fillWithSmsCode(reg, "13500000002", "secret");
        main = host.logIn("13500000002", "secret");
        host.server.addRechargeCode("THREE", 3 * 86400);
        host.redeem(main, "THREE");
        main = host.logIn("13500000001", "secret");
        host.run(500);
    }

    @Test
    public void thePromotionCentreShowsTheTeamItsCommissionAndTheInviteCode() {
        inviteABuyer();
        PromotionCenterActivity centre = open(main, R.id.rl_daili, PromotionCenterActivity.class);
        // The balance of 3 matches the buyer's three-day purchase; the commission row later shows
        // the same 3.
        assertTrue(host.runUntil(() -> text(centre, R.id.tv_ye_pc).equals("3")));
        String code = PrefUtils.getString(main, "code", "");
        assertEquals(code, text(centre, R.id.tv_code_pc));
        host.tap(centre, R.id.bt_copy_pc);
        assertEquals(code, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // Each list is waited on for its one row and then closed with host.current().finish(), so
        // the next tap lands on the centre.
        final RecyclerView team = open(centre, R.id.rl_wdtd_pc, MyTeamActivity.class).findViewById(R.id.rv_mt);
        assertTrue(host.runUntil(() -> team.getChildCount() == 1));
        assertEquals("13500000002", ((TextView) team.getChildAt(0).findViewById(R.id.tv_item_username_mt)).getText());
        host.current().finish();
        final RecyclerView commissions = open(centre, R.id.rl_yjjl_pc, TeamMoneyActivity.class).findViewById(R.id.rv_tm);
        assertTrue(host.runUntil(() -> commissions.getChildCount() == 1));
        assertEquals("3", ((TextView) commissions.getChildAt(0).findViewById(R.id.tv_amount_item_tm)).getText());
        host.current().finish();
        final RecyclerView subordinates = open(centre, R.id.rl_zyhlb_pc, SonUserActivity.class).findViewById(R.id.rv_sua);
        assertTrue(host.runUntil(() -> subordinates.getChildCount() == 1));
        host.current().finish();

        OtherDogsActivity poster = open(centre, R.id.rl_kstg_pc, OtherDogsActivity.class);
        final WebView posterImage = poster.findViewById(R.id.web_otherdogs);
        // The poster is loaded into the WebView as data, so the check reads getLastLoadData, which
        // stays null until that load happens.
        assertTrue(host.runUntil(() -> shadowOf(posterImage).getLastLoadData() != null && shadowOf(posterImage).getLastLoadData().data.contains("http://127.0.0.1/img/poster.png")));
        assertEquals(code, text(poster, R.id.tv_yqm_otherdogs));
        poster.finish();
        ImgActivity wechat = open(centre, R.id.bt_wxtu_pc, ImgActivity.class);
        final WebView wechatImage = wechat.findViewById(R.id.web_imga);
        assertTrue(host.runUntil(() -> shadowOf(wechatImage).getLastLoadData() != null && shadowOf(wechatImage).getLastLoadData().data.contains("http://127.0.0.1/img/wechat.png")));
        wechat.finish();
        host.run(300);

        // bt_suowa asks for an account in a text dialog; for the buyer the toast reports no plans.
        host.tap(centre, R.id.bt_suowa);
        answer("13500000002");
        assertTrue(host.runUntil(() -> "13500000002查看的计划：无".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aWithdrawalWithoutARealNameIsRefusedWithItsReason() {
        inviteABuyer();
        PromotionCenterActivity centre = open(main, R.id.rl_daili, PromotionCenterActivity.class);
        host.tap(centre, R.id.bt_tx_pc);
        // 5 is more than the balance of 3 and gets the insufficient-balance toast; 2 is taken and
        // opens the withdrawal records.
        answer("5");
        assertTrue(host.runUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        host.tap(centre, R.id.bt_tx_pc);
        answer("2");
        PresentRecordActivity records = host.until(PresentRecordActivity.class);
        final RecyclerView rows = records.findViewById(R.id.rv_pr);
        assertTrue(host.runUntil(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).performClick();
        host.run(100);
        // The record's dialog gives the real-name reason for the first withdrawal.
        assertEquals("请先设置真实姓名", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        records.finish();
        host.run(300);

        host.tap(centre, R.id.bt_fuckname_pc);
        answer("张三");
        // Once the real name is saved and shown, a second withdrawal of 2 adds a record, listed
        // first with the under-review state.
        assertTrue(host.runUntil(() -> text(centre, R.id.tv_fuckname_pc).equals("张三")));
        host.tap(centre, R.id.bt_tx_pc);
        answer("2");
        final RecyclerView again = host.until(PresentRecordActivity.class).findViewById(R.id.rv_pr);
        assertTrue(host.runUntil(() -> again.getChildCount() == 2));
        assertEquals("审核中", ((TextView) again.getChildAt(0).findViewById(R.id.tv_zt_item_pr)).getText());
    }

    @Test
    public void myLotteriesAreAddedAndRemoved() {
        main.startActivity(new Intent(main, AddCZActivity.class));
        AddCZActivity lotteries = host.until(AddCZActivity.class);
        final RecyclerView list = lotteries.findViewById(R.id.rv_addcz);
        assertTrue(host.runUntil(() -> list.getChildCount() == 1));
        assertEquals("幸运赛车", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title_item_addcz)).getText());
        // The add button asks for confirmation; once confirmed, the lottery leaves this tab's
        // list, and tab 1 lists three.
        list.getChildAt(0).findViewById(R.id.bt_add_item_addcz).performClick();
        host.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> list.getChildCount() == 0));
        ((TabLayout) lotteries.findViewById(R.id.tab_addcz)).getTabAt(1).select();
        assertTrue(host.runUntil(() -> list.getChildCount() == 3));
    }

    @Test
    public void aboutUsShowsTheServersText() {
        main.startActivity(new Intent(main, ForUsActivity.class));
        ForUsActivity about = host.until(ForUsActivity.class);
        // The about text arrives from the server and is waited on; the title is there once the
        // screen is up.
        assertTrue(host.runUntil(() -> text(about, R.id.tv_ta).equals("彩票计划：开奖、计划与分析。")));
        assertEquals("关于我们", text(about, R.id.tv_title_ta));
    }
}
