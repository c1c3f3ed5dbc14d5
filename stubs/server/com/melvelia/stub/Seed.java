// Stand-in of the app's backend: the rules and the seeded demo state, as plain constants.
package com.melvelia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;

import static com.melvelia.stub.State.list;
import static com.melvelia.stub.State.map;

final class Seed {
    // Rules (money in cents, rates in basis points a year). Each is also a run setting of the same
    // name that stub/config can change.
    static final int BAO_RATE_BP = 365;               // Bao earns 3.65 % a year, paid daily
    static final long MIN_PER_ORDER = 100;            // a charge is at least 1.00
    static final long LIMIT_PER_ORDER = 5_000_000;    // and at most 50,000.00
    static final long LIMIT_PER_DAY = 20_000_000;     // per user and day, all cards
    static final long BAO_BALANCE_CAP = 100_000_000;  // the Bao balance may not pass 1,000,000.00
    static final int PASSWORD_MIN = 6;
    static final int SMS_SENDS_BEFORE_CAPTCHA = 3;    // unused codes per mobile before a captcha
    static final int SMS_EXPIRE_SECONDS = 300;
    static final int AGREEMENT_VERSION = 1;
    static final int FIRST_USER_ID = 10001;

    // Demo state
    static final String DEMO_MOBILE = "13800000000";
    static final String DEMO_PASSWORD = "abc123";
    static final String DEMO_PAY_PASSWORD = "123456";
    static final String DEMO_TOKEN = "0123456789abcdef0123456789abcdef";
    static final long DEMO_BAO = 1_000_000;           // 10,000.00
    static final String SECOND_MOBILE = "13900000000"; // no card, no pay password, empty Bao
    static final String SECOND_PASSWORD = "xyz789";

    /** Default run settings (stub/config overwrites any key). */
    static JsonObject settings(String base) {
        Map<String, Object> s = map(
                "latestVersion", map("versionCode", 1, "forceUpdate", false,
                        "dlUrl", base + "m/download/app.apk", "desc", "Current version"),
                "nuobei", false, "nuobeiOrders", false,
                // "splash" and "wangdaiExtraSubTab" are pushed only once configured.
                "baoRateBp", BAO_RATE_BP, "minPerOrder", MIN_PER_ORDER,
                "limitPerOrder", LIMIT_PER_ORDER, "limitPerDay", LIMIT_PER_DAY,
                "baoBalanceCap", BAO_BALANCE_CAP, "fee", 0, "payChannel", "direct",
                "smsSendsBeforeCaptcha", SMS_SENDS_BEFORE_CAPTCHA,
                "agreementVersion", AGREEMENT_VERSION,
                "agreementUrl", base + "m/agreement.html",
                "fixedProducts", list(
                        product(1, "Fixed 30 days", "short", 30, 500, 100_000, false),
                        product(2, "Fixed 90 days", "long", 90, 600, 100_000, true),
                        product(3, "Fixed 180 days", "long", 180, 680, 1_000_000, true)),
                "fixedToast", "Fixed products pay principal and interest into Bao at maturity.",
                "baoIconText", list("Flexible", "Redeem any time", "From 1.00"),
                "fixedIconText", list("Fixed term", "Higher rate", "Matures to Bao"),
                "fixedDesc", "Principal and interest paid at maturity",
                "moreList", list(
                        list(item(base, "About us", "about.html", false), item(base, "Help", "faq.html", false)),
                        list(item(base, "Messages", "messages.html", true),
                                item(base, "Security settings", "user_safe.html", true),
                                item(base, "Invite friends", "invite.html", true))),
                "events", list(
                        event(base, 1, "Welcome gift", "gift_welcome", 1, true, true, false),
                        event(base, 2, "Charge bonus", "gift_charge", 2, false, false, true)),
                "errorCatalog", map(
                        "banks", map("ICBC", "Industrial Bank", "CMB", "Merchants Bank"),
                        "error", map("1002", "Wrong or expired SMS code", "2001", "Amount out of limits"),
                        "chargeError", map("2003", "Wrong payment password"),
                        "payCompany", map("direct", "Direct debit"),
                        "nativeSubscribe", map("androidMinVersion", 1, "iOSMinVersion", "1.0")),
                "maintenance", list());
        return new Gson().toJsonTree(s).getAsJsonObject();
    }

    /** Fills a cleared state with the demo users. */
    static void load(State st) {
        long today = st.today();
        State.User demo = st.addUser(DEMO_MOBILE, DEMO_PASSWORD, "Demo");
        demo.payPassword = DEMO_PAY_PASSWORD;
        demo.bao = DEMO_BAO;
        demo.yesterday = DEMO_BAO * BAO_RATE_BP / 10000 / 365;
        demo.history = demo.yesterday * 30;
        demo.since = today - 30;
        demo.cards.add(st.card(501, "ICBC", "ICBC", "6222020200001234", DEMO_MOBILE, 5_000_000, true));
        demo.cards.add(st.card(502, "CMB", "CMB", "6225880100005678", DEMO_MOBILE, 2_000_000, false));
        State.Holding h = new State.Holding();
        h.id = 701;
        h.title = "Fixed 90 days";
        h.principal = 500_000;
        h.rateBp = 600;
        h.begin = today - 30;
        h.end = today + 60;
        demo.fixed.add(h);
        st.ledger(demo, today - 30, "Transfer in", 1_500_000);
        st.ledger(demo, today - 30, "Buy " + h.title, -h.principal);
        demo.messages.addAll(Arrays.asList(message("Welcome to the demo", true),
                message("Your charge has arrived", false), message("New fixed product", false)));
        demo.bindings.add(map("type", "wechat", "nickname", "demo"));
        st.tokens.put(DEMO_TOKEN, demo.id);

        st.addUser(SECOND_MOBILE, SECOND_PASSWORD, "Second");
    }

    private static Map<String, Object> product(int id, String title, String category, int period,
            int rateBp, long min, boolean promote) {
        return map("id", id, "title", title, "category", category, "period", period,
                "rateBp", rateBp, "min", min, "promote", promote);
    }

    private static Map<String, Object> item(String base, String text, String page, boolean user) {
        return map("text", text, "link", base + "m/" + page, "user", user);
    }

    private static Map<String, Object> event(String base, int id, String title, String page, int order,
            boolean autoShow, boolean guest, boolean user) {
        return map("id", id, "title", title, "image", base + "m/" + page + ".png", "link", base + "m/" + page + ".html",
                "order", order, "android_auto_show", autoShow, "guest", guest, "user", user);
    }

    private static Map<String, Object> message(String title, boolean read) {
        return map("title", title, "read", read);
    }

    private Seed() {
    }
}
