/*
 * Loads a list of PlanBoyBean entries from PrefUtils under the key "shoucang" and shows them in a
 * RecyclerView. Tapping an entry opens PlanActivity with that entry's fields. onCreateView binds
 * the views, registers with the default EventBus and then calls init, which needs rvCf already
 * bound. A MessageEvent titled "刷新收藏" reloads the list, and a click on gougeCf posts a
 * MessageEvent titled "打开侧滑".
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
import com.example.mp.gai303.adapters.CollectionAdapter;
import com.example.mp.gai303.beans.PlanBoyBean;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionFragment extends Fragment {

    // Bound in CollectionFragment_ViewBinding
    ImageView gougeCf;
    RecyclerView rvCf;
    Unbinder unbinder;
    /**
     * Each reload replaces this reference rather than refilling the old list. The click listener
     * reads the field when the click happens, so it always indexes the newest list.
     */
    ArrayList<PlanBoyBean> arrayList = new ArrayList<>();
    CollectionAdapter collectionAdapter;
    RecyclerView.LayoutManager layoutManager;

    public CollectionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        init();


        return view;
    }

    private void init() {
        arrayList=PrefUtils.getcangArr(getActivity(),"shoucang");
        layoutManager = new LinearLayoutManager(getActivity());
        collectionAdapter = new CollectionAdapter();
        rvCf.setLayoutManager(layoutManager);
        rvCf.setAdapter(collectionAdapter);
        collectionAdapter.setNewData(arrayList);
        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), PlanActivity.class);
                intent.putExtra("planname",arrayList.get(position).getPlanname());
                intent.putExtra("choose_id",arrayList.get(position).getChoose_id());
                intent.putExtra("planer",arrayList.get(position).getPlaner());
                intent.putExtra("name",arrayList.get(position).getName());
                // A null or empty qishu falls back to "3", so PlanActivity always receives a
                // non-empty qishu extra.
                if (arrayList.get(position).getQishu() == null || arrayList.get(position).getQishu().equals("")) {
                    intent.putExtra("qishu", "3");
                }else {
                    intent.putExtra("qishu", arrayList.get(position).getQishu());
                }
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // A @Subscribe method with no thread mode runs on the thread that posted the event, so the
        // adapter update is moved onto the UI thread here.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "刷新收藏":
                        arrayList.clear();
                        arrayList=PrefUtils.getcangArr(getActivity(),"shoucang");
                        // Handing the adapter the same list the field now holds keeps the
                        // displayed rows and the click positions in step.
                        collectionAdapter.setNewData(arrayList);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // This unregister pairs with the register in onCreateView. A recreated view therefore does
        // not register twice, and no events arrive after the views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The generated binding calls this when gougeCf is clicked.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
    }
}
