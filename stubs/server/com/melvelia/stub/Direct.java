// Stand-in of the app's backend: the direct .php endpoints under api/ (net.ApiClient / Volley).
package com.melvelia.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.melvelia.stub.State.BAD_PARAMS;
import static com.melvelia.stub.State.BAD_PAY_PASSWORD;
import static com.melvelia.stub.State.BAD_TRADE;
import static com.melvelia.stub.State.CAPTCHA;
import static com.melvelia.stub.State.CARD_UNVERIFIED;
import static com.melvelia.stub.State.NOT_LOGGED_IN;
import static com.melvelia.stub.State.list;
import static com.melvelia.stub.State.map;
import static com.melvelia.stub.State.mask;

final class Direct {
    /** Answers api/<path>; null for an unknown path. */
    static Object run(StubServer.Call c, String path) {
        State st = c.st;
        State.User u;
        switch (path) {
            case "user_login.php": {
                // token login: the token is used up and replaced by a new one
                u = st.user(st.tokens.remove(c.string("token")));
                if (u == null) throw new State.Fail(NOT_LOGGED_IN, "Your login has expired, please log in again");
                c.login(u);
                st.accrue(u);
                return map("token", st.token(u), "userid", u.id);
            }
            case "user_get_token.php":
                return map("token", st.token(c.user()));
            case "user_logout.php":
                st.sessions.put(c.sid, null);
                return map();
            case "user_get_info.php":
                return Engine.userInfo(st, c.user());
            case "user_bank_card_list.php":
                return Engine.cards(st, c.user());
            case "user_charge_get_settings.php":
                return map("limit_per_order", st.num("limitPerOrder"), "min_per_order", st.num("minPerOrder"),
                        "limit_per_day", st.num("limitPerDay"), "fee", st.num("fee"), "use_form_mode", false,
                        "pay_channel", st.settings.get("payChannel").getAsString());
            case "user_charge_direct.php":
                return charge(c);
            case "token_get_encrypt_code.php":
                u = c.user();
                u.encryptCode = st.hex32();
                return map("code", u.encryptCode);
            case "user_get_external_token.php":
                u = c.user();
                u.externalToken = st.hex32();
                return map("token", u.externalToken);
            case "messenger/captcha_app.php": {
                String mobile = Engine.mobile(c.string("mobile"));
                if (st.smsCount.getOrDefault(mobile, 0) < st.num("smsSendsBeforeCaptcha")) {
                    return map("type", "none", "data", "");
                }
                st.captcha.put(mobile, String.format("%04d", st.random.nextInt(10000)));
                return map("type", "text", "data", st.captcha.get(mobile));
            }
            case "messenger/captcha_verify.php": {
                String mobile = Engine.mobile(c.string("mobile"));
                String asked = st.captcha.get(mobile);
                if (asked == null || !asked.equals(c.string("captcha_code"))) throw new State.Fail(CAPTCHA, "Wrong captcha");
                st.captcha.remove(mobile);
                st.smsCount.put(mobile, 0);
                return map();
            }
            case "messenger/device_notification_set.php": {
                // params: client_id, notification (true/false or 1/0), device_id (else the session)
                u = c.userOrNull();
                String device = c.string("device_id").isEmpty() ? c.sid : c.string("device_id");
                Map<String, Object> binding = map("userId", u == null ? 0 : u.id, "clientId", c.string("client_id"),
                        "notification", !c.params.has("notification") || c.flag("notification"));
                st.devices.put(device, binding);
                return binding;
            }
            case "messenger/webmail_user_stat.php":
                return map("unread", Engine.unread(c.user()));
            case "messenger/thirdparty_binding_list.php":
                return map("list", c.user().bindings);
            case "sys_get_payment_maintenance_list.php": {
                DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime now = LocalDateTime.now();
                List<Object> open = list();
                for (JsonElement e : st.settings.getAsJsonArray("maintenance")) {
                    if (LocalDateTime.parse(e.getAsJsonObject().get("end_time").getAsString(), f).isAfter(now)) open.add(e);
                }
                return map("list", open);
            }
            case "events_info.php": {
                List<JsonElement> events = new ArrayList<>();
                st.settings.getAsJsonArray("events").forEach(events::add);
                events.sort((a, b) -> a.getAsJsonObject().get("order").getAsInt() - b.getAsJsonObject().get("order").getAsInt());
                return map("list", events);
            }
            case "error_catalog.php": {
                JsonObject catalog = st.settings.getAsJsonObject("errorCatalog");
                for (Map.Entry<String, JsonElement> e : catalog.entrySet()) c.top.put(e.getKey(), e.getValue());
                return catalog;
            }
            default:
                return null;
        }
    }

