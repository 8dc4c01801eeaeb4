/*
 * Puts MineFragment and PayFragment into the main screen's R.id.fragment container with a fragment
 * transaction and checks what each shows and does. The account page shows the name, paid time and
 * service number, opens the about screen and logs out; the pay page lists packages and refuses an
 * unknown recharge code. The last test detaches the account page before its time request can
 * answer and attaches it again, checking that the time appears only once a view exists. Views are
 * looked up through main because the fragment's views join the activity's hierarchy.
 */
package com.example.mp.gai303.fragments;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.mp.gai303.AppHost;
import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.LoginActivity;
import com.example.mp.gai303.activitys.ForUsActivity;
import com.example.mp.gai303.activitys.NewPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.mp.gai303.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** MineFragment and PayFragment, which no screen shows, attached to the main screen's container. */
@RunWith(RobolectricTestRunner.class)
public class MineAndPayFragmentTest {
    private AppHost host;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.loggedIn("13400000001");
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void theAccountPageShowsTimeAndServiceAndLogsOut() {
        // replace swaps out whatever the container held; the commit runs later, so the fragment's
        // views are waited for before they are read.
        main.getFragmentManager().beginTransaction().replace(R.id.fragment, new MineFragment()).commit();
        assertTrue(host.runUntil(() -> main.findViewById(R.id.mine_username) != null && text(main, R.id.lasttime).equals("已无剩余时间")));
        assertEquals("13400000001", text(main, R.id.mine_username));
        assertTrue(host.runUntil(() -> text(main, R.id.tv_kfqq).equals("10001")));
        host.tap(main, R.id.rl_gywm);
        assertTrue(host.current() instanceof ForUsActivity);
        host.current().finish();
        host.run(300);
        // tc logs out and leads to LoginActivity.
        host.tap(main, R.id.tc);
        assertNotNull(host.until(LoginActivity.class));
    }

    @Test
    public void thePayPageListsPackagesAndRedeemsCodes() {
        main.getFragmentManager().beginTransaction().replace(R.id.fragment, new PayFragment()).commit();
        assertTrue(host.runUntil(() -> main.findViewById(R.id.rv_paylianjie2) != null
                && ((RecyclerView) main.findViewById(R.id.rv_paylianjie2)).getChildCount() == 3));
        host.type(main, R.id.ed_chongzhima, "NONE");
        host.tap(main, R.id.button_chongzhimaduihuan);
        assertEquals("充值码无效", ShadowToast.getTextOfLatestToast());

        // The new pay screen opens and closes.
        host.launch(NewPayActivity.class).finish();
        host.run(100);
    }

    @Test
    public void theAccountPageTakesItsTimeOnlyWhileItHasAView() {
        host.server.addRechargeCode("DAYS", 3 * 86400);
        host.redeem(main, "DAYS");
        MineFragment mine = new MineFragment();
        main.getFragmentManager().beginTransaction().replace(R.id.fragment, mine).commit();
        // Running the transaction now gives the fragment its view at once, so its time request
        // goes out before the detach.
        main.getFragmentManager().executePendingTransactions();
        // Its view gone before the paid time comes back, the page takes no reply; made anew, it shows it.
        main.getFragmentManager().beginTransaction().detach(mine).commit();
        main.getFragmentManager().executePendingTransactions();
        // 1000 ms lets the reply arrive while the fragment has no view.
        host.run(1000);
        main.getFragmentManager().beginTransaction().attach(mine).commit();
        assertTrue(host.runUntil(() -> main.findViewById(R.id.lasttime) != null && text(main, R.id.lasttime).startsWith("剩余时间：2天23小时")));
    }
}
