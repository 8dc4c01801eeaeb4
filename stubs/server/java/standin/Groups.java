// Stand-in for the app server's groups: an owner's group, its members (accounts the owner or an
// admin registers), their rights, expiry and permanent-online flag, and the group notice.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Groups {
    static JsonObject[] answer(StandInServer server, StandInServer.Account owner, String title, JsonObject body) {
        switch (title) {
            case "postAdminQun":
                return new JsonObject[]{group(server, owner)};
            case "newReg":
                return register(server, owner, body);
            case "editPermissions":
                StandInServer.Account member = member(server, owner, StandInServer.text(body, "user_id"));
                if (member == null) {
                    return StandInServer.refuse("没有该成员");
                }
                member.subExpire = expiry(StandInServer.text(body, "time"));
                if (body.has("power")) {
                    member.rights = Integer.parseInt(StandInServer.text(body, "power"));
                }
                return StandInServer.ok(title, "修改成功", null);
            case "batchDelete":
                for (StandInServer.Account gone : members(server, owner, StandInServer.text(body, "user_id"))) {
                    server.accounts.remove(gone.username);
                }
                return StandInServer.ok(title, "删除成功", null);
            case "managementOnline":
            case "managementOnline2":
                for (StandInServer.Account changed : members(server, owner, StandInServer.text(body, "user_id"))) {
                    changed.rights = StandInServer.text(body, "flag").equals("1") ? changed.rights | 2 : changed.rights & ~2;
                }
                return StandInServer.ok(title, "设置成功", null);
            default:
                owner.notice = StandInServer.text(body, "notice");
                return StandInServer.ok(title, "修改成功", null);
        }
    }

    private static StandInServer.Account member(StandInServer server, StandInServer.Account owner, String id) {
        StandInServer.Account member = server.accounts.get(id);
        return member != null && owner.username.equals(member.owner) ? member : null;
    }

    /** The owner's members among comma-separated ids. */
    private static List<StandInServer.Account> members(StandInServer server, StandInServer.Account owner, String ids) {
        List<StandInServer.Account> members = new ArrayList<>();
        for (String id : ids.split(",")) {
            StandInServer.Account member = member(server, owner, id);
            if (member != null) {
                members.add(member);
            }
        }
        return members;
    }

    /** "0" is no expiry of its own; else the time as the app writes it, in seconds. */
    private static long expiry(String time) {
        return time.equals("0") ? 0 : StandInServer.parse(time) / 1000;
    }

    private static JsonObject[] register(StandInServer server, StandInServer.Account owner, JsonObject body) {
        String name = StandInServer.text(body, "regUsername");
        if (server.accounts.containsKey(name)) {
            return StandInServer.refuse("该账号已存在");
        }
        if (!StandInServer.text(body, "password").equals(StandInServer.text(body, "repassword"))) {
            return StandInServer.refuse("两次密码不一致");
        }
        if (members(server, owner).size() >= owner.quota) {
            return StandInServer.refuse("群成员已满");
        }
        StandInServer.Account member = server.newAccount(name, StandInServer.text(body, "password"));
        member.owner = owner.username;
        member.rights = Integer.parseInt(StandInServer.text(body, "power"));
        member.subExpire = expiry(StandInServer.text(body, "expire_time"));
        member.lotteries.addAll(owner.lotteries);
        server.accounts.put(name, member);
        return StandInServer.ok("newReg", "注册成功", null);
    }

    private static List<StandInServer.Account> members(StandInServer server, StandInServer.Account owner) {
        List<StandInServer.Account> members = new ArrayList<>();
        for (StandInServer.Account account : server.accounts.values()) {
            if (owner.username.equals(account.owner)) {
                members.add(account);
            }
        }
        return members;
    }

    private static JsonObject group(StandInServer server, StandInServer.Account owner) {
        List<StandInServer.Account> members = members(server, owner);
        int admins = 0;
        JsonArray users = new JsonArray();
        for (StandInServer.Account member : members) {
            admins += member.rights & 1;
            JsonObject user = person(member);
            user.addProperty("power", member.rights);
            user.addProperty("sub_expire_time", member.subExpire);
            users.add(user);
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("qun_notice", owner.notice);
        statistics.addProperty("qun_quota", owner.quota);
        statistics.addProperty("qun_quota_num", members.size());
        statistics.addProperty("qun_adim_num", admins);
        statistics.addProperty("qun_adim", owner.quota);
        statistics.addProperty("qun_batch_num", 0);
        statistics.addProperty("qun_batch", owner.quota);
        JsonObject admin = person(owner);
        admin.addProperty("over_time", StandInServer.parse(owner.overTime) / 1000);
        JsonObject group = new JsonObject();
        group.add("statistics", statistics);
        group.add("admin", admin);
        group.add("user", users);
        return StandInServer.ok("postAdminQun", "成功", group)[0];
    }

    /** id and name; on_line_time 0 while logged in, else when it was last seen; last log-in, 0 never. */
    private static JsonObject person(StandInServer.Account account) {
        JsonObject person = new JsonObject();
        person.addProperty("id", account.username);
        person.addProperty("username", account.username);
        person.addProperty("on_line_time", account.online ? 0 : Math.max(1, account.lastLogin));
        person.addProperty("sub_login_time", account.lastLogin);
        return person;
    }
}
