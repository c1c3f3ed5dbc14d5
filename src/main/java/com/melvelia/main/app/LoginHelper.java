/*
 * Manages the user's stored login. saveLoginRecord encrypts the login token with AES under a key
 * mixed from the username, the uid, a per-user key seed and a session id, and decryptSavedValue
 * rebuilds that key to read the token back. A second, gesture-based store keeps a token in a file
 * named token in the app's files directory, encrypted with a key made from the drawn pattern.
 * logout marks the saved record invalid and clears session state. Several methods take the user id
 * from UserState, so it must be set before they run.
 */
package com.melvelia.main.app;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.melvelia.main.R;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.db.migration.UserMigration.UserRecord;
import com.melvelia.main.event.GesturePasswordEvent;
import com.melvelia.main.ext.patternlock.DigestUtil;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.payload.LogoutEvent;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.util.AesUtil;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.EventTracker;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.mindrot.jbcrypt.BCrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public class LoginHelper {
    /**
     * Returns true only when the DAO reports a positive row id. The token is stored twice: as a
     * BCrypt hash in mirror, and AES-encrypted and Base64-encoded in token. loginStatePref is set
     * to 5 whatever the save outcome.
     */
    public static boolean saveLoginRecord(Context context, String token, String username, int uid, boolean reset) {
        UserDao userDao = new UserDao();
        String mirror = BCrypt.hashpw(token, BCrypt.gensalt());
        // The key seed must split on dots into at least four parts, because parts 0 to 3 each go
        // into one piece of the key; fewer parts throw ArrayIndexOutOfBoundsException.
        final String[] user = EventTracker.getKeySeed(context, uid).split("\\.");
        // Assigned inside the key expression below, so the session id mixed into the key is the
        // same one stored in record.uuid; decryptSavedValue depends on that pairing.
        String sessionId;
        // The AES key mixes digests of the username, the user's key parts and a per-login session id.
        String key = new String(Hex.encodeHex(DigestUtils.md5(
                DigestUtil.encode(DigestUtil.hash((username + user[2]).getBytes()))
                        + new String(Hex.encodeHex(DigestUtils.md5(uid + user[3].toString())))
                        + DigestUtil.encode(DigestUtil.hash((username + user[1]).getBytes()))
                        + new String(Hex.encodeHex(DigestUtils.md5(
                        (sessionId = obtainSessionId(userDao, uid, reset)) + user[0]))))));
        UserRecord record = new UserRecord();
        // If encryption throws, the failure is tracked with code -1 and the record is still saved
        // with the fields assigned before the throw; token and valid are not set in that case.
        try {
            record.userId = uid;
            record.lockType = 0;
            record.mirror = mirror;
            record.uuid = sessionId;
            record.userLabel = username;
            // Base64 flag 0 is DEFAULT, and decryptSavedValue decodes with the same flag.
            record.token = Base64.encodeToString(AesUtil.encryptAes(token.getBytes(), key.getBytes()), 0);
            record.valid = true;
        } catch (Exception e) {
            EventTracker.trackEvent("user_login_with_token_error", new String[]{"code"}, new String[]{"-1"});
            e.printStackTrace();
        }
        long id = userDao.save(record);
        MelveliaApplication.getInstance().preferences.loginStatePref().put(5);
        return !(id <= 0);
    }

    /**
     * Keeps the session id stable across logins. Without reset, the uuid already stored for the
     * user is reused. A new random UUID is made only when reset is true or the user has no row.
     */
    private static String obtainSessionId(UserDao dao, int userid, boolean reset) {
        if (!reset) {
            Cursor c = dao.queryById(userid);
            if (c.moveToNext())
                return UserDao.fromCursor(c).uuid;
            else
                return UUID.randomUUID().toString();
        } else {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * The logout event goes out first. The record is marked invalid through UserState.getUserId()
     * before destroy resets the id to 0; in the other order the call would target id 0.
     */
    public static void logout(Context context, boolean destroy, boolean clearCache) {
        EventBus.getDefault().post(new LogoutEvent(null, false, null));
        if (clearCache) {
            AppUtils.logout(context);
        }
        // Registers for notifications again with UserState.pushClientId, which starts as null.
        ApiClient.getInstance(context).registerNotificationWithMap(context, UserState.pushClientId);
        UserDao.setValid(UserState.getUserId(), false);
        MelveliaApplication.getInstance().preferences.sessionPref().put("");
        MelveliaApplication.getInstance().preferences.statusTextPref().put(context.getResources().getString(R.string.loading));
        BaoAmountCounter.getInstance().reset();
        if (destroy) UserState.setUserId(0);
    }

    /**
     * Same as the three-argument form with clearCache set to true.
     */
    public static void logout(Context context, boolean destroy) {
        logout(context, destroy, true);
    }

    public static boolean hasStoredRecord() {
        return !UserDao.isAbsent(UserState.getUserId());
    }

    /**
     * Reverses saveLoginRecord. he must be the username used at save time, and the session id
     * comes from the stored uuid, so a mismatch in either gives a different key. Returns null when
     * no row exists or decryption throws.
     */
    public static String decryptSavedValue(int uid, Context context, String he) {
        UserDao dao = new UserDao();
        Cursor c =dao.queryById(uid);
        if(c.moveToNext()) {
            UserRecord u = UserDao.fromCursor(c);
            String[] user = EventTracker.getKeySeed(context, uid).split("\\.");
            String key = new String(Hex.encodeHex(DigestUtils.md5(
                    DigestUtil.encode(DigestUtil.hash((he + user[2]).getBytes()))
                            + new String(Hex.encodeHex(DigestUtils.md5(uid + user[3].toString())))
                            + DigestUtil.encode(DigestUtil.hash((he + user[1]).getBytes()))
                            + new String(Hex.encodeHex(DigestUtils.md5(u.uuid + user[0]))))));
            try {
                // Closed before decrypting because the record has already been copied out; the
                // close at the end covers the path where no row was found.
                c.close();
                return new String(AesUtil.decryptAes(Base64.decode(u.token, 0), key.getBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        c.close();
        return null;
    }

    /**
     * Returns the token only when the file exists, holds data, decrypts without error and is all
     * hex digits. Otherwise, including when the pattern is wrong, it returns null and swallows any
     * exception.
     */
    public static String readToken(Context ctx, String pattern) {
        File file = new File(ctx.getFilesDir(), "token");
        String token = null;
        try{
            if (file.exists()) {
                RandomAccessFile raf = new RandomAccessFile(file, "r");
                byte[] mContent = new byte[(int) raf.length()];
                int read = raf.read(mContent, 0, mContent.length);
                raf.close();
                if (read > 0) {
                    // The key is the 32-character hex MD5 of the pattern wrapped in fixed text,
                    // used as 32 raw bytes. saveToken derives the key the same way, so only the
                    // same pattern opens the file.
                    String key = new String(Hex.encodeHex(DigestUtils.md5(
                            "_lc_salt_left_" + pattern + "_lc_salt_right_"
                    )));
                    token = new String(AesUtil.decryptAes(mContent, key.getBytes()));
                }
            }
        }catch (Exception e) {}
        // The hex check rejects text from a wrong pattern that still decrypted without an
        // exception.
        return token != null && isHexString(token) ? token : null;
    }

    public static boolean isHexString(CharSequence s){
        for(int i=0;i< s.length();i++){
            if(!isHexChar(s.charAt(i))){
                return false;
            }
        }
        return true;
    }

    /**
     * Takes a character code. 48–57 are '0'–'9', 97–102 are 'a'–'f' and 65–70 are 'A'–'F'. For
     * example, 'g' (103) falls outside all three ranges and returns false.
     */
    public static boolean isHexChar(int c){
        if(48>c||c>57){
            if(97>c||c>102){
                if(65>c||c>70){
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean hasTokenFile(Context ctx) {
        File file = new File(ctx.getFilesDir(), "token");
        return file.exists();
    }

    /**
     * Turns off the gesture setting and notifies listeners whether or not the delete succeeded.
     */
    public static void deleteTokenFile(Context ctx) {
        File file = new File(ctx.getFilesDir(), "token");
        file.delete();
        MelveliaApplication.getInstance().preferences.gesturePassword().put(false);
        EventBus.getDefault().post(new GesturePasswordEvent());
    }

    /**
     * Writes the file that readToken opens with the same pattern. The saved gesture becomes the
     * user's lock (lockType 0) with all retries back, and open pages are told.
     */
    public static void saveToken(Context ctx, String pattern, String token) throws Exception {
        String key = new String(Hex.encodeHex(DigestUtils.md5("_lc_salt_left_" + pattern + "_lc_salt_right_")));
        // Overwrites any earlier token file with the raw AES output, without Base64, which is the
        // form readToken reads back.
        FileOutputStream out = new FileOutputStream(new File(ctx.getFilesDir(), "token"));
        out.write(AesUtil.encryptAes(token.getBytes(), key.getBytes()));
        out.close();
        // Uses the current user id, so UserState must hold the logged-in user before this is
        // called.
        UserDao.updateLockState(ctx, UserState.getUserId(), 0, true);
        MelveliaApplication.getInstance().preferences.gestureRetryCount().put(5);
        MelveliaApplication.getInstance().preferences.gesturePassword().put(true);
        EventBus.getDefault().post(new GesturePasswordEvent());
    }

    /**
     * Unlike the login key, the token itself stands in for the username, the uid and the session
     * id in all four parts, so only the current user's key seed ties the result to a user. The
     * result is the 32 hex characters of the outer MD5, as bytes.
     */
    public static byte[] buildKeyBytes(Context context, String token) {
        final int id = UserState.getUserId();
        final String[] user = EventTracker.getKeySeed(context, id).split("\\.");
        return new String(Hex.encodeHex(DigestUtils.md5(
                DigestUtil.encode(DigestUtil.hash((token + user[2]).getBytes()))
                        + new String(Hex.encodeHex(DigestUtils.md5(token + user[3].toString())))
                        + DigestUtil.encode(DigestUtil.hash((token + user[1]).getBytes()))
                        + new String(Hex.encodeHex(DigestUtils.md5(token + user[0])))))).getBytes();
    }
}
