/*
 * Shows a group's statistics and member list, and lets the user search members, delete them, set
 * their permanent-online flag and edit the group notice. Every server call goes out through
 * PostEventBus with a PostMap body, and each reply comes back as a MessageEvent that
 * onMessageEvent dispatches on its title. getgroups clears the shared lists and notice, and the
 * "postAdminQun" reply refills arrayList with a built admin row first and then the members. The
 * adapter shows either arrayList or searchResults, so every handler that takes an adapter position
 * must read from the list the search box selected. Most actions depend on the "power" preference
 * string: "99999999" allows everything, and other values are checked by their lowest bit.
 */
package com.example.mp.gai303.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.DogManagementActivity;
import com.example.mp.gai303.activitys.PayForGroupsActivity;
import com.example.mp.gai303.activitys.RegMemberActivity;
import com.example.mp.gai303.adapters.LeftAdapter;
import com.example.mp.gai303.beans.GroupsBean;
import com.example.mp.gai303.beans.UserFatherBean;
import com.example.mp.gai303.beans.XuanXuanWa;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.PostMap;
import com.example.mp.gai303.utils.DIYDialog;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Its state lives in fields that outlast single requests. The lists, adapter and progress dialog
 * are built in init, and the reply handlers read and replace them later.
 */
public class GroupsFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_gly)
    TextView tvGly;
    @BindView(R.id.tv_qf)
    TextView tvQf;
    @BindView(R.id.tv_qpe)
    TextView tvQpe;
    @BindView(R.id.tv_qcy)
    TextView tvQcy;
    @BindView(R.id.bt_sjq)
    Button btSjq;
    @BindView(R.id.bt_zcxcy)
    Button btZcxcy;
    @BindView(R.id.bt_plgl)
    Button btPlgl;
    @BindView(R.id.bt_plsc)
    Button btPlsc;
    @BindView(R.id.bt_qgg)
    Button btQgg;
    /**
     * Shows leftAdapter's rows. A row click passes the adapter position to showNormalDialog2.
     */
    @BindView(R.id.recyclerView)
    RecyclerView rvvvvv;
    /**
     * Backs the recycler view. init and the handlers switch it between arrayList and searchResults
     * with setNewData.
     */
    LeftAdapter leftAdapter;
    /**
     * arrayList holds the admin row followed by all members. searchResults holds the current
     * search results.
     */
    List<GroupsBean.DataBean.UserBean> arrayList = new ArrayList<>();
    List<GroupsBean.DataBean.UserBean> searchResults = new ArrayList<>();
    @BindView(R.id.ed_qunss)
    EditText edQunss;
    /**
     * Group quota from the last "postAdminQun" reply. It is also written to the "ren" preference.
     */
    int ren = 0;
    /**
     * Current notice text shown by bt_qgg. It stays empty from the moment getgroups or
     * updateProclamation runs until a reply sets it again.
     */
    String qgg = "";
    /**
     * Progress dialog shared by getgroups and onlinePost2. Several reply cases close it, and each
     * one checks isShowing first.
     */
    DIYDialog diyDialog;
    /**
     * Notice text sent by updateProclamation. It is copied into qgg only when the
     * "updateProclamation" reply arrives.
     */
    String tempgg = "";
    /**
     * Removal ids held back by onlinePost2 while the additions request is pending. Each call to
     * onlinePost2 overwrites it.
     */
    String pendingOffIds = "";

    public GroupsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the view without attaching it, because the fragment manager adds it to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_groups, container, false);
        // Binding comes before init, because init touches edQunss and rvvvvv right away.
        unbinder = ButterKnife.bind(this, view);
        // Registers before init sends its first request, so the reply to that getgroups call has a
        // subscriber. The matching unregister in onDestroyView keeps one registration per view
        // lifetime.
        EventBus.getDefault().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no reply handler can reach the bound views after unbind
        // clears them.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the adapter and dialog, wires the search box and row clicks, then loads the group or
     * opens the payment screen.
     */
    private void init() {
        // Both must exist before the watcher and getgroups run, since each of them uses these
        // objects.
        leftAdapter = new LeftAdapter(getActivity());
        diyDialog = new DIYDialog(getActivity());
        edQunss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cleared on every keystroke, so results never pile up across edits.
                searchResults.clear();
                // An empty box puts the full list back into the adapter.
                if (charSequence.length() == 0) {
                    leftAdapter.setNewData(arrayList);
                } else {
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Case-sensitive substring match on the username. For example, "ab"
                        // matches "xabc" but not "XABC".
                        if (hasKeyword(arrayList.get(i).getUsername(), charSequence.toString())) {
                            searchResults.add(arrayList.get(i));
                        }
                    }
                    // From here on, adapter positions index searchResults, which is why the click
                    // handlers check the box text before reading a list.
                    leftAdapter.setNewData(searchResults);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A vertical linear layout is needed, or the RecyclerView lays out nothing.
        rvvvvv.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showNormalDialog2(position);
            }
        });
        rvvvvv.setAdapter(leftAdapter);
        // Shows the list, still empty at this point, until the "postAdminQun" reply fills it.
        leftAdapter.setNewData(arrayList);
        // A user whose power is "99999999" and whose "qun" flag is false is sent to
        // PayForGroupsActivity with kaifou true, and no group load happens. Every other user loads
        // the group at once.
        if (PrefUtils.getString(getActivity(), "power", "0").equals("99999999")) {
            if (PrefUtils.getBoolean(getActivity(), "qun", false)) {
                getgroups();
            } else {
                Intent intent = new Intent(getActivity(), PayForGroupsActivity.class);
                intent.putExtra("kaifou", true);
                startActivity(intent);
            }
        } else {
            getgroups();
        }

    }

    /**
     * EventBus's default mode calls this on the thread that posted, so all UI work is moved to the
     * main thread. Titles not listed below are ignored.
     */
    @Subscribe
    public void onMessageEvent(final MessageEvent messageEvent) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (messageEvent.title) {
                    case "postAdminQun":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        // Parses the full group reply. The fields below read the statistics, admin
                        // and user sections of it.
                        GroupsBean groupsBean = new Gson().fromJson(messageEvent.message, GroupsBean.class);
                        qgg = groupsBean.getData().getStatistics().getQun_notice();
                        ren = groupsBean.getData().getStatistics().getQun_quota();
                        // Each stat label shows used over total, for example "群配额：3/10" when 3 of
                        // 10 quota slots are used.
                        tvQpe.setText("群配额：" + groupsBean.getData().getStatistics().getQun_quota_num() + "/" + groupsBean.getData().getStatistics().getQun_quota() + "");
                        PrefUtils.putInt(getActivity(), "ren", ren);
                        tvGly.setText("管理员：" + groupsBean.getData().getStatistics().getQun_adim_num() + "/" + groupsBean.getData().getStatistics().getQun_adim() + "");
                        tvQf.setText("群发：" + groupsBean.getData().getStatistics().getQun_batch_num() + "/" + groupsBean.getData().getStatistics().getQun_batch() + "");
                        // Builds a row for the admin from the admin section. Power 99999999 marks
                        // it, so chooseDialog and chooseDialog2 can leave it out.
                        GroupsBean.DataBean.UserBean userBean = new GroupsBean.DataBean.UserBean();
                        userBean.setId(groupsBean.getData().getAdmin().getId());
                        userBean.setPower(99999999);
                        userBean.setUsername(groupsBean.getData().getAdmin().getUsername());
                        userBean.setSub_expire_time(groupsBean.getData().getAdmin().getOver_time());
                        PrefUtils.putLong(getActivity(), "qunzhutime", groupsBean.getData().getAdmin().getOver_time());
                        userBean.setOn_line_time(groupsBean.getData().getAdmin().getOn_line_time());
                        userBean.setSub_login_time(groupsBean.getData().getAdmin().getSub_login_time());
                        // Appends to lists that getgroups emptied. Without that clear, each reload
                        // would duplicate every row.
                        arrayList.add(userBean);
                        arrayList.addAll(groupsBean.getData().getUser());
                        searchResults.addAll(arrayList);
                        // The count includes the admin row, and the total adds one for the admin.
                        // With quota 10 and 3 members, the label reads "群成员：4/11".
                        tvQcy.setText("群成员：" + arrayList.size() + "/" + (groupsBean.getData().getStatistics().getQun_quota() + 1) + "");
                        leftAdapter.setNewData(arrayList);
                        // A search still in the box filters the reloaded list again.
                        if (edQunss.getText().length() != 0) {
                            edQunss.setText(edQunss.getText());
                            edQunss.setSelection(edQunss.getText().length());
                        }
                        break;
                    case "updateProclamation":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                        // Commits the text saved by updateProclamation now that the server has
                        // accepted it.
                        qgg = tempgg;
                        break;
                    case "batchDelete":
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloads so the deleted members leave the list and counts.
                        getgroups();
                        break;
                    case "验证群":
                        // Repeats the payment check from init when asked. Only a "99999999" user
                        // without the "qun" flag is sent to pay.
                        if (PrefUtils.getString(getActivity(), "power", "0").equals("99999999")) {
                            if (!PrefUtils.getBoolean(getActivity(), "qun", false)) {
                                Intent intent = new Intent(getActivity(), PayForGroupsActivity.class);
                                intent.putExtra("kaifou", true);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "刷新群":
                        getgroups();
                        break;
                    // Only closes the progress dialog. No data changes.
                    case "stopdialog":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        break;
                    case "managementOnline":
                        // Reloads so the new power bits show in the list and in chooseDialog2's
                        // starting checks.
                        Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                        getgroups();
                        break;
                    // This is the second step of the permanent-online save. If onlinePost2 saved
                    // removal ids in pendingOffIds, they go out now as flag 0. If not, the list is
                    // reloaded here, because no second request follows.
                    case "managementOnline2":
                        if (diyDialog.isShowing()) {
                            diyDialog.endDialog();
                        }
                        if (!pendingOffIds.equals("")) {
                            onlinePost(0, pendingOffIds, true);
                        } else {
                            getgroups();
                            Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * One handler for all five buttons, bound by ButterKnife and switched on the view id.
     */
    @OnClick({R.id.bt_sjq, R.id.bt_zcxcy, R.id.bt_plgl, R.id.bt_plsc, R.id.bt_qgg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sjq:
                Intent intent = new Intent(getActivity(), PayForGroupsActivity.class);
                // The same screen init opens, but with kaifou false.
                intent.putExtra("kaifou", false);
                startActivity(intent);
                break;
            case R.id.bt_zcxcy:
                startActivity(new Intent(getActivity(), RegMemberActivity.class));
                break;
            case R.id.bt_plgl:
                // Both batch dialogs get the full arrayList, not the search results, whatever the
                // box holds.
                chooseDialog2(arrayList);
                break;
            case R.id.bt_plsc:
                chooseDialog(arrayList);
                break;
            case R.id.bt_qgg:
                showNormalDialog3(qgg);
                break;
        }
    }

    /**
     * Multi-select dialog for deleting members. It lists every non-admin member for a "99999999"
     * user, and otherwise only members whose power has the lowest bit clear. The chosen ids are
     * sent in one delPost call.
     */
    private void chooseDialog(List<GroupsBean.DataBean.UserBean> list) {
        // This local list shadows the field. Dialog positions index this filtered list, not the
        // adapter's list.
        final List<GroupsBean.DataBean.UserBean> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Leaves out the built admin row, and any member with power 99999999.
            if (list.get(i).getPower() != 99999999) {
                if (PrefUtils.getString(getActivity(), "power", "0").equals("99999999")) {
                    arrayList.add(list.get(i));
                } else {
                    if ((list.get(i).getPower() & 1) != 1) {
                        arrayList.add(list.get(i));
                    }
                }
            }
        }
        // Records the positions as they are clicked. Unticking removes the matching entry.
        final List<XuanXuanWa> checked = new ArrayList<XuanXuanWa>();
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            names.add(arrayList.get(i).getUsername());
        }
        final String[] items = names.toArray(new String[names.size()]);
        // Every box starts unticked, so only positions the user ticks reach the ids string.
        final boolean[] checkedItems = new boolean[arrayList.size()];
        for (int i = 0; i < checkedItems.length; i++) {
            checkedItems[i] = false;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle("删除子用户");
        alertBuilder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    checked.add(new XuanXuanWa(which, true));
                } else {
                    checked.remove(new XuanXuanWa(which, true));
                }
            }
        });
        //监听确定按钮
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // Built once per dialog, because the positive button can only fire once before the
            // dialog closes.
            String ids = "";

            public void onClick(DialogInterface dialog, int which) {
                // Joins ids with a leading comma and then drops it. For example, picks with ids 5
                // then 9 give ",5,9" and then "5,9". The order follows the click order in checked.
                for (int i = 0; i < checked.size(); i++) {
                    ids += "," + arrayList.get(checked.get(i).getIndex()).getId();
                }
                // With nothing ticked, ids stays empty and no request is sent.
                if (ids.length() != 0) {
                    ids = ids.substring(1, ids.length());
                    delPost(ids);
                }
                dialog.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    /**
     * Multi-select dialog for the permanent-online flag. It uses the same member filter as
     * chooseDialog, but wraps each member in a UserFatherBean that tracks its current tick.
     */
    private void chooseDialog2(List<GroupsBean.DataBean.UserBean> list) {
        final List<UserFatherBean> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPower() != 99999999) {
                if (PrefUtils.getString(getActivity(), "power", "0").equals("99999999")) {
                    arrayList.add(new UserFatherBean(list.get(i), false));
                } else {
                    if ((list.get(i).getPower() & 1) != 1) {
                        arrayList.add(new UserFatherBean(list.get(i), false));
                    }
                }
            }
        }

        final List<String> names = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            names.add(arrayList.get(i).getUserBean().getUsername());
        }
        final String[] items = names.toArray(new String[names.size()]);
        final boolean[] checkedItems = new boolean[arrayList.size()];
        for (int i = 0; i < checkedItems.length; i++) {
            // Each box starts from bit value 2 of the member's power. For example, power 3 or 2
            // starts ticked, and power 1 or 0 starts unticked.
            if ((arrayList.get(i).getUserBean().getPower() & 2) == 2) {
                checkedItems[i] = true;
                arrayList.get(i).setChecked(true);
            } else {
                checkedItems[i] = false;
            }
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setTitle("设置永久在线");
        alertBuilder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    // Updates the wrapper's flag, and the positive button compares that flag with
                    // the power bit to find changes.
                    arrayList.get(which).setChecked(true);
                } else {
                    arrayList.get(which).setChecked(false);
                }
            }
        });
        //监听确定按钮
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            String offIds = "";
            String onIds = "";

            // Sends only changes against the server state held in bit 2. In onIds go the ids that
            // are checked now but lacked bit 2. In offIds go the ids that are unchecked now but had
            // bit 2. Example: A has power 2 and is unchecked, B has power 0 and is checked; then
            // onIds is "B's id" and offIds is "A's id".
            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isChecked()) {
                        if ((arrayList.get(i).getUserBean().getPower() & 2) != 2) {
                            onIds += "," + arrayList.get(i).getUserBean().getId();
                        }
                    } else {
                        if ((arrayList.get(i).getUserBean().getPower() & 2) == 2) {
                            offIds += "," + arrayList.get(i).getUserBean().getId();
                        }
                    }
                }
                if (!onIds.equals("")) {
                    onIds = onIds.substring(1, onIds.length());
                }
                if (!offIds.equals("")) {
                    offIds = offIds.substring(1, offIds.length());
                }
                onlinePost2(onIds, offIds);
                dialog.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    //确认删除子用户
    private void showNormalDialog(final int i) {
        // Asks for confirmation, then deletes the single member at adapter position i. The request
        // body holds just that one id.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("是否删除该用户？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // i is a position in whatever list the adapter shows. While the search box
                        // has text, that list is searchResults, otherwise arrayList. Both branches
                        // must keep matching what onTextChanged passed to setNewData.
                        if (edQunss.getText().length() != 0) {
                            delPost(searchResults.get(i).getId());
                        } else {
                            delPost(arrayList.get(i).getId());
                        }
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    //弹窗管理子用户
    private void showNormalDialog2(final int i) {
        // Action dialog for the row at adapter position i. Its buttons are permission management,
        // cancel and delete.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("子用户管理");
        normalDialog.setPositiveButton("权限管理",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A "99999999" user opens DogManagementActivity with lb 1. Any other user
                        // needs the lowest bit of their parsed power to get lb 2, and without that
                        // bit they only see a toast.
                        if (PrefUtils.getString(getActivity(), "power", "0").equals("99999999")) {
                            Intent intent = new Intent(getActivity(), DogManagementActivity.class);
                            intent.putExtra("lb", 1);
                            // Reads power, expiry and id from the list the adapter currently
                            // shows, using the same box-text test as showNormalDialog.
                            if (edQunss.getText().length() != 0) {
                                intent.putExtra("rz", searchResults.get(i).getPower());
                                intent.putExtra("dqsj", searchResults.get(i).getSub_expire_time());
                                intent.putExtra("sonid", searchResults.get(i).getId());
                            } else {
                                intent.putExtra("rz", arrayList.get(i).getPower());
                                intent.putExtra("dqsj", arrayList.get(i).getSub_expire_time());
                                intent.putExtra("sonid", arrayList.get(i).getId());
                            }
                            startActivity(intent);
                        } else {
                            // Parses the power preference as an int, so a value such as "3"
                            // passes, since 3 & 1 is 1, and "2" is refused.
                            if ((Integer.parseInt(PrefUtils.getString(getActivity(), "power", "0")) & 1) == 1) {
                                Intent intent = new Intent(getActivity(), DogManagementActivity.class);
                                intent.putExtra("lb", 2);
                                if (edQunss.getText().length() != 0) {
                                    intent.putExtra("rz", searchResults.get(i).getPower());
                                    intent.putExtra("dqsj", searchResults.get(i).getSub_expire_time());
                                    intent.putExtra("sonid", searchResults.get(i).getId());
                                } else {
                                    intent.putExtra("rz", arrayList.get(i).getPower());
                                    intent.putExtra("dqsj", arrayList.get(i).getSub_expire_time());
                                    intent.putExtra("sonid", arrayList.get(i).getId());
                                }
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), "您没有此操作权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                        dialog.dismiss();
                    }
                });
        normalDialog.setNeutralButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("删除用户",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same permission test as the management button before the delete
                        // confirmation opens.
                        if (PrefUtils.getString(getActivity(), "power", "0").equals("99999999")) {
                            showNormalDialog(i);
                        } else {
                            if ((Integer.parseInt(PrefUtils.getString(getActivity(), "power", "0")) & 1) == 1) {
                                showNormalDialog(i);
                            } else {
                                Toast.makeText(getActivity(), "您没有此操作权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    //弹窗群公告
    private void showNormalDialog3(final String notice) {
        // Shows the notice passed in, which is qgg at click time and so may be empty during a
        // reload. The modify button opens the edit dialog prefilled with that text.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("群公告");
        normalDialog.setMessage(notice);
        normalDialog.setPositiveButton("修改",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showInputDialog(notice);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    //修改群公告弹窗
    private void showInputDialog(String notice) {
        // Uses a bare EditText as the dialog body, prefilled with the current notice.
        final EditText editText = new EditText(getActivity());
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
        inputDialog.setTitle("修改公告").setView(editText);
        editText.setText(notice);
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the edited text. qgg changes only when the "updateProclamation"
                        // reply arrives.
                        updateProclamation(editText.getText().toString());
                    }
                }).show();
    }

    /**
     * Plain substring test with String.indexOf. onTextChanged never calls it with empty keywords,
     * because that case resets the list instead.
     */
    private boolean hasKeyword(String fullString, String keywords) {
        return fullString.indexOf(keywords) != -1;
    }

    /**
     * Starts a full reload. The "postAdminQun" case fills the lists and labels again from the
     * reply.
     */
    private void getgroups() {
        // Skips showing the dialog when one is already up, so overlapping reloads don't stack
        // dialogs.
        if (!diyDialog.isShowing()) {
            diyDialog.showProgressDialog();
        }
        // Clears the notice and both lists before the request, so the reply builds them again from
        // empty.
        qgg = "";
        arrayList.clear();
        searchResults.clear();
        new PostEventBus().toPost(Api.QUNXINXI, new PostMap(getActivity()).oldMap());
    }

    /**
     * Sends one id or a comma-joined list as user_id to the delete endpoint. No progress dialog
     * opens here.
     */
    private void delPost(String ids) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", ids);
        new PostEventBus().toPost(Api.DELETEMEMBER, new PostMap(getActivity()).newMap(map));
    }

    /**
     * Sends ids with the flag as a decimal string to Api.ONLINE. Flag 0 is used for removals. No
     * progress dialog opens here.
     */
    private void onlinePost(int flag, String ids, boolean notification) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", ids);
        map.put("flag", flag + "");
        new PostEventBus().toPost(Api.ONLINE, new PostMap(getActivity()).newMap(map));
    }

    /**
     * Sends additions before removals. When no ids are newly checked, only the removals go out, as
     * flag 0 on Api.ONLINE. Otherwise only the additions go out now, as flag 1 on Api.ONLINE2. The
     * removal ids wait in pendingOffIds until the "managementOnline2" case sends them. When both
     * strings are empty, nothing is sent and no progress dialog opens.
     */
    private void onlinePost2(String onIds, String offIds) {
        // Stored before the branch, so the "managementOnline2" case always sees the removals from
        // the latest save.
        pendingOffIds = offIds;
        if (onIds.equals("")) {
            if (!offIds.equals("")) {
                onlinePost(0, offIds, true);
            }
        } else {
            // The dialog opens only for the additions request, and the "managementOnline2" case
            // closes it.
            if (!diyDialog.isShowing()) {
                diyDialog.showProgressDialog();
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", onIds);
            map.put("flag", 1 + "");
            new PostEventBus().toPost(Api.ONLINE2, new PostMap(getActivity()).newMap(map));
        }
    }

    /**
     * Clears qgg and keeps the new text in tempgg until the server confirms. Meanwhile the notice
     * button shows an empty notice.
     */
    private void updateProclamation(String gg) {
        qgg = "";
        tempgg = gg;
        Map<String, String> map = new HashMap<String, String>();
        map.put("notice", gg);
        new PostEventBus().toPost(Api.QGG, new PostMap(getActivity()).newMap(map));
    }

}
