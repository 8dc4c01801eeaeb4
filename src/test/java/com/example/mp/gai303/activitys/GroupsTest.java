/*
 * Drives the group features end to end: buying a group with a group code, registering members
 * under it, listing them, setting the group notice, editing, bulk-marking and deleting members,
 * and the pay screen's packages and recharge-code checks. Each test begins in setUp with a new
 * AppHost and an account logged in through it, and ends with host.stop(). Server data such as
 * group and recharge codes is added per test through host.server just before the screen that needs
 * it. The helpers chain: openGroup leaves the group menu on top with the bought size stored under
 * the preference "ren", and registerPermanent expects a RegMemberActivity whose account fields
 * already pass validation.
 */
package com.example.mp.gai303.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.mp.gai303.AppHost.text;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Harness that starts, taps, types into and waits on activities, and holds the fake server the
     * app talks to.
     */
    private AppHost host;
    /**
     * Main screen of the account logged in by setUp; the start of navigation and the Context
     * passed to PrefUtils.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.loggedIn("13600000001");
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * row indexes laid-out children, so the list must already show that many rows. The result is
     * null when the click started nothing, which the tests use to see a refused purchase.
     */
    private Intent tapRow(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // The started intent is taken right after the click; the main looper is then idled so work
        // the click posted runs before the test goes on.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /**
     * row is a view id here; the tap is expected to bring up the group menu.
     */
    private FirstQunActivity open(Activity from, int row) {
        host.tap(from, row);
        return host.until(FirstQunActivity.class);
    }

    /** Opens a group of the given size with a group code the test bought, on the open-group screen. */
    private FirstQunActivity openGroup(int size) {
        host.tap(main, R.id.rl_qun);
        FirstQunActivity menu = host.until(FirstQunActivity.class);
        host.tap(menu, R.id.rl_sjq_fq);
        PayForGroupsActivity open = host.until(PayForGroupsActivity.class);
        // The code is registered just before it is typed, and size becomes the group's quota;
        // openGroup(5) later shows as 0/5.
        host.server.addGroupCode("GROUP", size);
        host.type(open, R.id.ed_nmslcode, "GROUP");
        host.tap(open, R.id.button_pfg);
        // Success is seen through the stored "ren" reaching size rather than through the screen.
        assertTrue(host.runUntil(() -> PrefUtils.getInt(main, "ren", 0) == size));
        // Finishing the open-group screen and running 300 ms puts the group menu back on top, and
        // that menu is returned.
        open.finish();
        host.run(300);
        return menu;
    }

    /** A finger's tap on the view, which its touch listener may take. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Events go straight to dispatchTouchEvent instead of performClick, so a touch listener on
        // the row receives the down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses no expiry of its own on the filled form, registers the member and closes the form. */
    private void registerPermanent(RegMemberActivity reg) {
        host.tap(reg, R.id.ed_dqsj_rm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        assertEquals("永久", text(reg, R.id.ed_dqsj_rm));
        host.tap(reg, R.id.bt_rm);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        reg.finish();
        host.run(300);
    }

    @Test
    public void thePayScreenOffersPackagesWithItsChecks() {
        host.tap(main, R.id.rl_pay);
        PayActivity pay = host.until(PayActivity.class);
        final RecyclerView times = pay.findViewById(R.id.rv_paylianjie);
        final RecyclerView groups = pay.findViewById(R.id.rv_paylianjie2);
        // Both package lists are filled from the server, so three rows each are waited for before
        // any is tapped.
        assertTrue(host.runUntil(() -> times.getChildCount() == 3 && groups.getChildCount() == 3));
        // The time package starts an intent carrying, in EXTRA_INTENT, a browsing intent for the
        // fake server's purchase URL.
        Intent buy = tapRow(times, 0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/pay/day1", buy.getDataString());
        // A group needs an hour of paid time first.
        assertNull(tapRow(groups, 0));

        // An unknown code is answered with a toast.
        host.type(pay, R.id.ed_chongzhima, "UNKNOWN");
        host.tap(pay, R.id.button_chongzhimaduihuan);
        assertEquals("充值码无效", ShadowToast.getTextOfLatestToast());
        // 86400 seconds is one day, which covers the hour of paid time a group needs.
        host.server.addRechargeCode("DAY", 86400);
        host.type(pay, R.id.ed_chongzhima, "DAY");
        host.tap(pay, R.id.button_chongzhimaduihuan);
        // Redemption is seen when the stored "overtime" sorts after
        // DateUtils.getCurrentAccurateTime(); this is a plain string comparison, so both must
        // share one ordered format.
        assertTrue(host.runUntil(() -> PrefUtils.getString(pay, "overtime", "").compareTo(com.example.mp.gai303.utils.DateUtils.getCurrentAccurateTime()) > 0));
        // With paid time in place the same group row now starts its purchase.
        buy = tapRow(groups, 0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/pay/group10", buy.getDataString());
    }

    @Test
    public void anOwnerOpensAGroupAndRegistersMembersWithinItsPaidTime() throws Exception {
        host.tap(main, R.id.rl_qun);
        FirstQunActivity menu = host.until(FirstQunActivity.class);
        host.tap(menu, R.id.rl_zcyh_fq);
        // With no group yet, the member-registration row answers only with a toast.
        assertEquals("请先开通群后再进行此操作", ShadowToast.getTextOfLatestToast());
        menu.finish();
        host.run(300);

        menu = openGroup(10);
        // Three days (3 × 86400 s) are redeemed after the group exists; the member later sees this
        // time, less the seconds already gone, as 2天23小时.
        host.server.addRechargeCode("DAYS", 3 * 86400);
        menu.finish();
        host.redeem(main, "DAYS");
        menu = open(main, R.id.rl_qun);
        host.tap(menu, R.id.rl_zcyh_fq);
        RegMemberActivity reg = host.until(RegMemberActivity.class);
        // The form checks one rule at a time in this order: account length 4 to 18, password
        // length 6 to 18, matching confirmation, then a chosen expiry, each with its own toast;
        // "abc" fails the first and "12345" the second.
        host.type(reg, R.id.ed_yhm_rm, "abc");
        host.tap(reg, R.id.bt_rm);
        assertEquals("输入的账号请在4-18位之间", ShadowToast.getTextOfLatestToast());
        host.type(reg, R.id.ed_yhm_rm, "member01");
        host.type(reg, R.id.ed_mm_rm, "12345");
        host.tap(reg, R.id.bt_rm);
        assertEquals("输入的密码请在6-18位之间", ShadowToast.getTextOfLatestToast());
        host.type(reg, R.id.ed_mm_rm, "member01");
        host.type(reg, R.id.ed_qrmm_rm, "member02");
        host.tap(reg, R.id.bt_rm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        host.type(reg, R.id.ed_qrmm_rm, "member01");
        host.tap(reg, R.id.bt_rm);
        assertEquals("请选择到期时间", ShadowToast.getTextOfLatestToast());
        // An expiry picked in the afternoon starts at the hour it is, not twelve hours before.
        TimeZone zone = TimeZone.getDefault();
        // The zone offset makes the local hour 15: at 20:00 UTC the offset is -5, giving
        // GMT-05:00; at 02:00 UTC it is 13, above 12, so 13 - 24 = -11 is used, giving GMT-11:00
        // and 15:00 the previous day. Offsets thus stay within -11 to +12.
        int offset = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        try {
            // The negative button of the expiry choice opens the date picker; confirming a date
            // opens the time picker, whose starting hour must be the current local hour, 15, not
            // 3.
            host.tap(reg, R.id.ed_dqsj_rm);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), shadowOf(time).getHourOfDay());
            // Dismissing the time picker picks no time, so the expiry is chosen afterwards by
            // registerPermanent.
            time.dismiss();
        } finally {
            // The default zone is process-wide, so it is put back even when an assertion fails.
            TimeZone.setDefault(zone);
        }
        registerPermanent(reg);

        host.tap(menu, R.id.rl_cygl_fq);
        QunActivity qun = host.until(QunActivity.class);
        final RecyclerView people = qun.findViewById(R.id.rvvvvv);
        // Two rows: the owner at index 0 and the new member at index 1.
        assertTrue(host.runUntil(() -> people.getChildCount() == 2));
        assertEquals("13600000001", ((TextView) people.getChildAt(0).findViewById(R.id.tv_zh_left)).getText());
        assertEquals("member01", ((TextView) people.getChildAt(1).findViewById(R.id.tv_zh_left)).getText());
        // With a group of 10 bought, the count line reads 2 of 11.
        assertEquals("群成员：2/11", text(qun, R.id.tv_qcy));
        // The member without an expiry of its own shows its owner's.
        assertEquals(((TextView) people.getChildAt(0).findViewById(R.id.tv_dqsj_left)).getText(),
                ((TextView) people.getChildAt(1).findViewById(R.id.tv_dqsj_left)).getText());

        // The member logs in as an admin of the group; registered without an expiry of its own, it
        // gets its owner's paid time and no more.
        Activity member = host.logIn("member01", "member01");
        assertTrue(member instanceof MainActivity);
        assertEquals("1", PrefUtils.getString(member, "power", ""));
        // Three days less the seconds spent show as 2 days 23 hours, so the member's time is the
        // owner's redemption.
        assertTrue(host.runUntil(() -> text(member, R.id.tv_lasttime).startsWith("剩余时间：2天23小时")));
        host.tap(member, R.id.rl_pay);
        final RecyclerView times = host.until(PayActivity.class).findViewById(R.id.rv_paylianjie);
        assertTrue(host.runUntil(() -> times.getChildCount() == 3));
        // A member's tap on a time package starts nothing and gets the no-purchase-rights toast
        // instead.
        assertNull(tapRow(times, 0));
        assertEquals("子成员无购买权限，如需购买请自行注册后购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerSetsTheGroupNotice() {
        FirstQunActivity menu = openGroup(5);
        host.tap(menu, R.id.rl_cygl_fq);
        QunActivity qun = host.until(QunActivity.class);
        assertTrue(host.runUntil(() -> text(qun, R.id.tv_qpe).equals("群配额：0/5")));
        // The notice button opens a dialog whose positive button leads to a second dialog holding
        // an EditText.
        host.tap(qun, R.id.bt_qgg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(input).getView()).setText("今晚八点开会");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        host.tap(qun, R.id.bt_qgg);
        // Pressing the button again shows the saved notice as the first dialog's message.
        assertEquals("今晚八点开会", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void theOwnerEditsAndDeletesMembers() {
        FirstQunActivity menu = openGroup(5);
        host.tap(menu, R.id.rl_zcyh_fq);
        RegMemberActivity reg = host.until(RegMemberActivity.class);
        host.type(reg, R.id.ed_yhm_rm, "member11");
        host.type(reg, R.id.ed_mm_rm, "member11");
        host.type(reg, R.id.ed_qrmm_rm, "member11");
        registerPermanent(reg);

        host.tap(menu, R.id.rl_cygl_fq);
        QunActivity qun = host.until(QunActivity.class);
        final RecyclerView people = qun.findViewById(R.id.rvvvvv);
        assertTrue(host.runUntil(() -> people.getChildCount() == 2));
        // Found with the search box, the member takes the owner's row and answers the owner's touch.
        host.type(qun, R.id.ed_qunss, "member11");
        host.run(100);
        // After typing and 100 ms, the filter leaves one laid-out row, the member's, at index 0.
        assertEquals(1, people.getChildCount());
        touch(people.getChildAt(0));
        // Its dialog is the sub-user management one, so that row now acts for the member.
        assertEquals("子用户管理", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Clearing the search brings back both rows, with the member at index 1.
        host.type(qun, R.id.ed_qunss, "");
        host.run(100);
        people.getChildAt(1).performClick();
        host.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DogManagementActivity edit = host.until(DogManagementActivity.class);
        assertEquals("管理员", text(edit, R.id.tv_zhlx_dm));
        assertEquals("永久", text(edit, R.id.tv_dqsj_dm));
        host.tap(edit, R.id.tv_zhlx_dm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        host.run(100);
        host.tap(edit, R.id.bt_dm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        edit.finish();
        host.run(500);
        people.getChildAt(1).performClick();
        host.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        edit = host.until(DogManagementActivity.class);
        assertEquals("普通会员", text(edit, R.id.tv_zhlx_dm));
        // Saved unchanged, nothing is sent and the progress dialog closes.
        host.tap(edit, R.id.bt_dm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        edit.finish();
        host.run(300);

        // A new member lists as 离线; the bulk dialog with item 0 ticked and confirmed turns that
        // row 在线, waited on while both rows remain.
        assertEquals("离线", ((TextView) people.getChildAt(1).findViewById(R.id.tv_zt_left)).getText());
        host.tap(qun, R.id.bt_plgl);
        AlertDialog online = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(online).clickOnItem(0);
        online.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> people.getChildCount() == 2
                && ((TextView) people.getChildAt(1).findViewById(R.id.tv_zt_left)).getText().toString().equals("在线")));

        // Bulk delete with item 0 ticked leaves one row and reports with a toast.
        host.tap(qun, R.id.bt_plsc);
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(delete).clickOnItem(0);
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> people.getChildCount() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
