/*
 * Walks a logged-in user through transfer in against the stub engine. The card and amount are
 * chosen on TransferInActivity, the SMS step runs on TransferInConfirmActivity and the pay
 * password on ConfirmPayActivity, and the Bao amount is then read back. login and bao post a
 * RegisterCallbackEvent before the ScopedScriptEvent on the default EventBus, so the callback
 * exists before the answer can arrive, and they poll an AtomicReference until onSuccess fills it.
 * Each next screen is started by start from the intent that next took from the previous screen.
 * Every type or click idles the main looper, so posted updates run before the assertions.
 */
package com.melvelia.main.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.db.model.HomeStat;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.BindBankCardActivity;
import com.melvelia.main.ui.ConfirmPayActivity;
import com.melvelia.main.ui.TransferInActivity;
import com.melvelia.main.ui.TransferInConfirmActivity;
import com.melvelia.main.ui.fragment.PlaceholderFragment;
import com.melvelia.main.ui.fragment.main.customer.TransferInFragment;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import static com.melvelia.main.Fixture.await;
import static com.melvelia.main.Fixture.server;
import static com.melvelia.main.Fixture.sms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfer in, binding a bank card and the payment maintenance notice. */
@RunWith(RobolectricTestRunner.class)
public class TransferInTest {
    /**
     * The account most tests log in as; sms reads the code sent to this number.
     */
    private static final String MOBILE = "13800000000";
    /**
     * A plain activity that scopes the login and getUserBao requests and callbacks; a new one is
     * built for each test.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Leaves no session, so each test logs in itself and can pick the account.
        Fixture.resetWithoutSession();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void chosenCardCodeAndPayPasswordMoveTheAmountIntoBao() throws Exception {
        login(MOBILE, "abc123");
        TransferInActivity form = transferIn();
        click(form, R.id.select_bank_card);
        RecyclerView cards = form.findViewById(R.id.list);
        // RecyclerView creates item views only after measure and layout, so both are forced at 480
        // by 800; without them, getChildAt(0) below would be null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 800);
        // The stub account is expected to have three cards.
        assertEquals(3, cards.getAdapter().getItemCount());
        cards.getChildAt(0).performClick();
        idle();
        assertTrue(((Button) form.findViewById(R.id.select_bank_card)).getText().toString().contains("1234"));
        type(form, R.id.amount, "100.50");
        click(form, R.id.confirm);

        // The confirm screen is built from the intent the form started, with its extras kept.
        TransferInConfirmActivity confirm = start(TransferInConfirmActivity.class, next());
        ((FloatingLabelEditTextButton) confirm.findViewById(R.id.password)).getButton().performClick();
        // Clicking the field's button sends the code. trade_id is set when the first charge step
        // answers, and only then has the code been sent.
        await(() -> confirm.charge.step_two.trade_id != null);
        type(confirm, R.id.password, sms(MOBILE));
        click(confirm, R.id.confirm);

        ConfirmPayActivity pay = start(ConfirmPayActivity.class, next());
        payPassword(pay, "123456");
        await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The balance starts at 10000, as the wrong-code test shows, so 10000 + 100.50 = 10100.50.
        assertEquals(10100.50, bao(), 0.001);
    }

    @Test
    public void formRefusesAnAmountUnderTheMinimumOrOverTheQuota() throws Exception {
        login(MOBILE, "abc123");
        TransferInActivity form = transferIn();
        TextView alert = form.findViewById(R.id.alertTitle);
        // 0.5 is under the minimum, 50000.01 is one cent over the quota, and 50000 itself is
        // accepted with an empty alert, so the quota bound is inclusive.
        type(form, R.id.amount, "0.5");
        assertEquals(form.getString(R.string.down_thing), alert.getText().toString());
        assertFalse(form.findViewById(R.id.confirm).isEnabled());
        type(form, R.id.amount, "50000.01");
        assertEquals(form.getString(R.string.more_money), alert.getText().toString());
        assertFalse(form.findViewById(R.id.confirm).isEnabled());
        type(form, R.id.amount, "50000");
        assertEquals("", alert.getText().toString());
        assertTrue(form.findViewById(R.id.confirm).isEnabled());
    }

    @Test
    public void serverRefusesAnAmountOverTheQuotaWithItsMessage() throws Exception {
        login(MOBILE, "abc123");
        // Starting the confirm screen directly with 60000 skips the form's checks, so this refusal
        // comes from the server; no code is sent, so sms gives "".
        assertEquals("At most 50,000.00 per charge", sendCode("60000"));
        assertEquals("", sms(MOBILE));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndBaoStaysTheSame() throws Exception {
        login(MOBILE, "abc123");
        TransferInConfirmActivity confirm = start(TransferInConfirmActivity.class, confirmIntent("100"));
        ((FloatingLabelEditTextButton) confirm.findViewById(R.id.password)).getButton().performClick();
        await(() -> confirm.charge.step_two.trade_id != null);
        String code = sms(MOBILE);
        // Types a code that surely differs from the one sent: "000000" unless that is the real
        // code, in which case "111111".
        type(confirm, R.id.password, code.equals("000000") ? "111111" : "000000");
        click(confirm, R.id.confirm);
        ConfirmPayActivity pay = start(ConfirmPayActivity.class, next());
        payPassword(pay, "123456");
        TextView content = pay.findViewById(R.id.content);
        // The content view is filled only when the refusal arrives, so the wait is on its prefix.
        // The pay screen must stay open and the balance stay at 10000.
        await(() -> content.getText().toString().startsWith("Wrong"));
        assertEquals("Wrong or expired verification code", content.getText().toString());
        assertFalse(pay.isFinishing());
        assertEquals(10000.0, bao(), 0.001);
    }

    @Test
    public void withoutACardThePlaceholderOffersToBindOne() throws Exception {
        login("13900000000", "xyz789");
        TransferInActivity form = start(TransferInActivity.class, new Intent());
        // A non-null bankCard means the card answer has arrived, even for this account with no
        // card.
        await(() -> form.bankCard != null);
        idle();
        assertTrue(content(form) instanceof PlaceholderFragment);
        // Choosing no card must keep the placeholder rather than fail.
        form.chooseCard(null);
        idle();
        assertTrue(content(form) instanceof PlaceholderFragment);
        click(form, R.id.add);
        Intent bind = next();
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen must start and stay open.
        assertFalse(start(BindBankCardActivity.class, bind).isFinishing());
    }

    @Test
    public void maintenanceOfTheUsersBankIsShownWithItsTemplateFilled() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        // The window runs from an hour before now to an hour after, so it covers the test whenever
        // it runs.
        String begin = format.format(new Date(now - 3600_000)), end = format.format(new Date(now + 3600_000));
        // Posts a stub config with one bank maintenance entry for "ICBC" and the "direct" channel,
        // whose content holds three placeholders.
        server("POST", "stub/config", new JSONObject(ImmutableMap.of("maintenance", new org.json.JSONArray().put(
                new JSONObject().put("id", "1").put("type", "bank").put("begin_time", begin).put("end_time", end)
                        .put("bank_code_list", new org.json.JSONArray().put("ICBC"))
                        .put("pay_company_list", new org.json.JSONArray().put("direct"))
                        .put("content", "{{payChannel}} for {{bankName}} pauses until {{endTime}}")))).toString());
        login(MOBILE, "abc123");
        transferIn();
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The expected text fills the placeholders with the app's names for the channel and the
        // bank, and shows the end time re-parsed and reformatted in the dialog's pattern.
        assertEquals("Direct debit for Industrial Bank pauses until "
                + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).format(format.parse(end)),
                message.getText().toString());
    }

    /** Opens the transfer form and waits for the cards and the quota. */
    private static TransferInActivity transferIn() throws InterruptedException {
        TransferInActivity form = start(TransferInActivity.class, new Intent());
        // quota holds -1 until the quota answer is read, so both the cards and the quota must have
        // loaded.
        await(() -> form.bankCard != null && ((TransferInFragment) content(form)).quota != -1);
        return form;
    }