    /**
     * Step one {amount (cents), step_one{bank_card_index}}: checks the limits and texts a code to
     * the card's mobile. Step two {step_two{trade_id, context_key, sms_verify_code}, password_pay}:
     * checks them and credits Bao. Flat trade_id/bank_card_index params are taken too.
     */
    static Map<String, Object> charge(StubServer.Call c) {
        State st = c.st;
        State.User u = c.user();
        JsonObject two = c.object("step_two").has("trade_id") ? c.object("step_two") : c.params;
        if (!two.has("trade_id")) {
            JsonObject one = c.object("step_one");
            State.Card card = card(u, one.has("bank_card_index") ? one.get("bank_card_index").getAsString() : c.string("bank_card_index"));
            long amount;
            try {
                amount = Long.parseLong(c.string("amount"));
            } catch (NumberFormatException e) {
                throw new State.Fail(BAD_PARAMS, "Invalid amount");
            }
            if (!card.verified) throw new State.Fail(CARD_UNVERIFIED, "This bank card is not verified");
            st.checkCharge(u, card, amount);
            State.Trade t = new State.Trade();
            t.id = st.hex32();
            t.key = st.hex32();
            t.user = u;
            t.card = card;
            t.amount = amount;
            st.trades.put(t.id, t);
            st.issueSms(card.mobile, "charge");
            return map("trade_id", t.id, "context_key", t.key, "mobile", mask(card.mobile));
        }
        State.Trade t = st.trades.get(two.get("trade_id").getAsString());
        try {
            if (t == null || t.done || t.user != u || !two.has("context_key")
                    || !t.key.equals(two.get("context_key").getAsString())) {
                throw new State.Fail(BAD_TRADE, "Unknown or finished trade");
            }
            if (u.payPassword == null || !u.payPassword.equals(c.string("password_pay"))) {
                throw new State.Fail(BAD_PAY_PASSWORD, "Wrong payment password");
            }
            st.checkCharge(u, t.card, t.amount);
            st.checkSms(t.card.mobile, "charge", two.has("sms_verify_code") ? two.get("sms_verify_code").getAsString() : "");
        } catch (State.Fail f) {
            c.top.put("err", map("message", f.getMessage(), "tip", "", "category", "charge"));
            throw f;
        }
        long today = st.today();
        t.done = true;
        u.bao += t.amount;
        t.card.charged = t.card.chargedOn(today) + t.amount;
        t.card.day = today;
        st.ledger(u, today, "Transfer in", t.amount);
        c.top.put("magic", 1);
        return map("magic", 1, "trade_id", t.id, "amount", t.amount, "balance", u.bao);
    }

    /** A card by its id, else by its place in the user's list. */
    private static State.Card card(State.User u, String index) {
        try {
            int n = Integer.parseInt(index);
            for (State.Card card : u.cards) {
                if (card.id == n) return card;
            }
            if (n >= 0 && n < u.cards.size()) return u.cards.get(n);
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        throw new State.Fail(BAD_PARAMS, "Unknown bank card");
    }

    private Direct() {
    }
}
