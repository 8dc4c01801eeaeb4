/*
 * Checks the lottery screens of a logged-in account against StandInServer: the plan tab following
 * live draws, the draw history, opening plans singly and in multi-select, the plan screen with and
 * without paid time, favourites, and the hot and omission tabs. setUp registers and logs in a
 * fresh account and keeps its MainActivity. Every test drives that screen through its bottom
 * navigation bar. pay adds a recharge code on the server and redeems it. Draws come from
 * server.draw, and the tests wait for the UI with host.runUntil.
 */
package com.example.mp.gai303.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.R;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawsAndPlansTest {
    private AppHost host;
    /**
     * The main screen from setUp; it stays on the stack under each PlanActivity or HistoryActivity
     * the tests open.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = (MainActivity) host.loggedIn("13700000001");
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void pay(long seconds) {
        // The code is always named PAID; the wait ends once fucktime holds a non-empty value or
        // after ten seconds, and the runUntil result is not asserted.
        host.server.addRechargeCode("PAID", seconds);
        host.redeem(main, "PAID");
        host.runUntil(() -> PrefUtils.getString(main, "fucktime", "").length() > 0);
    }

    private RecyclerView planTab() {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // findViewById answers null until the tab's view exists, hence the null check; the tab
        // counts as ready once the plan list has rows and the lottery spinner a selection.
        assertTrue(host.runUntil(() -> main.findViewById(R.id.rv_plans) != null
                && ((RecyclerView) main.findViewById(R.id.rv_plans)).getChildCount() > 0
                && ((Spinner) main.findViewById(R.id.dabiao)).getSelectedItem() != null));
        return main.findViewById(R.id.rv_plans);
    }

    /**
     * row is a child index of the RecyclerView, so only rows laid out on screen can be opened.
     */
    private PlanActivity openPlan(RecyclerView plans, int row) {
        plans.getChildAt(row).findViewById(R.id.tv_duoxuan).performClick();
        return host.until(PlanActivity.class);
    }

    @Test
    public void thePlanTabFollowsTheLiveDrawOfItsLottery() {
        planTab();
        // Its view made anew, the plan tab takes the draws again.
        android.app.Fragment plans = main.getFragmentManager().findFragmentByTag("planFragment");
        // The detach is committed and given 100 ms before the attach, so the old view is really
        // gone in between.
        main.getFragmentManager().beginTransaction().detach(plans).commit();
        host.run(100);
        main.getFragmentManager().beginTransaction().attach(plans).commit();
        planTab();
        final TextView issue = main.findViewById(R.id.xiaobiao);
        // The issue line must be its prefix followed by 12 digits; that text is kept to see a
        // later draw change it.
        assertTrue(host.runUntil(() -> text(issue).matches("当前期号：\\d{12}")));
        final String before = text(issue);
        // The countdown is either hh:mm:ss or the placeholder shown while it is fetched.
        assertTrue(text(main.findViewById(R.id.tv_djs)).matches("\\d\\d:\\d\\d:\\d\\d|获取中..."));
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.rv_kjh)).getAdapter().getItemCount());

        // A draw for lottery 1 must change the issue shown.
        host.server.draw("1");
        assertTrue(host.runUntil(() -> !text(issue).equals(before)));

        Spinner lotteries = main.findViewById(R.id.dabiao);
        assertEquals("极速飞艇", lotteries.getItemAtPosition(1));
        lotteries.setSelection(1);
        // Selecting position 1 must store gpjf as 2; from then on, a draw for lottery 2 is what
        // changes the issue.
        assertTrue(host.runUntil(() -> PrefUtils.getString(main, "gpjf", "").equals("2")));
        // A second of run lets the new lottery's issue settle before it is captured, so the later
        // change comes from the draw.
        host.run(1000);
        final String second = text(issue);
        host.server.draw("2");
        assertTrue(host.runUntil(() -> !text(issue).equals(second)));
    }

    @Test
    public void theDrawHistoryNeedsPaidTime() {
        // Without paid time the history shows one row whose number list has five items; after
        // paying, more rows appear.
        host.tap(main, R.id.rl_history);
        final HistoryActivity history = host.until(HistoryActivity.class);
        final RecyclerView rows = history.findViewById(R.id.rv_history);
        assertTrue(host.runUntil(() -> rows.getChildCount() == 1));
        assertEquals(5, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.tv_num)).getAdapter().getItemCount());
        host.tap(history, R.id.black_history);
        host.run(300);

        // 3 * 86400 = 259200 seconds, handed to addRechargeCode.
        pay(3 * 86400);
        host.tap(main, R.id.rl_history);
        final RecyclerView paidRows = host.until(HistoryActivity.class).findViewById(R.id.rv_history);
        assertTrue(host.runUntil(() -> paidRows.getChildCount() > 1));
        assertTrue(text(paidRows.getChildAt(0).findViewById(R.id.tv_kjqh)).endsWith("期"));
    }

    @Test
    public void thePlanGridOpensPlansAndAsksForATickInMultiSelect() {
        RecyclerView plans = planTab();
        PlanActivity plan = openPlan(plans, 0);
        // The plan name arrives in the planname extra as a JSON array of one name.
        assertEquals("[\"冠军定位5码\"]", plan.getIntent().getStringExtra("planname"));
        plan.finish();
        host.run(300);

        // nmsl is set before the EventBus event with that title is posted, after which the confirm
        // view must be visible.
        PrefUtils.putBoolean(main, "nmsl", true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.example.mp.gai303.utils.MessageEvent("处理一哈多选", ""));
        host.run(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dxnmmp).getVisibility());
        host.tap(main, R.id.dxnmmp);
        // Confirming with nothing ticked must show the refusal toast and open nothing.
        assertEquals("请选择计划", ShadowToast.getTextOfLatestToast());
        // In multi-select the same cell ticks rows 1 and 2 instead of opening a plan; the confirm
        // then sends both names in row order.
        plans.getChildAt(1).findViewById(R.id.tv_duoxuan).performClick();
        host.run(100);
        plans.getChildAt(2).findViewById(R.id.tv_duoxuan).performClick();
        host.run(100);
        host.tap(main, R.id.dxnmmp);
        assertEquals("[\"亚军定位5码\",\"季军定位5码\"]", host.until(PlanActivity.class).getIntent().getStringExtra("planname"));
    }

    @Test
    public void thePlanScreenShowsPlansOnlyWithPaidTime() throws InterruptedException {
        PlanActivity plan = openPlan(planTab(), 0);
        final TextView lines = plan.findViewById(R.id.ed_annmmp);
        // Without paid time the plan text becomes the expiry message.
        assertTrue(host.runUntil(() -> text(lines).equals("您的用户已过期")));
        plan.finish();
        host.run(300);

        // All day needs a day of paid time.
        pay(3600);
        plan = openPlan(planTab(), 0);
        final TextView paidLines = plan.findViewById(R.id.ed_annmmp);
        // Once paid, the text starts with the first plan's name and holds the pending marker and
        // the statistics line, and the number list has one item.
        assertTrue(host.runUntil(() -> text(paidLines).contains("等开")));
        assertTrue(text(paidLines).startsWith("冠军定位5码"));
        assertTrue(text(paidLines).contains("当前计划统计：中"));
        assertEquals(1, ((RecyclerView) plan.findViewById(R.id.rv_hmp)).getAdapter().getItemCount());
        ((Spinner) plan.findViewById(R.id.spinner_guamapi_gsqs)).setSelection(1);
        // The last dialog shown that is not a ProgressDialog is taken as the notice, and it must
        // still be showing.
        host.run(300);
        android.app.Dialog notice = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof android.app.ProgressDialog)) {
                notice = dialog;
            }
        }
        assertTrue(notice.isShowing());

        // A new draw's plan notice fetches the plan again.
        final String before = text(paidLines);
        ((Spinner) plan.findViewById(R.id.spinner_gsqs)).setSelection(0);
        // The draw comes only after the selection has had 500 ms to apply, so the text compared
        // afterwards belongs to position 0.
        host.run(500);
        host.server.draw("1");
        assertTrue(host.runUntil(() -> !text(paidLines).equals(before)));
        // The refetched text must hold the issue suffix followed by the pending marker.
        assertTrue(text(paidLines).contains("期 等开"));

        // Another planner from the popup gives other picks.
        final String first = text(paidLines);
        // The tap opens a PopupWindow, read back from the application's shadow; picking its second
        // entry must change the picks and close the popup.
        host.tap(plan, R.id.ll_jhy_pa);
        android.widget.PopupWindow planners = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        host.run(100);
        ((RecyclerView) planners.getContentView()).getChildAt(1).performClick();
        assertTrue(host.runUntil(() -> !text(paidLines).equals(first)));
        assertTrue(!planners.isShowing());

        plan.findViewById(R.id.bt_jia).performClick();
        // One click on bt_jia must show 14 in tv_daxiao.
        assertEquals("14", text(plan.findViewById(R.id.tv_daxiao)));

        // A draw and a latest draw without their numbers, from the link's thread, move the issue on
        // and keep the numbers shown.
        Thread link = new Thread(() -> {
            EventBus.getDefault().post(new MessageEvent("lottery", "{\"lid\":\"1\",\"num\":\"202612160001\",\"date_time\":\"2026-12-16 10:00:00\"}"));
            EventBus.getDefault().post(new MessageEvent("newPlay", "{\"data\":{\"lid\":\"1\",\"num\":\"202612160002\",\"date_time\":\"2026-12-16 10:00:00\"}}"));
        });
        // Joining the posting thread before run(100) means any work the screens hand to the main
        // thread runs on the looper inside that run.
        link.start();
        link.join();
        host.run(100);
        // The plan screen takes its issue from newPlay's nested data, and both screens must still
        // list ten numbers.
        assertEquals("当前期号：202612160002", text(plan.findViewById(R.id.xiaobiao2)));
        assertEquals(10, ((RecyclerView) plan.findViewById(R.id.rv_kjh2)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.rv_kjh)).getAdapter().getItemCount());
    }

    @Test
    public void favouritesAreKeptAndReopenTheirPlan() {
        // Row 3 opens the fourth plan; favouriting it must change the button text at once.
        PlanActivity plan = openPlan(planTab(), 3);
        host.tap(plan, R.id.bt_shoucang);
        assertEquals("已收藏", text(plan.findViewById(R.id.bt_shoucang)));
        plan.finish();
        host.run(300);

        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // Tab 4 lists favourites; its single entry shows the lottery name and the plan name as a
        // JSON array.
        assertTrue(host.runUntil(() -> main.findViewById(R.id.rv_cf) != null));
        final RecyclerView favourites = main.findViewById(R.id.rv_cf);
        assertTrue(host.runUntil(() -> favourites.getChildCount() == 1));
        assertEquals("极速赛车", text(favourites.getChildAt(0).findViewById(R.id.tv_item_jhmc_of)));
        assertEquals("[\"冠军定位3码\"]", text(favourites.getChildAt(0).findViewById(R.id.tv_item_lz_of)));
        favourites.getChildAt(0).performClick();
        plan = host.until(PlanActivity.class);
        // Opened from the favourite, the plan is already marked; unmarking it must restore the
        // plain label.
        assertEquals("已收藏", text(plan.findViewById(R.id.bt_shoucang)));
        host.tap(plan, R.id.bt_shoucang);
        assertEquals("收藏", text(plan.findViewById(R.id.bt_shoucang)));
        plan.finish();
        // No explicit run follows finish: runUntil's rounds destroy the plan screen, resume main,
        // and the list must empty without the tab being selected again.
        assertTrue(host.runUntil(() -> favourites.getChildCount() == 0));
    }

    @Test
    public void hotAndOmissionTabsListPlansThatOpenTheirPlan() {
        // The hot tab must later list first the plan opened here from row 1.
        pay(3 * 86400);
        PlanActivity plan = openPlan(planTab(), 1);
        host.run(1000);
        plan.finish();
        host.run(300);

        BottomNavigationBar tabs = main.findViewById(R.id.bottom_navigation_bar);
        tabs.selectTab(2);
        assertTrue(host.runUntil(() -> main.findViewById(R.id.rv_hotf) != null));
        final RecyclerView hot = main.findViewById(R.id.rv_hotf);
        assertTrue(host.runUntil(() -> hot.getChildCount() > 0));
        assertEquals("亚军定位5码", text(hot.getChildAt(0).findViewById(R.id.tv_name_item_hot)));
        hot.getChildAt(0).performClick();
        host.until(PlanActivity.class).finish();
        host.run(300);

        tabs.selectTab(3);
        assertTrue(host.runUntil(() -> main.findViewById(R.id.rv_of) != null));
        final RecyclerView omission = main.findViewById(R.id.rv_of);
        // Opening the filter and confirming it must load six rows, the first value being at least
        // every other one.
        host.tap(main, R.id.tv_shaixuan_of);
        host.tap(main, R.id.bt_yes_of);
        assertTrue(host.runUntil(() -> omission.getChildCount() == 6));
        int first = Integer.parseInt(text(omission.getChildAt(0).findViewById(R.id.tv_item_lz_of)));
        for (int i = 1; i < omission.getChildCount(); i++) {
            assertTrue(first >= Integer.parseInt(text(omission.getChildAt(i).findViewById(R.id.tv_item_lz_of))));
        }
        omission.getChildAt(0).performClick();
        Intent intent = host.until(PlanActivity.class).getIntent();
        // The first omission row must open the plan with choose_id 1.
        assertEquals("1", intent.getStringExtra("choose_id"));
    }
}
