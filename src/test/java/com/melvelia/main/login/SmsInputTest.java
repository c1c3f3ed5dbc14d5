/*
 * Checks the SMS and pay-code entry screen, which shows the title passed in its starting intent.
 * It stays open when confirmed with an empty field. It takes a code delivered through
 * SmsCaptchaReceiver into its input, then returns that code as the "pwd" extra with RESULT_OK.
 * smsReceived builds the broadcast the receiver is fed, so auto-fill goes through the receiver's
 * own message parsing.
 */
package com.melvelia.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;
import com.melvelia.main.R;
import com.melvelia.main.receiver.SmsCaptchaReceiver;
import com.melvelia.main.ui.SMSInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SMS / pay-code entry dialog and SMS-code auto-fill. */
@RunWith(RobolectricTestRunner.class)
public class SmsInputTest {

    /** An incoming SMS (GSM deliver PDU, UCS-2 text) as the system hands it to receivers. */
    private static Intent smsReceived(String text) {
        // The text is carried as UCS-2, which for these characters is the big-endian UTF-16
        // encoding; six digits alone would take 12 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // A fixed header shared by every message built here; the user data length and the text
        // bytes are appended after it.
        StringBuilder hex = new StringBuilder("00040B913108000000F0000822010100000000");
        // The length is the byte count, not the character count, as two hex digits: a 20-character
        // text gives 40 bytes, written as 28.
        hex.append(String.format("%02X", body.length));
        for (byte b : body) hex.append(String.format("%02X", b));
        byte[] pdu = new byte[hex.length() / 2];
        // Each hex pair becomes one byte, so the PDU has half as many bytes as the string has
        // characters.
        for (int i = 0; i < pdu.length; i++) pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Bundle extras = new Bundle();
        // Receivers read incoming messages from the "pdus" extra as an array of raw PDUs, one per
        // part; one part is enough here.
        extras.putSerializable("pdus", new Object[]{pdu});
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtras(extras);
    }

    @Test
    public void codeFromAnSmsFillsTheFieldAndConfirmReturnsIt() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SMSInputActivity.class)
                .putExtra("title", "Confirm the payment").putExtra("content", "Enter the code sent to your phone");
        SMSInputActivity screen = Robolectric.buildActivity(SMSInputActivity.class, start).setup().get();
        assertEquals("Confirm the payment", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        FloatingLabelEditTextButton field = screen.findViewById(R.id.password);

        // With nothing typed yet, the field's button leaves the screen open.
        field.getButton().performClick();
        assertFalse(screen.isFinishing());

        // The receiver is called directly with the screen as context, as the system would deliver
        // the broadcast. Only the six digits are picked out of the surrounding text.
        new SmsCaptchaReceiver().onReceive(screen, smsReceived("【Melvelia】Your verification code is 482913, valid for 5 minutes."));
        EditText input = field.getInputWidget();
        assertEquals("482913", input.getText().toString());

        // The second click, now with the code in the field, finishes the screen and hands the code
        // back.
        field.getButton().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("482913", shadowOf(screen).getResultIntent().getStringExtra("pwd"));
    }
}
