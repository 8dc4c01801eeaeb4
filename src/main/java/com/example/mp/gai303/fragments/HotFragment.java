/*
 * Lists popular plans and opens PlanActivity for a tapped one. On view creation it binds views,
 * subscribes to the EventBus, loads a cached lottery list from preferences and requests the hot
 * list. The reply arrives as a Popularity event handled on the UI thread. That handler replaces
 * both the adapter data and hotBeans, so click positions match the shown rows. onDestroyView
 * undoes the subscription and the binding.
 */
package com.example.mp.gai303.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.PlanActivity;
import com.example.mp.gai303.adapters.HotAdapter;
import com.example.mp.gai303.beans.HotBean;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HotFragment extends Fragment {


    ImageView gougeHotf;
    RecyclerView rvHotf;
    Unbinder unbinder;

    HotAdapter hotAdapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * The same list object is passed to the adapter, so a click position indexes the tapped plan.
     */
    ArrayList<HotBean.DataBean> hotBeans = new ArrayList<>();

    /**
     * Read only for the id-to-name lookup; it stays empty when nothing was cached, and then item
     * clicks do nothing.
     */
    ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();

    DIYDialog diyDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    private void init() {
        diyDialog =new DIYDialog(getActivity());
        // The cache under lotteryid holds JSON for a LotteryIDBean. An empty string means nothing
        // is stored, and the list stays empty.
        if (!PrefUtils.getString(getActivity(), "lotteryid", "").equals("")) {
            lotteryids = (ArrayList<LotteryIDBean.DataBean>) new Gson().fromJson(PrefUtils.getString(getActivity(), "lotteryid", ""), LotteryIDBean.class).getData();
        }
        layoutManager = new LinearLayoutManager(getActivity());

        hotAdapter = new HotAdapter(getActivity());
        rvHotf.setLayoutManager(layoutManager);

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the cached lottery list, a click opens nothing.
                if (lotteryids.size() != 0) {
                    String name = "";
                    // The lottery name is found by matching the plan's lottery id. With no match
                    // it stays empty, and with several matches the last one wins.
                    for (int i = 0; i < lotteryids.size(); i++) {
                        if (lotteryids.get(i).getLottery_id().equals(hotBeans.get(position).getLotteryId())) {
                            name = lotteryids.get(i).getLottery_name();
                        }
                    }
                    Intent intent = new Intent(getActivity(), PlanActivity.class);
                    intent.putExtra("planname", hotBeans.get(position).getPlanName());
                    // Concatenating an empty string turns the id into a String extra, whatever its
                    // type.
                    intent.putExtra("choose_id", hotBeans.get(position).getLotteryId() + "");
                    intent.putExtra("planer", hotBeans.get(position).getPlanner());
                    intent.putExtra("name", name);
                    // The qishu extra is always the fixed value 3 from this screen.
                    intent.putExtra("qishu", "3");
                    startActivity(intent);
                }
            }
        });
        rvHotf.setAdapter(hotAdapter);
        getHot();
    }

    private void getHot() {
        new PostEventBus().toPost(Api.HOT, new PostMap(getActivity()).oldMap());
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "Popularity":
                        // A showing dialog is closed as soon as the reply arrives.
                        if (diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        HotBean hotBean = new Gson().fromJson(event.message, HotBean.class);
                        hotBeans = (ArrayList<HotBean.DataBean>) hotBean.getData();
                        hotAdapter.setNewData(hotBeans);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
    }
}
