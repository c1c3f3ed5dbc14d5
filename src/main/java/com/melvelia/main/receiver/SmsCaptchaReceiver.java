/*
 * Watches incoming SMS messages for a verification code and passes it to the rest of the app over
 * EventBus. onReceive decodes each PDU and keeps only bodies that contain both the group and
 * captcha_code strings. extractCaptcha then pulls the code out with the captcha_code_regex
 * pattern, and the result is posted as a MessagePayload.
 */
package com.melvelia.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.SmsMessage;

import com.melvelia.main.R;
import com.melvelia.main.payload.MessagePayload;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SmsCaptchaReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent paramIntent) {
        Object[] pdus;
        try {
            // A missing extras bundle or pdus entry throws NullPointerException, which the catch
            // below absorbs, so the broadcast is dropped quietly.
            pdus = (Object[]) paramIntent.getExtras().get("pdus");
            for (Object pdu : pdus) {
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                // Despite its name, sender holds the message body, which is what both checks and
                // the regex run against.
                String sender = sms.getMessageBody();
                Resources resources = context.getResources();
                if (sender.contains(resources.getString(R.string.group)) && sender.contains(resources
                        .getString(R.string.captcha_code))) {
                    String captcha = extractCaptcha(context.getResources(), sender);
                    EventBus.getDefault().post(new MessagePayload(captcha));
                }
            }
        } catch (NullPointerException e) {

        }
    }

    private String extractCaptcha(Resources resources, String content) throws NullPointerException {
        String regularExp = resources.getString(R.string.captcha_code_regex);
        Pattern p = Pattern.compile(regularExp);
        Matcher m = p.matcher(content);
        // Only the first match is used, and the code must be capture group 1 of the pattern; with
        // no match an empty string is returned, and it is still posted.
        if (m.find()) {
            return m.group(1);
        }
        return "";
    }
}
