// Stand-in for the app's server, which can't be had (shared/PROTOCOL.md): one JSON object per
// line each way over TCP, answering each command from its own data file (stubs/server/data) and
// the accounts it keeps; with a real MQTT broker (Broker) on 127.0.0.1 beside it. SMS codes are
// printed, as the SMS gateway would send them. Replies leave after a network's latency
// (-Dstandin.latency, 200 ms), as the app's screens expect: they send their first requests before
// they subscribe to the replies.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves one JSON request per line on a loopback socket: each accepted link gets its own thread,
 * which parses the line, answers it by its title while holding the server's lock, and hands each
 * reply to one scheduler thread that writes it after the latency. Titles past the first switch are
 * refused until a LoginMQTT ties an account to the link. Accounts, SMS codes, recharge codes and
 * group codes live only in memory, and the served data is read once from its file. Group,
 * promotion and draw requests go to Groups, Promotion and Draws, and MQTT tokens come from Broker.
 */
public class StandInServer {
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long LATENCY = Long.getLong("standin.latency", 200);
    private final ScheduledExecutorService network = Executors.newSingleThreadScheduledExecutor();

    /** The served data (the data file); a test may change what it serves. */
    public final JsonObject data;
    final Broker broker;
    final Draws draws;
    private final ServerSocket serverSocket;
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Unused recharge codes and the paid time each gives, in seconds; none until a test adds one. */
    final Map<String, Long> timeCodes = new ConcurrentHashMap<>();
    /** Unused group codes and the group size each opens; none until a test adds one. */
    final Map<String, Integer> groupCodes = new ConcurrentHashMap<>();

    /** One account: log-in name (the phone for a phone registration), password, times, codes. */
    static class Account {
        String username;
        String password;
        String regTime;
        String overTime;
        String code;
        String inviter;
        String token;
        int score;
        final Set<String> lotteries = new HashSet<>();
        /** A group owner's group: its size (0: no group) and notice. */
        int quota;
        String notice = "";
        /** A member's group owner, rights (bit 1 admin, 2 permanent online), own expiry (0: none). */
        String owner;
        int rights;
        long subExpire;
        boolean online;
        long lastLogin;
        /** Promotion: the real name, commissions from invited accounts' recharges, withdrawals, plans asked for. */
        String name = "";
        final List<JsonObject> commissions = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        final Map<String, Integer> plansAsked = new ConcurrentHashMap<>();
    }

    /** One link: the account it was tied to at a successful LoginMQTT. */
    class Link {
        final Socket socket;
        final Writer out;
        Account account;