    /** Sends the first charge step for the verified card; returns the refusal the screen shows. */
    private String sendCode(String amount) throws InterruptedException {
        // Clears earlier dialogs, so that getLatestDialog can only return the refusal from this
        // attempt.
        ShadowDialog.reset();
        TransferInConfirmActivity confirm = start(TransferInConfirmActivity.class, confirmIntent(amount));
        ((FloatingLabelEditTextButton) confirm.findViewById(R.id.password)).getButton().performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static Intent confirmIntent(String amount) {
        // The extras the confirm screen reads: the account's mobile number, card "501" and the
        // amount as text.
        return new Intent().putExtra("mobile", MOBILE).putExtra("cardId", "501").putExtra("amount", amount);
    }

    private static void payPassword(ConfirmPayActivity pay, String password) {
        // The whole password is set on the grid's first child, then the looper is idled so the
        // screen reacts to it.
        ViewGroup grid = pay.findViewById(R.id.gpv_transformation);
        ((EditText) grid.getChildAt(0)).setText(password);
        idle();
    }

    private static Fragment content(TransferInActivity form) {
        return form.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Logs in through the engine as the login screen does (type "p"). */
    private void login(String mobile, String password) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        // The callback is registered first, so the login answer posted next has a receiver.
        EventBus.getDefault().post(new RegisterCallbackEvent<String>(host, new LoginRedirector(host, ApiAction.Login) {
            @Override
            protected void onSuccess(String message) {
                answer.set(message);
            }
        }));
        EventBus.getDefault().post(new ScopedScriptEvent(host, ApiAction.Login, EngineWebView.build(ApiAction.Login,
                ImmutableMap.of("type", "p", "name", mobile, "password", password))));
        // Blocks until onSuccess stores the answer; a failed login leaves it null, and the wait
        // does not end.
        await(() -> answer.get() != null);
    }

    /** The Bao amount the engine answers to getUserBao. */
    private double bao() throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        EventBus.getDefault().post(new RegisterCallbackEvent<String>(host, new LoginRedirector(host, ApiAction.GetUserBao) {
            @Override
            protected void onSuccess(String message) {
                answer.set(message);
            }
        }));
        EventBus.getDefault().post(new ScopedScriptEvent(host, ApiAction.GetUserBao,
                EngineWebView.build(ApiAction.GetUserBao, null)));
        await(() -> answer.get() != null);
        // The answer is parsed as HomeStat, and data.amount is the balance.
        return new Gson().fromJson(answer.get(), HomeStat.class).data.amount;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen class, so both bare intents and intents taken
        // from next open the right activity.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Intent next() throws InterruptedException {
        // peek waits without consuming the intent; get then takes it, so each call returns one
        // started activity.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((FloatingLabelEditText) screen.findViewById(id)).getInputWidget().setText(text);
        // Idles after typing, so watchers on the field have run before the assertions.
        idle();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs everything due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
