// Stand-in for the app server's draws and plans: each lottery draws on its period by the stand-in's
// clock (ten racing places, a random order of 1 to 10), keeps today's history and publishes each
// draw on the broker; a plan's picks for a window of draws come from its planner, name and first
// issue, and its lines and figures are found by checking them against the history.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class Draws {
    /** How many windows a plan shows when the whole day is not asked for. */
    static final int RECENT_WINDOWS = 10;

    static class Draw {
        final int index;
        final String num;
        final long time;
        final int[] places;

        Draw(int index, String num, long time, int[] places) {
            this.index = index;
            this.num = num;
            this.time = time;
            this.places = places;
        }
    }

    /** A plan's figures over its finished windows. */
    static class Figures {
        int win;
        int fail;
        int maxWin;
        int maxFail;
        int cycle;
        int wins;

        int rate() {
            return cycle == 0 ? 0 : wins * 100 / cycle;
        }
    }

    private final JsonObject data;
    private final Broker broker;
    private final Random random = new Random();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, List<Draw>> history = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> next = new ConcurrentHashMap<>();
    final Map<String, Integer> popularity = new ConcurrentHashMap<>();

    Draws(JsonObject data, Broker broker) {
        this.data = data;
        this.broker = broker;
        long dayStart = dayStart(System.currentTimeMillis());
        for (JsonElement element : data.getAsJsonArray("lotteries")) {
            String lid = element.getAsJsonObject().get("lottery_id").getAsString();
            long period = period(lid);
            List<Draw> draws = Collections.synchronizedList(new ArrayList<Draw>());
            history.put(lid, draws);
            for (long time = dayStart + period; time <= System.currentTimeMillis(); time += period) {
                draws.add(newDraw(draws, time));
            }
            schedule(lid, dayStart + period * (draws.size() + 1) - System.currentTimeMillis());
        }
    }

    private long period(String lid) {
        return lottery(lid).get("period").getAsLong() * 1000;
    }

    JsonObject lottery(String lid) {
        for (JsonElement element : data.getAsJsonArray("lotteries")) {
            if (element.getAsJsonObject().get("lottery_id").getAsString().equals(lid)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no lottery " + lid);
    }

    private static long dayStart(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The numbers 1 to 10 in a random order. */
    private static List<Integer> shuffled(Random random) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers, random);
        return numbers;
    }

    private Draw newDraw(List<Draw> draws, long time) {
        List<Integer> order = shuffled(random);
        int[] places = new int[10];
        for (int i = 0; i < 10; i++) {
            places[i] = order.get(i);
        }
        int index = draws.size() + 1;
        return new Draw(index, new SimpleDateFormat("yyyyMMdd").format(new Date(time)) + String.format("%04d", index), time, places);
    }

    private void schedule(final String lid, long delay) {
        next.put(lid, clock.schedule(new Runnable() {
            @Override
            public void run() {
                draw(lid);
            }
        }, Math.max(0, delay), TimeUnit.MILLISECONDS));
    }

    /** Draws the lottery's next issue now, publishes it and its plan notice, and sets the one after. */
    synchronized void draw(String lid) {
        ScheduledFuture<?> pending = next.remove(lid);
        if (pending != null) {
            pending.cancel(false);
        }
        List<Draw> draws = history.get(lid);
        draws.add(newDraw(draws, System.currentTimeMillis()));
        broker.publish("hyl/user/lottery/" + lid, latest(lid).toString());
        broker.publish("hyl/user/planUpdata/303/" + lid, "{\"lid\":\"" + lid + "\"}");
        schedule(lid, period(lid));
    }

    /** The latest draw as the app reads it: lid, num, date_time, next_time, number. */
    JsonObject latest(String lid) {
        List<Draw> draws = history.get(lid);
        Draw draw = draws.get(draws.size() - 1);
        JsonObject json = drawJson(draw);
        json.addProperty("lid", lid);
        json.addProperty("next_time", StandInServer.format(draw.time + period(lid)));
        return json;
    }

    private static JsonObject drawJson(Draw draw) {
        JsonObject json = new JsonObject();
        json.addProperty("num", draw.num);
        json.addProperty("date_time", StandInServer.format(draw.time));
        StringBuilder number = new StringBuilder();
        for (int place : draw.places) {
            number.append(number.length() == 0 ? "" : ",").append(String.format("%02d", place));
        }
        json.addProperty("number", number.toString());
        return json;
    }

    /** Today's draws, newest first. */
    JsonArray historyPlay(String lid) {
        JsonArray list = new JsonArray();
        List<Draw> draws = new ArrayList<>(history.get(lid));
        for (int i = draws.size() - 1; i >= 0; i--) {
            list.add(drawJson(draws.get(i)));
        }
        return list;
    }

    JsonObject plan(String name) {
        for (JsonElement element : data.getAsJsonArray("plans")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no plan " + name);
    }

    /** The picks of a plan for the window starting at the given issue: count numbers of 1 to 10. */
    static int[] picks(String lid, String planner, JsonObject plan, int start) {
        List<Integer> numbers = shuffled(new Random((lid + "/" + planner + "/" + plan.get("name").getAsString() + "/" + start).hashCode()));
        int[] picks = new int[plan.get("count").getAsInt()];
        for (int i = 0; i < picks.length; i++) {
            picks[i] = numbers.get(i);
        }
        java.util.Arrays.sort(picks);
        return picks;
    }

    /**
     * A plan's lines: from the day's first issue, each window of up to phasecount draws with its
     * picks, ending at the issue that hit (中) or after phasecount misses (挂), the next window
     * starting after it; the open one 等开; then the statistics line. Without allDay only the last
     * RECENT_WINDOWS windows count. The figures are filled in.
     */
    String planText(String lid, String planner, JsonObject plan, int phasecount, boolean allDay, Figures figures) {
        List<Draw> draws = new ArrayList<>(history.get(lid));
        int position = plan.get("position").getAsInt();
        List<String> lines = new ArrayList<>();
        List<Boolean> hits = new ArrayList<>();
        int start = 1;
        while (true) {
            int[] picks = picks(lid, planner, plan, start);
            StringBuilder picked = new StringBuilder();
            for (int pick : picks) {
                picked.append(picked.length() == 0 ? "" : " ").append(String.format("%02d", pick));
            }
            String range = String.format("%04d-%04d期 ", start, start + phasecount - 1);
            int hit = 0;
            for (int index = start; index < start + phasecount && index <= draws.size() && hit == 0; index++) {
                if (java.util.Arrays.binarySearch(picks, draws.get(index - 1).places[position - 1]) >= 0) {
                    hit = index;
                }
            }
            if (hit == 0 && start + phasecount - 1 > draws.size()) {
                lines.add(range + "等开 " + picked);
                break;
            }
            lines.add(range + picked + " " + (hit == 0 ? "挂" : String.format("%04d期中", hit)));
            hits.add(hit != 0);
            start = hit == 0 ? start + phasecount : hit + 1;
        }
        int first = allDay ? 0 : Math.max(0, hits.size() - RECENT_WINDOWS + 1);
        for (boolean hit : hits.subList(first, hits.size())) {
            figures.cycle++;
            if (hit) {
                figures.wins++;
                figures.win++;
                figures.fail = 0;
            } else {
                figures.fail++;
                figures.win = 0;
            }
            figures.maxWin = Math.max(figures.maxWin, figures.win);
            figures.maxFail = Math.max(figures.maxFail, figures.fail);
        }
        StringBuilder text = new StringBuilder();
        for (String line : lines.subList(first, lines.size())) {
            text.append(line).append("\r\n");
        }
        return text.append("当前计划统计：中").append(figures.wins).append(" 挂").append(figures.cycle - figures.wins)
                .append(" 中奖概率").append(figures.rate()).append("%").toString();
    }

    void stop() {
        clock.shutdownNow();
    }
}
