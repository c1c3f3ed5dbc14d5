// Stand-in of the app's backend: the engine actions (engine/action) and the data they answer.
package com.melvelia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.melvelia.stub.State.BAD_LOGIN;
import static com.melvelia.stub.State.BAD_PARAMS;
import static com.melvelia.stub.State.REGISTERED;
import static com.melvelia.stub.State.date;
import static com.melvelia.stub.State.list;
import static com.melvelia.stub.State.map;
import static com.melvelia.stub.State.mask;
import static com.melvelia.stub.State.money;
import static com.melvelia.stub.State.pct;

final class Engine {
    /** Answers one api name of app.ApiAction. */
    static Object run(StubServer.Call c, String name) {
        State st = c.st;
        State.User u;
        switch (name) {
            case "requestSmsVerify":
            case "requestVoiceVerify": {
                String mobile = mobile(c.string("mobile"));
                String reason = c.string("reason");
                if (reason.isEmpty()) throw new State.Fail(BAD_PARAMS, "Missing reason");
                if (reason.equals("register") && st.users.containsKey(mobile)) {
                    throw new State.Fail(REGISTERED, "This mobile number is already registered");
                }
                if (reason.equals("login_with_sms") && !st.users.containsKey(mobile)) {
                    throw new State.Fail(BAD_LOGIN, "This mobile number is not registered");
                }
                st.sendSms(mobile, reason, c.string("captcha_code"));
                return map("expire", Seed.SMS_EXPIRE_SECONDS, "voice", name.equals("requestVoiceVerify"));
            }
            case "register": {
                String mobile = mobile(c.string("mobile"));
                if (st.users.containsKey(mobile)) throw new State.Fail(REGISTERED, "This mobile number is already registered");
                st.checkSms(mobile, "register", c.string("sms_verify_code"));
                u = st.addUser(mobile, null, "User" + mobile.substring(7));
                c.login(u);
                return map("userid", u.id, "token", st.token(u));
            }
            case "login":
                if (c.params.has("amount")) return chargeStep(c);
                return login(c);
            case "setUserPassword": {
                u = c.user();
                String password = c.string("password");
                if (password.length() < Seed.PASSWORD_MIN) {
                    throw new State.Fail(BAD_PARAMS, "The password needs at least " + Seed.PASSWORD_MIN + " characters");
                }
                u.password = password;
                return map();
            }
            case "getUserBankCard":
                return cards(st, c.user());
            case "getUserBaoQuota":
                return map("quota", st.quota(c.user()));
            case "getUserBao":
                u = c.user();
                c.pushAssets(u);
                return bao(st, u);
            case "getUserHome":
                u = c.user();
                c.pushAssets(u);
                return assets(st, u);
            case "getUserBaoStateList": {
                List<Map<String, Object>> rows = new ArrayList<>(c.user().ledger);
                Collections.reverse(rows);
                return map("list", rows.subList(0, Math.min(20, rows.size())));
            }
            case "getUserFixed":
                return userFixed(st, c.user());
            case "getFixedInfo":
                return fixedInfo(c);
            case "getUserDetail":
                return userDetail(c, c.user());
            case "getGuestInfo":
                return guestInfo(st);
            case "getRate": {
                long bp = st.num("baoRateBp");
                List<Object> fixed = list();
                for (JsonElement e : st.settings.getAsJsonArray("fixedProducts")) {
                    JsonObject pr = e.getAsJsonObject();
                    fixed.add(map("period", pr.get("period").getAsInt(), "rate", pct(pr.get("rateBp").getAsLong()) + "%"));
                }
                return map("t1Rate", bp / 100.0, "t1RateText", pct(bp) + "%",
                        "earningPer10k", 1_000_000L * bp / 10000 / 365, "fixedRates", fixed);
            }
            case "getSiteStat":
                return siteStat(st);
            case "updateAgreement": {
                u = c.user();
                long version = st.num("agreementVersion");
                if (c.string("action").equals("agree")) {
                    if (!c.string("callback").isEmpty() && !c.string("callback").equals("agreement-v" + version)) {
                        throw new State.Fail(BAD_PARAMS, "This agreement is out of date");
                    }
                    u.agreed = (int) version;
                    return map("dismissCode", 0);
                }
                if (c.string("action").equals("cancel")) return map("dismissCode", 1);
                throw new State.Fail(BAD_PARAMS, "Unknown agreement action");
            }
            case "clearUserStatus":
                st.sessions.put(c.sid, null);
                return map();
            case "requestUserMoreList":
                return map("list", st.settings.get("moreList"));
            case "pingback":
                return map("count", ++st.pingbacks);
            default:
                throw new State.Fail(BAD_PARAMS, "Unknown action " + name);
        }
    }

