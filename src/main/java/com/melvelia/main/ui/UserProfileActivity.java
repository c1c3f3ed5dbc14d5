/*
 * Differs from UserSafeActivity only in loadBindings. It posts the same binding-list request but
 * answers it with ThirdPartyBindingCallback; the layout and switches come from the parent.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.ThirdPartyBindingList;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.callback.ApiCallback;

import java.util.HashMap;

/**
 * The newest version of the security settings (melvelia://user_profile), on UserSafeActivity's
 * layout.
 */
public class UserProfileActivity extends UserSafeActivity {

    @Override
    void loadBindings() {
        // The callback serves as both the success argument and the error argument of the post.
        ApiCallback callback = new ThirdPartyBindingCallback(this);
        ApiClient.getInstance(this).post("messenger/thirdparty_binding_list", new HashMap<String, String>(),
                ThirdPartyBindingList.class, callback, callback);
    }
}
