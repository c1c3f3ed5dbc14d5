// Stand-in of the app's backend: the in-memory state and the money rules that act on it.
package com.melvelia.stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class State {
    /** A refused call: answered with its status, message and (optional) data. */
    static final class Fail extends RuntimeException {
        final int status;
        final Object data;

        Fail(int status, String msg) {
            this(status, msg, null);
        }

        Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    static final int NOT_LOGGED_IN = 128, BAD_PARAMS = 1001, BAD_CODE = 1002, CAPTCHA = 1004,
            REGISTERED = 1005, BAD_LOGIN = 1006, LIMITS = 2001, BAD_TRADE = 2002,
            BAD_PAY_PASSWORD = 2003, CARD_UNVERIFIED = 2004;

    static final class User {
        int id, agreed, fixedDone;
        String mobile, password, payPassword, name, encryptCode, externalToken;
        // cents; days are epoch days
        long bao, yesterday, history, fixedEarned, accruedDay, since;
        final List<Card> cards = new ArrayList<>();
        final List<Holding> fixed = new ArrayList<>();
        final List<Map<String, Object>> ledger = new ArrayList<>(), messages = new ArrayList<>(),
                bindings = new ArrayList<>();
    }

    static final class Card {
        int id;
        String bank, display, number, mobile;
        long quota, day, charged;   // quota: cents a day; charged: cents charged on day
        boolean verified;

        long chargedOn(long d) {
            return day == d ? charged : 0;
        }
    }

    static final class Holding {
        int id, rateBp;
        String title;
        long principal, begin, end;

        long interest(long today) {
            return principal * rateBp * Math.max(0, Math.min(today, end) - begin) / 10000 / 365;
        }
    }

    static final class Trade {
        String id, key;
        User user;
        Card card;
        long amount;
        boolean done;
    }

    final Map<String, Integer> sessions = new HashMap<>();   // PHPSESSID -> user id or null
    final Map<String, Integer> tokens = new HashMap<>();     // login/device token -> user id
    final Map<String, User> users = new LinkedHashMap<>();   // by mobile
    final Map<String, String[]> sms = new HashMap<>();       // mobile/reason -> {code, expiry ms}
    final Map<String, String> lastSms = new HashMap<>();     // mobile -> last code sent
    final Map<String, Integer> smsCount = new HashMap<>();   // mobile -> codes sent, not yet used
    final Map<String, String> captcha = new HashMap<>();     // mobile -> captcha asked for
    final Map<String, Trade> trades = new HashMap<>();
    final Map<String, Map<String, Object>> devices = new HashMap<>(); // user/device -> push binding
    final SecureRandom random = new SecureRandom();
    JsonObject settings;
    String base;
    int pingbacks, nextUserId;

    void reset(String base) {
        this.base = base;
        sessions.clear();
        tokens.clear();
        users.clear();
        sms.clear();
        lastSms.clear();
        smsCount.clear();
        captcha.clear();
        trades.clear();
        devices.clear();
        pingbacks = 0;
        nextUserId = Seed.FIRST_USER_ID;
        settings = Seed.settings(base);
        Seed.load(this);
    }

    long today() {
        return LocalDate.now().toEpochDay();
    }

    long num(String setting) {
        return settings.get(setting).getAsLong();
    }

    User user(Integer id) {
        for (User u : users.values()) {
            if (id != null && u.id == id) return u;
        }
        return null;
    }

    User addUser(String mobile, String password, String name) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.password = password;
        u.name = name;
        u.accruedDay = u.since = today();
        u.agreed = (int) num("agreementVersion");
        users.put(mobile, u);
        return u;
    }

    Card card(int id, String bank, String display, String number, String mobile, long quota,
            boolean verified) {
        Card c = new Card();
        c.id = id;
        c.bank = bank;
        c.display = display;
        c.number = number;
        c.mobile = mobile;
        c.quota = quota;
        c.verified = verified;
        return c;
    }

    String hex32() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    String token(User u) {
        String t = hex32();
        tokens.put(t, u.id);
        return t;
    }

    /** Issues a fresh code for (mobile, reason); after a few unused codes a captcha is needed. */
    String sendSms(String mobile, String reason, String captchaCode) {
        int sent = smsCount.getOrDefault(mobile, 0);
        if (sent >= num("smsSendsBeforeCaptcha")) {
            String asked = captcha.get(mobile);
            if (asked == null || !asked.equals(captchaCode)) {
                asked = String.format("%04d", random.nextInt(10000));
                captcha.put(mobile, asked);
                throw new Fail(CAPTCHA, "Please enter the captcha", map("type", "text", "data", asked));
            }
            captcha.remove(mobile);
            smsCount.put(mobile, 0);
        }
        return issueSms(mobile, reason);
    }

    /** Issues a fresh 6-digit code for (mobile, reason) into the SMS outbox. */
    String issueSms(String mobile, String reason) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile + "/" + reason, new String[] {code,
                String.valueOf(System.currentTimeMillis() + Seed.SMS_EXPIRE_SECONDS * 1000L)});
        lastSms.put(mobile, code);
        smsCount.merge(mobile, 1, Integer::sum);
        return code;
    }

    /** Uses up the code sent for (mobile, reason), or refuses. */
    void checkSms(String mobile, String reason, String code) {
        String[] s = sms.get(mobile + "/" + reason);
        if (s == null || Long.parseLong(s[1]) < System.currentTimeMillis() || !s[0].equals(code)) {
            throw new Fail(BAD_CODE, "Wrong or expired verification code");
        }
        sms.remove(mobile + "/" + reason);
        smsCount.remove(mobile);
    }

    /** Pays the daily Bao interest up to today and settles matured fixed holdings into Bao. */
    void accrue(User u) {
        long t = today();
        long bp = num("baoRateBp");
        for (; u.accruedDay < t; u.accruedDay++) {
            u.yesterday = u.bao * bp / 10000 / 365;
            u.bao += u.yesterday;
            u.history += u.yesterday;
        }
        for (Iterator<Holding> it = u.fixed.iterator(); it.hasNext(); ) {
            Holding h = it.next();
            if (h.end <= t) {
                long i = h.interest(t);
                u.bao += h.principal + i;
                u.fixedEarned += i;
                u.fixedDone++;
                ledger(u, h.end, h.title + " matured", h.principal + i);
                it.remove();
            }
        }
    }

    void ledger(User u, long day, String title, long cents) {
        String time = LocalDateTime.now().with(LocalDate.ofEpochDay(day))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        u.ledger.add(map("time", time, "title", title, "desc", (cents >= 0 ? "+" : "") + money(cents),
                "descColor", cents >= 0 ? list(76, 175, 80) : list(244, 67, 54),
                "link", base + "m/bao_record.html"));
    }

    /** Refuses a charge outside the order, card, day and balance limits. */
    void checkCharge(User u, Card c, long amount) {
        long t = today();
        if (amount < num("minPerOrder")) throw new Fail(LIMITS, "At least " + money(num("minPerOrder")) + " per charge");
        if (amount > num("limitPerOrder")) throw new Fail(LIMITS, "At most " + money(num("limitPerOrder")) + " per charge");
        if (c.chargedOn(t) + amount > c.quota) throw new Fail(LIMITS, "Over the card's daily quota of " + money(c.quota));
        if (chargedToday(u) + amount > num("limitPerDay")) throw new Fail(LIMITS, "Over the daily limit of " + money(num("limitPerDay")));
        if (u.bao + amount > num("baoBalanceCap")) throw new Fail(LIMITS, "Bao balance may not pass " + money(num("baoBalanceCap")));
    }

    long chargedToday(User u) {
        long sum = 0;
        for (Card c : u.cards) sum += c.chargedOn(today());
        return sum;
    }

    /** The most the user can charge now, in cents (0 without a verified card). */
    long quota(User u) {
        long best = 0;
        for (Card c : u.cards) {
            if (c.verified) best = Math.max(best, c.quota - c.chargedOn(today()));
        }
        long q = Math.min(best, Math.min(num("limitPerOrder"), num("limitPerDay") - chargedToday(u)));
        return Math.max(0, Math.min(q, num("baoBalanceCap") - u.bao));
    }

    long fixedPrincipal(User u) {
        long sum = 0;
        for (Holding h : u.fixed) sum += h.principal;
        return sum;
    }

    long fixedInterest(User u, long day) {
        long sum = 0;
        for (Holding h : u.fixed) sum += h.interest(day);
        return sum;
    }

    static String money(long cents) {
        return String.format(Locale.US, "%,.2f", cents / 100.0);
    }

    static String pct(long bp) {
        return String.format(Locale.US, "%.2f", bp / 100.0);
    }

    static String date(long day) {
        return LocalDate.ofEpochDay(day).toString();
    }

    static String mask(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
