/*
 * Shows the home screen: an advertising banner, plus a notice list and a group-notice text that
 * sit under two tabs. On view creation it binds views, subscribes to the EventBus and sends three
 * requests through PostEventBus for ads, lottery ids and notices. The replies come back as
 * MessageEvents whose title selects the handler, and every handler runs on the UI thread. Ad data
 * fills two parallel lists that the banner click reads by position, notices are sorted newest
 * first before reaching the adapter, and the lottery-id reply seeds a stored home id once.
 */
package com.example.mp.gai303.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.AdvertisementActivity;
import com.example.mp.gai303.adapters.GlideImageLoader;
import com.example.mp.gai303.adapters.GongGaoAdapter;
import com.example.mp.gai303.beans.GongGaoBean;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.beans.VPBoy;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends Fragment {

    Banner banner;
    Unbinder unbinder;

    RecyclerView rvHa;
    ImageView gougeHf;

    /**
     * Closed by the newGetLotteryId reply and by the stopdialog event whenever it is showing.
     */
    DIYDialog diyDialog;

    //gonggao
    GongGaoAdapter gongGaoAdapter;

    //公告
    ArrayList<GongGaoBean.DataBean.NoticeBean> ggArr = new ArrayList<>();

    //广告
    ArrayList<VPBoy.DataBean> openadarr = new ArrayList<>();
    /**
     * Image paths for the banner, filled in the same loop as openadarr, so index i in both lists
     * refers to the same ad.
     */
    ArrayList<String> arrstr = new ArrayList<>();

    /**
     * Replaced wholesale by each lottery-id reply rather than appended to.
     */
    private ArrayList<LotteryIDBean.DataBean> lotteryids = new ArrayList<>();

    TabLayout tablayout;
    TextView tvQungonggaoHf;
    ScrollView svSuosuoHf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Subscribing before init() means the fragment is registered before any of its requests
        // are sent.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    private void init() {
        diyDialog =new DIYDialog(getActivity());
        // Tab 0 shows the notice list and tab 1 the scroll view, and selecting either hides the
        // other; any other position changes nothing.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch ( position) {
                    case 0:
                        svSuosuoHf.setVisibility(View.GONE);
                        rvHa.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        rvHa.setVisibility(View.GONE);
                        svSuosuoHf.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        gongGaoAdapter = new GongGaoAdapter();
        gongGaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes ggArr, the same sorted list handed to the adapter, so the
                // dialog shows the tapped notice's text with the notice name as its title.
                showNormalDialog(ggArr.get(position).getNotice(),ggArr.get(position).getNoticeName());

            }
        });
        rvHa.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHa.setAdapter(gongGaoAdapter);
        // The banner is configured before postAD(), so its loader and click handler are already in
        // place when the ad reply calls setImages.
        initBanner();
        postAD();
        postAddCZ();
        postGongGao();
    }

    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        // Pages change every 15000 ms, that is every 15 seconds.
        banner.setDelayTime(15000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before any ad data arrives are ignored. After that, the position maps
                // into openadarr because the banner images came from the index-aligned arrstr.
                if (openadarr.size() > 0) {
                    // Open type 2 hands the URL to whatever app handles ACTION_VIEW, and type 3
                    // shows it inside AdvertisementActivity through the url extra. Any other value
                    // does nothing.
                    switch (openadarr.get(position).getOpen()) {
                        case "2":
                            Uri uri = Uri.parse(openadarr.get(position).getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            break;
                        case "3":
                            Intent intent2 = new Intent(getActivity(), AdvertisementActivity.class);
                            intent2.putExtra("url", openadarr.get(position).getUrl());
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before unbind() means no new events reach the handler once the view fields
        // are nulled.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        // The subscription uses EventBus's default posting-thread delivery, so each branch is
        // moved onto the UI thread before it touches views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.title) {
                    case "softad":
                        VPBoy vpBoy = new Gson().fromJson(event.message.trim(), VPBoy.class);
                        ArrayList<VPBoy.DataBean> data = (ArrayList<VPBoy.DataBean>) vpBoy.getData();
                        // Both lists are cleared and refilled together to keep their indexes
                        // aligned.
                        arrstr.clear();
                        openadarr.clear();
                        for (int i = 0; i < data.size(); i++) {
                            arrstr.add(data.get(i).getImgpath());
                            openadarr.add(data.get(i));
                        }
                        // If the views were already unbound, the lists are still updated but the
                        // banner is not started; the return leaves only this Runnable.
                        if (banner == null) {
                            return;
                        }
                        banner.setImages(arrstr);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                banner.start();
                            }
                        });
                        break;

                    // Both refresh titles simply re-request the lottery ids.
                    case "刷新":
                        postAddCZ();
                        break;
                    case "刷新列表":
                        postAddCZ();
                        break;
                    case "刷新公告":
                        postGongGao();
                        break;

                    case "HomePageXW":
                        ggArr.clear();
                        // The notice list is replaced by the parsed one. The disclaimer and
                        // promotion notes are saved to preferences under the keys mianze and
                        // tuiguang, and the group notice goes straight into the tab-1 text view.
                        ggArr = (ArrayList<GongGaoBean.DataBean.NoticeBean>) new Gson().fromJson(event.message, GongGaoBean.class).getData().getNotice();
                        String disclaimer = new Gson().fromJson(event.message, GongGaoBean.class).getData().getDisclaimer();
                        String promotionNotes = new Gson().fromJson(event.message, GongGaoBean.class).getData().getPromotionNotes();
                        PrefUtils.putString(getActivity(), "mianze", disclaimer);
                        PrefUtils.putString(getActivity(), "tuiguang", promotionNotes);
                        tvQungonggaoHf.setText(new Gson().fromJson(event.message, GongGaoBean.class).getData().getQunNotice());


                        // sort notices newest first by creation time
                        for (int i = 0; i < ggArr.size() - 1; i++) {
                            for (int j = 0; j < ggArr.size() - 1 - i; j++) {
                                // Swaps when the earlier item is older, so larger timestamps move
                                // forward. For example, times 100, 300, 200 become 300, 100, 200
                                // and then 300, 200, 100 in the first pass, and the second pass
                                // swaps nothing. With zero or one notice the outer bound is at
                                // most 0, so nothing runs.
                                if (DateUtils.getStringToDate(ggArr.get(j).getCreateTime()) < DateUtils.getStringToDate(ggArr.get(j + 1).getCreateTime())) {
                                    GongGaoBean.DataBean.NoticeBean temp = ggArr.get(j);
                                    ggArr.set(j, ggArr.get(j + 1));
                                    ggArr.set(j + 1, temp);
                                }
                            }
                        }

                        // The adapter gets the sorted list itself, which is the same object the
                        // item click reads.
                        gongGaoAdapter.setNewData(ggArr);
                        break;

                    case "newGetLotteryId":
                        if (diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        lotteryids.clear();
                        lotteryids = (ArrayList<LotteryIDBean.DataBean>) new Gson().fromJson(event.message, LotteryIDBean.class).getData();
                        // 99999 is the default when no home id is stored, so the first lottery id
                        // is saved only once, when a non-empty list arrives. Later replies leave
                        // an existing value alone.
                        if (PrefUtils.getString(getActivity(), "homeid", "99999").equals("99999")) {
                            if (lotteryids.size() != 0) {
                                PrefUtils.putString(getActivity(), "homeid", lotteryids.get(0).getLottery_id());
                            }
                        }
                        break;
                    case "stopdialog":
                        if (diyDialog.isShowing()){
                            diyDialog.endDialog();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Each post sends PostMap's common parameter map to one Api endpoint. Nothing is returned
     * here, so the screen is updated only from onMessageEvent.
     */
    private void postAddCZ() {
        new PostEventBus().toPost(Api.NEWGETLOTTERYID, new PostMap(getActivity()).oldMap());
    }

    private void postGongGao() {
        new PostEventBus().toPost(Api.GONGGAO, new PostMap(getActivity()).oldMap());
    }

    private void postAD() {
        new PostEventBus().toPost(Api.SOFTAD, new PostMap(getActivity()).oldMap());
    }

    /**
     * Bound to the gougeHf image by the view binding; it only broadcasts an event with this title
     * and an empty message for another subscriber to act on.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(new MessageEvent("打开侧滑", ""));
    }


    /**
     * Callers pass the message first and the title second. The positive button's listener is
     * empty, so tapping it just dismisses the dialog.
     */
    private void showNormalDialog( String message,String title) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle(title);
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        normalDialog.show();
    }
}
