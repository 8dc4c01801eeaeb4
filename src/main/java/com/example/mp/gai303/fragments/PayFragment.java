/*
 * Shows two two-column grids of purchase links and a recharge-code form, driven by server replies
 * that arrive as EventBus MessageEvents. onCreateView binds the views, registers for events and
 * calls init. init wires the grids and sends the link request through lianjiePost. The reply
 * reaches onMessageEvent, which fills both adapters and closes the progress dialog. Tapping a link
 * opens it through a chooser, but links in the second grid are first checked against a stored
 * expiry time and a count parsed from the link title; the recharge button reaches toPay through
 * the binding class.
 */
package com.example.mp.gai303.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.adapters.LianJieAdapter;
import com.example.mp.gai303.beans.LastTimeBoy;
import com.example.mp.gai303.beans.LianJieBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayFragment extends Fragment {

    EditText edChongzhima;
    Button buttonChongzhimaduihuan;
    RecyclerView rvPaylianjie;
    RecyclerView rvPaylianjie2;
    Unbinder unbinder;
    /**
     * Two adapters back the two grids; each list field is the same object last handed to its
     * adapter, and the click listeners index it by position.
     */
    LianJieAdapter lianJieAdapter, lianJieAdapter2;
    ArrayList<LianJieBoy.DataBean> arrayList = new ArrayList<>();
    ArrayList<LianJieBoy.DataBean> arrayList2 = new ArrayList<>();
    /**
     * One progress dialog is shared by both requests; each request shows it only if it is not
     * already showing, and several reply cases close it.
     */
    DIYDialog diyDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_pay, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registration comes before init, so this fragment can already receive the event init
        // posts and the reply to the link request.
        EventBus.getDefault().register(this);
        init();
        return v;
    }


    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound stops a late reply from reaching
        // onMessageEvent and touching fields the unbinder is about to null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        // No case in onMessageEvent matches this title, so only other subscribers act on it.
        EventBus.getDefault().post(new MessageEvent("刷新时间", ""));
        diyDialog = new DIYDialog(getActivity());
        lianJieAdapter = new LianJieAdapter();
        lianJieAdapter2 = new LianJieAdapter();
        lianJieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes arrayList, which onMessageEvent replaces with the same list it
                // gives lianJieAdapter, so a tap maps to the item shown.
                Uri url = Uri.parse(arrayList.get(position).getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        });
        lianJieAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The second grid opens links only when the stored "overtime" minus the current
                // time, both converted by getStringToDate10086, exceeds 1000*60*60. With no stored
                // value the fixed default string is used, and any smaller gap shows the toast in
                // the else branch.
                if(((DateUtils.getStringToDate10086(PrefUtils.getString(getActivity(), "overtime", "2019-05-13 18:18:57"))) -
                        (DateUtils.getStringToDate10086(DateUtils.getCurrentAccurateTime())))>1000*60*60){
                    // With a stored "ren" of 0, or a title that has no "人", the tap does nothing.
                    if (PrefUtils.getInt(getActivity(), "ren", 0) != 0)
                        if (arrayList2.get(position).getTitle().indexOf("人") != -1) {
                            String title = arrayList2.get(position).getTitle();
                            // For a title "30元200人", the text after "元" is "200人" and the text
                            // before "人" is "200", which luShu compares with the stored "ren".
                            // With no "元", indexOf returns -1 and the whole title is kept.
                            title = title.substring(title.indexOf("元") + 1, title.length());
                            if (luShu(title.substring(0, title.indexOf("人")), PrefUtils.getInt(getActivity(), "ren", 0))) {
                                Uri url = Uri.parse(arrayList2.get(position).getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                                startActivity(Intent.createChooser(intent, "请选择浏览器"));
                            } else
                                Toast.makeText(getActivity(), "请选择大于当前群人数上限的套餐", Toast.LENGTH_SHORT).show();
                        }
                }else {
                    Toast.makeText(getActivity(), "请先购买时间套餐后再购买群人数套餐，否则账号没有时间将无法使用！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvPaylianjie.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvPaylianjie.setAdapter(lianJieAdapter);
        rvPaylianjie2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvPaylianjie2.setAdapter(lianJieAdapter2);
        lianjiePost();
    }

    /**
     * Returns true only when the parsed number is strictly greater than chaoGroupNumber, so 200
     * against 200 is false and 201 is true. Integer.parseInt throws NumberFormatException for text
     * that is not a whole number, including an empty string.
     */
    private boolean luShu(String strOne, int chaoGroupNumber) {
        if (Integer.parseInt(strOne) > chaoGroupNumber)
            return true;
        else
            return false;
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // Events may be delivered on other threads, so the handler moves to the main thread before
        // it touches the dialog, adapters or toasts.
        getActivity().runOnUiThread(new Runnable() {//运行在主线程
            @Override
            public void run() {
                switch (event.title) {

                    case "buyRechangeCodeType":
                        if (diyDialog.isShowing())
                            diyDialog.endDialog();
                        LianJieBoy boy = new Gson().fromJson(event.message.trim(), LianJieBoy.class);
                        if (boy.getData() != null) {
                            // A reply is applied only when it holds exactly two lists; anything
                            // else leaves both grids unchanged. Index 1 fills the first grid and
                            // index 0 fills the second.
                            if (boy.getData().size() == 2) {
                                arrayList.clear();
                                // The field is replaced, not refilled, so the click listeners must
                                // read the field rather than a captured copy.
                                arrayList = (ArrayList<LianJieBoy.DataBean>) boy.getData().get(1);
                                lianJieAdapter.setNewData(arrayList);
                                arrayList2.clear();
                                arrayList2 = (ArrayList<LianJieBoy.DataBean>) boy.getData().get(0);
                                lianJieAdapter2.setNewData(arrayList2);
                            }
                        }
                        break;
                    case "rechargeCode":
                        if (diyDialog.isShowing())
                            diyDialog.endDialog();
                        Toast.makeText(getActivity(), "充值成功", Toast.LENGTH_SHORT).show();
                        // After a successful recharge this posts a follow-up event for other
                        // subscribers; no case here handles it.
                        EventBus.getDefault().post(new MessageEvent("刷新", ""));
                        break;
                    case "membertime":
                        LastTimeBoy lastTimeBoy = new Gson().fromJson(event.message.trim(), LastTimeBoy.class);
                        // Stores the expiry string that the second grid's click check reads back.
                        PrefUtils.putString(getActivity(), "overtime", lastTimeBoy.getData().getOver_time());
                        break;
                    case "stopdialog":
                        if (diyDialog.isShowing())
                            diyDialog.endDialog();
                        break;
                }
            }
        });
    }

    /**
     * Called from the recharge button's click listener set in PayFragment_ViewBinding.
     */
    public void onViewClicked() {
        toPay();
    }

    /**
     * Sends the trimmed code under the key "rechangecode". The dialog stays open until an event
     * whose case closes it arrives.
     */
    public void toPay() {
        if (!diyDialog.isShowing())
            diyDialog.showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("rechangecode", edChongzhima.getText().toString().trim());
        new PostEventBus().toPost(Api.RECHARGECODE, new PostMap(getActivity()).newMap(params));
    }

    /**
     * Requests the link lists for both grids; the progress dialog stays open until an event whose
     * case closes it arrives.
     */
    public void lianjiePost() {
        if (!diyDialog.isShowing())
            diyDialog.showProgressDialog();
        new PostEventBus().toPost(Api.BUYRECHANGECODE, new PostMap(getActivity()).oldMap());
    }
}