        Link(Socket socket) throws IOException {
            this.socket = socket;
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        void send(final JsonObject reply) {
            network.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        out.write(reply + "\n");
                        out.flush();
                    } catch (IOException e) {
                        System.out.println("stand-in: reply lost: " + e);
                    }
                }
            }, LATENCY, TimeUnit.MILLISECONDS);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.getInteger("server.port", 10250), Integer.getInteger("mqtt.port", 1883));
        System.out.println("stand-in server on 127.0.0.1:" + server.port() + ", MQTT broker on 127.0.0.1:" + server.broker.port);
    }

    public static StandInServer start(int port, int mqttPort) throws IOException {
        return new StandInServer(port, mqttPort);
    }

    StandInServer(int port, int mqttPort) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.data",
                "stubs/server/data/standin.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        broker = new Broker(mqttPort);
        draws = new Draws(data, broker);
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "stand-in server").start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public int mqttPort() {
        return broker.port;
    }

    /** The SMS code last sent to the phone, as the person would read it on the phone. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Adds a recharge code worth the given paid time: the purchase a test makes, as a buyer would. */
    public void addRechargeCode(String code, long seconds) {
        timeCodes.put(code, seconds);
    }

    /** Draws the lottery's next issue now, as its clock would. */
    public void draw(String lid) {
        draws.draw(lid);
    }

    /** Adds a group code that opens or enlarges a group to the given size: a test's purchase. */
    public void addGroupCode(String code, int size) {
        groupCodes.put(code, size);
    }

    /** Pushes a message to the app's subscribers through the broker. */
    public void publish(String topic, String payload) {
        broker.publish(topic, payload);
    }

    public void stop() throws IOException {
        serverSocket.close();
        network.shutdownNow();
        draws.stop();
        broker.stop();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Link link = new Link(serverSocket.accept());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(link);
                    }
                }, "stand-in link").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Link link) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(link.socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject request = new JsonParser().parse(line).getAsJsonObject();
                String title = request.get("title").getAsString();
                JsonObject body = request.getAsJsonObject("data");
                synchronized (this) {
                    for (JsonObject reply : answer(link, title, body)) {
                        link.send(reply);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("stand-in: link closed: " + e);
        }
    }

    static JsonObject reply(String title, int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("title", title);
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject[] ok(String title, String msg, JsonElement data) {
        return new JsonObject[]{reply(title, 200, msg, data)};
    }

    static JsonObject[] refuse(String msg) {
        return new JsonObject[]{reply("stopdialog", 400, msg, null)};
    }

    static String text(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsString() : "";
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long time) {
        synchronized (TIME) {
            return TIME.format(new Date(time));
        }
    }

    /** A time as both sides write it, in milliseconds. */
    static long parse(String time) {
        synchronized (TIME) {
            try {
                return TIME.parse(time).getTime();
            } catch (java.text.ParseException e) {
                throw new IllegalArgumentException("time " + time);
            }
        }
    }

    /** Paid time is left: the account's end of paid time is later than now. */
    boolean paid(Account account) {
        return parse(overTime(account)) > System.currentTimeMillis();
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomToken() {
        return new BigInteger(128, RANDOM).toString(36);
    }

    JsonObject[] answer(Link link, String title, JsonObject body) {
        switch (title) {
            case "ad":
            case "customerServiceQQ":
            case "version":
            case "softad":
            case "softwareAd":
                return ok(title, "成功", data.get(title));
            case "regsms":
                return regsms(body);
            case "phonereg":
                return phonereg(body);
            case "RetrievePassWordForPhone":
                return retrievePassword(body);
            case "LoginMQTT":
                return login(link, body);
        }
        if (link.account == null) {
            return refuse("请先登录");
        }
        switch (title) {
            case "GetMQTTToken":
                JsonObject token = new JsonObject();
                token.addProperty("aliToken", broker.issueToken());
                return ok(title, "成功", token);
            case "pwd":
                return changePassword(link.account, body);
            case "quitLogin":
                link.account.online = false;
                link.account = null;
                return ok(title, "已退出", null);
            case "membertime":
                return memberTime(link.account);
            case "GetUserNumberOfGroup":
                JsonObject group = new JsonObject();
                group.addProperty("num", groupOwner(link.account) == null ? 0 : groupOwner(link.account).quota);
                return ok(title, "成功", group);
            case "postAdminQun":
            case "newReg":
            case "editPermissions":
            case "batchDelete":
            case "managementOnline":
            case "managementOnline2":
            case "updateProclamation":
                Account owner = groupOwner(link.account);
                if (owner == null || (owner != link.account && (link.account.rights & 1) == 0)) {
                    return refuse("请先开通群后再进行此操作");
                }
                return Groups.answer(this, owner, title, body);
            case "newGetLotteryId":
                return lotteries(link.account);
            case "HomePageXW":
                return homePage(link.account);
            case "rechargeCode":
                return recharge(link.account, body);
            case "buyRechangeCodeType":
                return ok(title, "成功", data.get("packages"));
            case "getimglist":
                return ok(title, "成功", data.get("images"));
            case "aboutUs":
                JsonObject about = new JsonObject();
                about.add("content", data.get("aboutUs"));
                return ok(title, "成功", about);
            case "newEditLotteryId":
                if (text(body, "edit").equals("1")) {
                    link.account.lotteries.add(text(body, "lottery_id"));
                } else {
                    link.account.lotteries.remove(text(body, "lottery_id"));
                }
                return ok(title, "修改成功", null);
            case "myteam":
            case "GetSubordinateUser":
            case "SubordinateUserReturnRecord":
            case "withdrawalInfors":
            case "withdrawal":
            case "userinfoEdit":
            case "LockUserPlayInfo":
                return Promotion.answer(this, link.account, title, body);
            case "newGetPlanner":
                return planners();
            case "newPlay":
                return ok(title, "成功", draws.latest(text(body, "choose_id")));
            case "historyPlay":
                if (!paid(link.account)) {
                    return ok("bitchuser", "用户已过期", null);
                }
                JsonObject history = new JsonObject();
                history.add("historyPlay", draws.historyPlay(text(body, "choose_id")));
                return ok(title, "成功", history);
            case "GetPlanInfoMQTT":
                return planInfo(link.account, body);
            case "OmissionAnalysis":
                return omission(body);
            case "Popularity":
                return popularity();
        }
        return refuse("不支持的请求：" + title);
    }

    private JsonObject[] regsms(JsonObject body) {
        String phone = text(body, "phone");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("stand-in SMS to " + phone + ": " + code);
        return ok("regsms", "验证码已发送", null);
    }

    /** The SMS code and the two passwords are right; a refusal says which is not. */
    private String checkSms(JsonObject body) {
        if (!text(body, "code").equals(smsCodes.get(text(body, "phone")))) {
            return "验证码错误";
        }
        if (text(body, "password").isEmpty() || !text(body, "password").equals(text(body, "repassword"))) {
            return "两次密码不一致";
        }
        return null;
    }

    private JsonObject[] phonereg(JsonObject body) {
        String refused = checkSms(body);
        String phone = text(body, "phone");
        if (refused == null && accounts.containsKey(phone)) {
            refused = "该手机号已注册";
        }
        if (refused != null) {
            return refuse(refused);
        }
        smsCodes.remove(phone);
        Account account = newAccount(phone, text(body, "password"));
        for (JsonElement lottery : data.getAsJsonArray("lotteries")) {
            if (lottery.getAsJsonObject().get("added").getAsBoolean()) {
                account.lotteries.add(lottery.getAsJsonObject().get("lottery_id").getAsString());
            }
        }
        for (Account inviter : accounts.values()) {
            if (inviter.code.equals(text(body, "membercode"))) {
                account.inviter = inviter.username;
            }
        }
        accounts.put(phone, account);
        return ok("phonereg", "注册成功", null);
    }

    /** A new account with no paid time and the next invite code; not yet among the accounts. */
    Account newAccount(String username, String password) {
        Account account = new Account();
        account.username = username;
        account.password = password;
        account.regTime = now();
        account.overTime = account.regTime;
        account.code = Integer.toString(100000 + accounts.size());
        return account;
    }

    private JsonObject[] retrievePassword(JsonObject body) {
        String refused = checkSms(body);
        Account account = accounts.get(text(body, "phone"));
        if (refused == null && account == null) {
            refused = "该手机号未注册";
        }
        if (refused != null) {
            return refuse(refused);
        }
        smsCodes.remove(account.username);
        account.password = text(body, "password");
        return ok("RetrievePassWordForPhone", "密码已重置", null);
    }

    private JsonObject[] login(Link link, JsonObject body) {
        Account account = accounts.get(text(body, "loginname"));
        if (account == null || !md5(account.password).equals(text(body, "password"))) {
            return new JsonObject[]{reply("stopdialog", 400, "用户名或密码错误", null), reply("密码错误", 400, "密码错误", null)};
        }
        link.account = account;
        account.token = randomToken();
        account.online = true;
        account.lastLogin = System.currentTimeMillis() / 1000;
        JsonObject user = new JsonObject();
        user.add("powerList", data.get("powerList"));
        user.addProperty("qun", account.owner != null || account.quota > 0);
        user.addProperty("power", account.owner == null ? "" : Integer.toString(account.rights));
        user.addProperty("now_time", now());
        user.addProperty("over_time", overTime(account));
        user.addProperty("token", account.token);
        user.addProperty("code", account.code);
        user.addProperty("aliToken", broker.issueToken());
        return ok("LoginMQTT", "登录成功", user);
    }

    private JsonObject[] changePassword(Account account, JsonObject body) {
        if (!account.password.equals(text(body, "oldpassword"))) {
            return refuse("原密码错误");
        }
        if (text(body, "newpassword").isEmpty() || !text(body, "newpassword").equals(text(body, "repassword"))) {
            return refuse("两次密码不一致");
        }
        account.password = text(body, "newpassword");
        return ok("pwd", "密码修改成功，请重新登录", null);
    }

    /** A member's paid time is its own expiry, never past its owner's; anyone else's is its own. */
    String overTime(Account account) {
        Account owner = account.owner == null ? null : accounts.get(account.owner);
        if (owner == null) {
            return account.overTime;
        }
        String own = account.subExpire == 0 ? owner.overTime : format(account.subExpire * 1000);
        return own.compareTo(owner.overTime) < 0 ? own : owner.overTime;
    }

    private JsonObject[] memberTime(Account account) {
        JsonObject time = new JsonObject();
        time.addProperty("now_time", now());
        time.addProperty("over_time", overTime(account));
        time.addProperty("score", account.score);
        return ok("membertime", "成功", time);
    }

    /** Every lottery, opting 1 for those the account has added. */
    private JsonObject[] lotteries(Account account) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("lotteries")) {
            JsonObject lottery = element.getAsJsonObject().deepCopy();
            lottery.remove("added");
            lottery.addProperty("opting", account.lotteries.contains(lottery.get("lottery_id").getAsString()) ? 1 : 0);
            list.add(lottery);
        }
        return ok("newGetLotteryId", "成功", list);
    }

    /** The owner of the account's group: itself when it owns one, or its owner; null without a group. */
    Account groupOwner(Account account) {
        if (account.owner != null) {
            return accounts.get(account.owner);
        }
        return account.quota > 0 ? account : null;
    }

    private JsonObject[] homePage(Account account) {
        JsonObject page = new JsonObject();
        page.add("notice", data.get("notices"));
        page.add("disclaimer", data.get("disclaimer"));
        page.add("promotionNotes", data.get("promotionNotes"));
        page.addProperty("qunNotice", groupOwner(account) == null ? "" : groupOwner(account).notice);
        return ok("HomePageXW", "成功", page);
    }

    /** A time code adds its paid time after whatever is left; a code is used once. */
    private JsonObject[] recharge(Account account, JsonObject body) {
        Integer size = groupCodes.remove(text(body, "rechangecode"));
        if (size != null) {
            account.quota = Math.max(account.quota, size);
            return ok("exchangeQun", "充值成功", null);
        }
        Long seconds = timeCodes.remove(text(body, "rechangecode"));
        if (seconds == null) {
            return refuse("充值码无效");
        }
        Promotion.commission(this, account, seconds);
        account.overTime = format(Math.max(System.currentTimeMillis(), parse(account.overTime)) + seconds * 1000);
        return ok("rechargeCode", "充值成功", null);
    }

    /** Each lottery's planners and plan names. */
    private JsonObject[] planners() {
        JsonArray list = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement plan : data.getAsJsonArray("plans")) {
            names.add(plan.getAsJsonObject().get("name"));
        }
        JsonObject group = new JsonObject();
        group.add("content", names);
        JsonArray planname = new JsonArray();
        planname.add(group);
        for (JsonElement lottery : data.getAsJsonArray("lotteries")) {
            JsonObject lotteryData = new JsonObject();
            lotteryData.add("planer", data.get("planners"));
            lotteryData.add("planname", planname);
            JsonObject entry = new JsonObject();
            entry.addProperty("lotteryId", lottery.getAsJsonObject().get("lottery_id").getAsInt());
            entry.add("lotteryData", lotteryData);
            list.add(entry);
        }
        return ok("newGetPlanner", "成功", list);
    }

    /** The plan result, or bitchuser without paid time; the planname is one name or a JSON list of names. */
    private JsonObject[] planInfo(Account account, JsonObject body) {
        if (!paid(account)) {
            return ok("bitchuser", "用户已过期", null);
        }
        String lid = text(body, "choose_id");
        String planner = text(body, "planer");
        int phasecount = Integer.parseInt(text(body, "phasecount"));
        String names = text(body, "planname");
        JsonArray list = names.startsWith("[") ? new JsonParser().parse(names).getAsJsonArray() : new JsonArray();
        if (list.size() == 0) {
            list.add(names);
        }
        JsonArray planDatas = new JsonArray();
        for (JsonElement name : list) {
            popularity(lid, planner, name.getAsString());
            account.plansAsked.merge(name.getAsString(), 1, Integer::sum);
            Draws.Figures figures = new Draws.Figures();
            String plan = draws.planText(lid, planner, draws.plan(name.getAsString()), phasecount,
                    body.has("AllDay") && body.get("AllDay").getAsBoolean(), figures);
            JsonObject planData = figuresJson(figures);
            planData.addProperty("planname", name.getAsString());
            planData.addProperty("plan", plan);
            planDatas.add(planData);
        }
        JsonObject reply = reply("PushPlanInfoProbability", 200, "成功", null);
        reply.addProperty("lid", Integer.parseInt(lid));
        reply.addProperty("softId", 303);
        reply.addProperty("planer", planner);
        reply.addProperty("plandate", now());
        reply.addProperty("phasecount", phasecount);
        reply.add("planDatas", planDatas);
        return new JsonObject[]{reply};
    }

    private static JsonObject figuresJson(Draws.Figures figures) {
        JsonObject json = new JsonObject();
        json.addProperty("Win", figures.win);
        json.addProperty("Fail", figures.fail);
        json.addProperty("MaxWin", figures.maxWin);
        json.addProperty("MaxFail", figures.maxFail);
        json.addProperty("cycle", figures.cycle);
        json.addProperty("WinningRate", figures.rate());
        return json;
    }

    private void popularity(String lid, String planner, String name) {
        draws.popularity.merge(lid + "\n" + planner + "\n" + name, 1, Integer::sum);
    }

    /** Every plan of the lottery and planner with its figures over today's windows. */
    private JsonObject[] omission(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("plans")) {
            Draws.Figures figures = new Draws.Figures();
            draws.planText(text(body, "lid"), text(body, "planner"), element.getAsJsonObject(),
                    Integer.parseInt(text(body, "phasecount")), true, figures);
            JsonObject entry = new JsonObject();
            entry.add("planName", element.getAsJsonObject().get("name"));
            entry.addProperty("win", figures.win);
            entry.addProperty("fail", figures.fail);
            entry.addProperty("maxWin", figures.maxWin);
            entry.addProperty("maxFail", figures.maxFail);
            entry.addProperty("cycle", figures.cycle);
            entry.addProperty("winProbability", figures.rate());
            entry.addProperty("updateTime", now());
            list.add(entry);
        }
        return ok("OmissionAnalysis", "成功", list);
    }

    /** The plans asked for, most asked first. */
    private JsonObject[] popularity() {
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(draws.popularity.entrySet());
        counts.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts) {
            String[] key = count.getKey().split("\n");
            JsonObject entry = new JsonObject();
            entry.addProperty("lotteryId", key[0]);
            entry.addProperty("planner", key[1]);
            entry.addProperty("planName", key[2]);
            entry.addProperty("popularity", count.getValue());
            list.add(entry);
        }
        return ok("Popularity", "成功", list);
    }
}