    static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new State.Fail(BAD_PARAMS, "Invalid mobile number");
        return mobile;
    }

    /** type "s": SMS code in password; type "p": the account password. */
    private static Object login(StubServer.Call c) {
        State st = c.st;
        State.User u = st.users.get(c.string("name"));
        if (c.string("type").equals("s")) {
            if (u == null) throw new State.Fail(BAD_LOGIN, "This mobile number is not registered");
            st.checkSms(u.mobile, "login_with_sms", c.string("password"));
        } else if (c.string("type").equals("p")) {
            if (u == null || u.password == null || !u.password.equals(c.string("password"))) {
                throw new State.Fail(BAD_LOGIN, "Wrong mobile number or password");
            }
        } else {
            throw new State.Fail(BAD_PARAMS, "Unknown login type");
        }
        c.login(u);
        st.accrue(u);
        return map("userid", u.id, "token", st.token(u));
    }

    /** The charge sent as "login" {amount (yuan text), bank_card_index (card id)}. */
    private static Object chargeStep(StubServer.Call c) {
        try {
            long cents = new BigDecimal(c.string("amount")).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
            c.params.addProperty("amount", cents);
        } catch (ArithmeticException | NumberFormatException e) {
            throw new State.Fail(BAD_PARAMS, "Invalid amount");
        }
        Map<String, Object> data = Direct.charge(c);
        if (data.containsKey("magic")) c.pushAssets(c.user());
        return data;
    }

    static Map<String, Object> cards(State st, State.User u) {
        Map<String, Object> limits = map();
        List<Object> rows = list();
        for (State.Card card : u.cards) {
            limits.put(card.bank, "Up to " + money(Math.min(card.quota, st.num("limitPerOrder")))
                    + " per charge, " + money(card.quota) + " a day");
            rows.add(map("id", card.id, "bank_card", card.number, "bind_mobile", card.mobile,
                    "bank_name", card.bank, "quota", card.quota, "verified", card.verified ? 1 : 0,
                    "isAllowAutoWithhold", card.verified ? "1" : "0", "bankNameDisplay", card.display));
        }
        return map("limit_info", limits, "list", rows);
    }

    /** Bao figures (HomeStat data and UpdateAssets' bao). */
    static Map<String, Object> bao(State st, State.User u) {
        long bp = st.num("baoRateBp");
        // The counter adds 1/10^animationPos yuan every animationInterval ms: the time the balance
        // takes to earn that much (the longest an int holds when it earns nothing).
        int pos = 2;
        long interval = (long) Math.min(Integer.MAX_VALUE, Math.pow(10, -pos) * 365 * 86_400_000L * 10_000 / (u.bao / 100.0 * bp));
        return map("unusedCoupon", false, "amount", u.bao / 100.0, "t1YesterdayEarning", u.yesterday,
                "t1HistoryEarning", u.history, "t1Rate", bp / 100.0, "t1RateText", pct(bp),
                "t1RateExtraText", "", "t1RateStatusText", "", "t1RateDelta", 0, "t1RateDeltaText", "",
                "expPrinciple", 0, "t1Id", 0, "interval", 0, "activityText", "", "activityURL", "",
                "animationPos", pos, "animationInterval", interval, "t1RateTags", list(),
                "generalLineContent", "", "autoSubscribeSettingStatus", "");
    }

    /** The UpdateAssets data of the user (money in cents except the yuan amounts). */
    static Map<String, Object> assets(State st, State.User u) {
        long t = st.today();
        long principal = st.fixedPrincipal(u), interest = st.fixedInterest(u, t);
        long total = u.bao + principal + interest;
        List<Object> pie = list();
        if (u.bao > 0) pie.add(slice("bao", "Bao", u.bao, total, list(255, 152, 0), st.base + "m/bao.html"));
        if (principal > 0) {
            pie.add(slice("fixed", "Fixed", principal + interest, total, list(33, 150, 243), st.base + "m/fixed_record.html"));
        }
        Map<String, Object> data = map("total", (double) total, "baoxianScore", 0, "expPrinciple", 0,
                "totalWithoutBao", principal + interest, "bao", bao(st, u),
                "earningYesterday", u.yesterday + interest - st.fixedInterest(u, t - 1),
                "earningTotal", u.history + u.fixedEarned + interest, "baoAmount", u.bao / 100.0,
                "pieList", pie, "purchasedList", pie, "list", list(), "promotion", list(), "promotionText", "");
        long version = st.num("agreementVersion");
        if (u.agreed < version) {
            data.put("updateAgreement", map("url", st.settings.get("agreementUrl").getAsString(),
                    "cancelText", "Later", "buttonText", "Agree", "callbackParam", "agreement-v" + version));
        }
        return data;
    }

    private static Map<String, Object> slice(String key, String title, long cents, long total,
            List<Object> color, String link) {
        return map("key", key, "title", title, "percent", (float) (cents * 100.0 / total),
                "amount", cents / 100.0, "content", money(cents), "desc", title, "bao", key.equals("bao"),
                "color", color, "link", link, "animationInterval", 0, "animationPos", 2);
    }

    static Map<String, Object> userFixed(State st, State.User u) {
        long t = st.today();
        long total = 0, earning = u.fixedEarned;
        List<Object> rows = list();
        for (State.Holding h : u.fixed) {
            long interest = h.interest(t);
            total += h.principal + interest;
            earning += interest;
            rows.add(map("id", h.id, "title", h.title, "amount", money(h.principal),
                    "amountDisplay", money(h.principal), "rate", pct(h.rateBp), "period", h.end - h.begin,
                    "begin_time", date(h.begin), "end_time", date(h.end),
                    "end_time_real", LocalDate.ofEpochDay(h.end).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    "daysRemain", h.end - t, "status", "holding", "desc", "Matures in " + (h.end - t) + " days",
                    "link", st.base + "m/fixed_detail.html?id=" + h.id, "principle", h.principal,
                    "interest", interest, "expInterest", h.interest(h.end), "invest_count", 1,
                    "extra_info", list(map("title", "Earned", "content", money(interest))), "tags", list()));
        }
        return map("historyCount", u.fixedDone, "totalEarning", earning, "fixed_count", rows.size(),
                "invest_count", rows.size(), "timestamp", System.currentTimeMillis(), "netWorth", 0,
                "total", total, "list", rows, "repayList", list(), "promotionText", "",
                "generalLineContent", "", "autoRedeemSettingStatus", "");
    }

    /** Products of the settings, filtered by actionParam (a product category). */
    private static Object fixedInfo(StubServer.Call c) {
        State st = c.st;
        String category = c.string("actionParam");
        List<Object> rows = list(), promoted = list();
        Map<String, Object> best = null;
        long bestRate = -1;
        for (JsonElement e : st.settings.getAsJsonArray("fixedProducts")) {
            JsonObject pr = e.getAsJsonObject();
            if (!category.isEmpty() && !category.equals(pr.get("category").getAsString())) continue;
            String rate = pct(pr.get("rateBp").getAsLong()) + "%";
            int days = pr.get("period").getAsInt();
            String period = days + " days";
            String link = st.base + "m/fixed_product.html?id=" + pr.get("id").getAsInt();
            String title = pr.get("title").getAsString();
            rows.add(map("title", title, "rate", rate, "period", period, "link", link, "endDate", date(st.today() + days)));
            if (pr.get("promote").getAsBoolean()) {
                promoted.add(map("title", title, "subTitle", "From " + money(pr.get("min").getAsLong()),
                        "rateTitle", "Annual rate", "rateText", rate, "rateTag", "", "periodTitle", "Term",
                        "period", period, "link", link));
            }
            if (pr.get("rateBp").getAsLong() > bestRate) {
                bestRate = pr.get("rateBp").getAsLong();
                best = map("link", link, "period", period, "rate", rate, "min", money(pr.get("min").getAsLong()));
            }
        }
        Map<String, Object> data = map("list", rows, "toast", st.settings.get("fixedToast").getAsString(),
                "introductionUrl", st.base + "m/fixed_intro.html", "promotionText", "", "promotionURL", "");
        if (c.flag("isUsePromoteList")) {
            data.put("promoteList", promoted);
        } else if (best != null) {
            data.put("promote", best);
        }
        State.User u = c.flag("isLogged") ? c.userOrNull() : null;
        if (u != null) {
            long interest = st.fixedInterest(u, st.today());
            data.put("userData", map("total", st.fixedPrincipal(u) + interest, "totalEarning", u.fixedEarned + interest,
                    "showDetail", true, "detailLink", st.base + "m/fixed_record.html"));
        }
        return data;
    }

    /** UserDetail data; the wealth, bankcard, coupon and risk parts only when asked for. */
    private static Object userDetail(StubServer.Call c, State.User u) {
        State st = c.st;
        long principal = st.fixedPrincipal(u), interest = st.fixedInterest(u, st.today());
        long total = u.bao + principal + interest;
        Map<String, Object> security = map("mobile", map());
        if (u.payPassword != null) security.put("paymentPassword", map());
        if (verifiedCards(u) > 0) security.put("bank", map());
        Map<String, Object> data = map(
                "basic", map("name", u.name, "fullName", u.name, "gender", "m", "displayName", u.name, "age", 0),
                "key", map("email", "", "mobile", mask(u.mobile), "user_id", u.id, "id_card", "", "gender", 1),
                "securityLevel", security);
        if (c.flag("wealth")) {
            data.put("wealth", map("balance", u.bao, "finance", 0, "total", (double) total, "fixed", principal + interest,
                    "freezing", 0, "total_n", (double) total, "total_o", 0, "coin", 0, "flying_interest", 0.0,
                    "flying_coin", 0, "investment", principal, "withdrawing", 0, "unsettled_balance", 0,
                    "unsettled", 0, "begin_time", date(u.since)));
        }
        if (c.flag("bankcard")) data.put("bankcard", map("count", u.cards.size()));
        if (c.flag("coupon")) data.put("couponCount", 0);
        if (c.flag("isNeedRiskSurveyStatus")) data.put("isRiskSurveyTested", false);
        return data;
    }

    static int verifiedCards(State.User u) {
        int n = 0;
        for (State.Card card : u.cards) n += card.verified ? 1 : 0;
        return n;
    }

    static int unread(State.User u) {
        int n = 0;
        for (Map<String, Object> m : u.messages) n += Boolean.TRUE.equals(m.get("read")) ? 0 : 1;
        return n;
    }

    /** UserInfo data, plus the PreCheckData parts (email, bankcard, security_level). */
    static Map<String, Object> userInfo(State st, State.User u) {
        return map("basic", map("name", u.name),
                "key", map("mobile", mask(u.mobile), "user_id", u.id, "email", ""),
                "securityLevel", map("paymentPassword", u.payPassword != null),
                "unreadCount", unread(u), "welcomeText", "Hello, " + u.name, "vip", false,
                "bankcard", map("count", u.cards.size()),
                "security_level", map("password", u.password != null, "bankcard", verifiedCards(u) > 0,
                        "idcard_auth", verifiedCards(u) > 0, "payment_pass", u.payPassword != null,
                        "email_verified", 0));
    }

    private static Map<String, Object> siteStat(State st) {
        long amount = 0, earning = 0;
        for (State.User u : st.users.values()) {
            st.accrue(u);
            long interest = st.fixedInterest(u, st.today());
            amount += u.bao + st.fixedPrincipal(u) + interest;
            earning += u.history + u.fixedEarned + interest;
        }
        return map("userCount", st.users.size(), "totalAmount", amount, "totalEarning", earning,
                "totalAmountText", money(amount));
    }

    private static Object guestInfo(State st) {
        long bp = st.num("baoRateBp"), maxRate = 0;
        int minDays = Integer.MAX_VALUE, maxDays = 0;
        for (JsonElement e : st.settings.getAsJsonArray("fixedProducts")) {
            JsonObject pr = e.getAsJsonObject();
            maxRate = Math.max(maxRate, pr.get("rateBp").getAsLong());
            minDays = Math.min(minDays, pr.get("period").getAsInt());
            maxDays = Math.max(maxDays, pr.get("period").getAsInt());
        }
        Map<String, Object> stat = siteStat(st);
        return map("baoIconText", st.settings.get("baoIconText"), "baoRateText", pct(bp) + "%",
                "fixedRateText", pct(maxRate) + "%", "fixedPeriodText", minDays + "-" + maxDays + " days",
                "fixedDesc", st.settings.get("fixedDesc").getAsString(), "fixedIconText", st.settings.get("fixedIconText"),
                "homeFixedDesc", "Fixed terms up to " + pct(maxRate) + "% a year",
                "homeBaoDesc", "Bao earns " + pct(bp) + "% a year, paid daily",
                "homeSiteInfo", stat.get("userCount") + " users hold " + stat.get("totalAmountText"));
    }

    private Engine() {
    }
}
