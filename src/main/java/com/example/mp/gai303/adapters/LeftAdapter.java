/*
 * Binds one group member per row into item_left, with its role icon, online text, expiry text,
 * account name and last login. Whether touches on the huahua view are blocked depends on two
 * things: the row's power value and the logged-in account's power, which is read as a string from
 * PrefUtils. The expiry shown also depends on the group time stored under qunzhutime, so both
 * preference keys must be written before the list binds.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.GroupsBean;
import com.example.mp.gai303.utils.DateUtils;
import com.example.mp.gai303.utils.PrefUtils;

public class LeftAdapter extends BaseQuickAdapter<GroupsBean.DataBean.UserBean,BaseViewHolder> {
    /**
     * Used only to read the logged-in power and the stored group time from preferences.
     */
    Context context;
    public LeftAdapter(Context context) {
        super(R.layout.item_left);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupsBean.DataBean.UserBean item) {


        // 99999999 is tested before bit 1 because it also has bit 1 set. The owner row gets a
        // listener that returns true, which consumes every touch so huahua's own handling never
        // runs.
        if (item.getPower() == 99999999) { //是群主时

            helper.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            helper.setBackgroundRes(R.id.mj, R.drawable.qunma);

        } else {
            //操作判断
            if ((item.getPower() & 1) == 1) { //是小组长
                helper.setBackgroundRes(R.id.mj, R.drawable.gouma);
            } else {
                helper.setBackgroundRes(R.id.mj, R.drawable.puma);
            }

            // A missing key parses "0", meaning neither owner nor leader, so touches stay blocked.
            // A non-numeric stored value throws NumberFormatException. The owner check again has
            // to come before the bit-1 check, since 99999999 & 1 is 1.
            if(Integer.parseInt(PrefUtils.getString(context,"power","0"))!=99999999) { //登陆account不是群主

                if ((Integer.parseInt(PrefUtils.getString(context, "power", "0")) & 1) == 1) { //登陆的account是小组长
                    // A leader may act only on plain members. A leader row such as power 5 (5 & 1
                    // = 1) is blocked, while a row with power 4 gets a listener returning false,
                    // so normal touch handling goes on.
                    if ((item.getPower() & 1) == 1) { //判断组员account是否是小组长

                        helper.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return true;
                            }
                        });
                    } else {
                        helper.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                    }
                } else { //登陆的account不是小组长
                    helper.getView(R.id.huahua).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            } else {
                // The owner acts on every member, even in a row that showed the owner's own.
                helper.getView(R.id.huahua).setOnTouchListener(null);
            }

        }




        // Bit 2 marks online. 99999999 leaves remainder 3 mod 4, so the owner row always shows
        // online. For other rows, a nonzero on_line_time shows offline and zero shows online.
        if ((item.getPower() & 2) == 2) {
            helper.setText(R.id.tv_zt_left,"在线");
        }else{
            helper.setText(R.id.tv_zt_left,item.getOn_line_time()!=0?"离线":"在线");
        }

        // The stored group time, defaulting to 1, is formatted to a string and parsed back. The
        // result divided by 1000 is compared with 1893427200, and anything at or above it is
        // treated as permanent.
        long en2=DateUtils.getStringToDate10086(DateUtils.timeStampToStr(PrefUtils.getLong(context,"qunzhutime",1)));
        if(en2/1000>=1893427200){ //永久

            if(item.getPower()==99999999) { //群主
                helper.setText(R.id.tv_dqsj_left,"永久");
            }else{ //普通成员
                // In a permanent group, a member whose own expiry is 0 also shows permanent.
                helper.setText(R.id.tv_dqsj_left,item.getSub_expire_time()!=0? DateUtils.timeStampToStr(item.getSub_expire_time()):"永久");

            }
        }else { //群到期
            // In a group that expires, a member with no own expiry (0) shows the group's stored
            // time instead.
            helper.setText(R.id.tv_dqsj_left,DateUtils.timeStampToStr(item.getSub_expire_time()==0?PrefUtils.getLong(context,"qunzhutime",1):item.getSub_expire_time()));
        }

        helper.setText(R.id.tv_zh_left, item.getUsername())   //账号
                .setText(R.id.tv_zhdl_left, item.getSub_login_time()==0?"未登录":DateUtils.timeStampToStr(item.getSub_login_time()));  //账号登录
        // Odd layout positions get bg_item_member and even ones bg_item_member2, which stripes the
        // list.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.getView(R.id.scroll_item).setBackgroundResource(R.drawable.bg_item_member);
        }else{
            helper.getView(R.id.scroll_item).setBackgroundResource(R.drawable.bg_item_member2);
        }



    }
}
