// Stand-in for the app server's promotion centre: the accounts registered with an account's invite
// code, the commission it earns on their recharges (its balance), withdrawals of that balance,
// the real name it sets, and what plans a subordinate asks for.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Promotion {
    /** The inviter of an account that bought paid time earns commissionPerDay for each day of it. */
    static void commission(StandInServer server, StandInServer.Account buyer, long seconds) {
        StandInServer.Account inviter = buyer.inviter == null ? null : server.accounts.get(buyer.inviter);
        if (inviter == null) {
            return;
        }
        int amount = (int) (seconds / 86400) * server.data.get("commissionPerDay").getAsInt();
        inviter.score += amount;
        JsonObject record = new JsonObject();
        record.addProperty("username", buyer.username);
        record.addProperty("amount", Integer.toString(amount));
        record.addProperty("create_time", StandInServer.now());
        inviter.commissions.add(record);
    }

    static JsonObject[] answer(StandInServer server, StandInServer.Account account, String title, JsonObject body) {
        switch (title) {
            case "myteam":
            case "GetSubordinateUser":
                JsonArray team = new JsonArray();
                for (StandInServer.Account invited : invitedBy(server, account)) {
                    JsonObject member = new JsonObject();
                    member.addProperty("username", invited.username);
                    member.addProperty("count", invitedBy(server, invited).size());
                    member.addProperty("create_time", invited.regTime);
                    member.addProperty("over_time", server.overTime(invited));
                    team.add(member);
                }
                return StandInServer.ok(title, "成功", team);
            case "SubordinateUserReturnRecord":
                return StandInServer.ok(title, "成功", list(account.commissions));
            case "withdrawalInfors":
                return StandInServer.ok(title, "成功", list(account.withdrawals));
            case "withdrawal":
                return withdraw(account, StandInServer.text(body, "amount"));
            case "userinfoEdit":
                account.name = StandInServer.text(body, "name");
                return StandInServer.ok(title, "修改成功", null);
            default:
                StandInServer.Account subordinate = server.accounts.get(StandInServer.text(body, "user"));
                if (subordinate == null || !account.username.equals(subordinate.inviter)) {
                    return StandInServer.refuse("没有该下级用户");
                }
                StringBuilder plans = new StringBuilder();
                for (Map.Entry<String, Integer> plan : subordinate.plansAsked.entrySet()) {
                    plans.append(plans.length() == 0 ? "" : "，").append(plan.getKey()).append(plan.getValue()).append("次");
                }
                return StandInServer.ok(title, subordinate.username + "查看的计划：" + (plans.length() == 0 ? "无" : plans), null);
        }
    }

    /** The accounts registered with the account's invite code. */
    private static List<StandInServer.Account> invitedBy(StandInServer server, StandInServer.Account account) {
        List<StandInServer.Account> invited = new ArrayList<>();
        for (StandInServer.Account other : server.accounts.values()) {
            if (account.username.equals(other.inviter)) {
                invited.add(other);
            }
        }
        return invited;
    }

    private static JsonArray list(List<JsonObject> records) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            list.add(record);
        }
        return list;
    }

    /**
     * A whole amount within the balance is taken into a request under review; without a real name
     * the request is refused at once, with its reason, and the balance stays.
     */
    private static JsonObject[] withdraw(StandInServer.Account account, String text) {
        int amount;
        try {
            amount = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return StandInServer.refuse("请输入提现金额");
        }
        if (amount <= 0 || amount > account.score) {
            return StandInServer.refuse("余额不足");
        }
        JsonObject request = new JsonObject();
        request.addProperty("orderNo", StandInServer.randomToken().substring(0, 12));
        request.addProperty("orderType", 1);
        request.addProperty("amount", Integer.toString(amount));
        request.addProperty("createTime", StandInServer.now());
        if (account.name.isEmpty()) {
            request.addProperty("orderState", 2);
            request.addProperty("runChange", "请先设置真实姓名");
        } else {
            request.addProperty("orderState", 0);
            request.addProperty("runChange", "");
            account.score -= amount;
        }
        account.withdrawals.add(0, request);
        return StandInServer.ok("withdrawal", request.get("orderState").getAsInt() == 2 ? "提现失败" : "提现申请已提交", null);
    }
}
