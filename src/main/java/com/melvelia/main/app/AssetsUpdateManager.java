/*
 * Registers itself on the bus the first time get is called, so TextPayload events posted before
 * then are never seen. Each TextPayload is read on the main thread as UpdateAssets JSON. The Bao
 * part goes to the shared counter, and then every registered listener gets the whole update.
 * notifyAssets only asks for fresh data; the answer arrives later through the same onEvent.
 */
package com.melvelia.main.app;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.payload.TextPayload;
import com.melvelia.main.ui.widget.BaoAmountCounter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the engine's updateAssets pushes to the pages that show assets (one listener per id) and
 * to the Bao amount counter.
 */
public class AssetsUpdateManager {
    private static AssetsUpdateManager instance;
    /**
     * Keyed by listener id, so adding a listener whose id is already present replaces the earlier
     * one.
     */
    private final SparseArray<UpdateListener> listeners = new SparseArray<>();

    public static synchronized AssetsUpdateManager get() {
        if (instance == null) {
            instance = new AssetsUpdateManager();
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    public void addListener(UpdateListener listener) {
        listeners.put(listener.id, listener);
    }

    /** Drops the listener registered under the id of this one. */
    public void removeListener(UpdateListener listener) {
        // Removal goes by id alone. Removing a stale listener whose id has since been reused
        // therefore drops the newer listener.
        listeners.remove(listener.id);
    }

    /** Asks the engine for the user's home data; the server answers with an updateAssets push. */
    public void notifyAssets(Context context) {
        EventBus.getDefault().post(new ScopedScriptEvent(context, ApiAction.GetUserHome,
                EngineWebView.create(ApiAction.GetUserHome, null)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPayload payload) {
        UpdateAssets assets = new Gson().fromJson(payload.text, UpdateAssets.class);
        // An update without a data object is ignored entirely, including by the counter.
        if (assets == null || assets.data == null) return;
        if (assets.data.bao != null) BaoAmountCounter.getInstance().setBao(assets.data.bao);
        // Listeners are copied first, so a listener may add or remove listeners inside onUpdate
        // without disturbing this loop.
        List<UpdateListener> current = new ArrayList<>();
        for (int i = 0; i < listeners.size(); i++) current.add(listeners.valueAt(i));
        for (UpdateListener listener : current) listener.onUpdate(assets);
    }

    public abstract static class UpdateListener {
        final int id;

        public UpdateListener(int id) {
            this.id = id;
        }

        public abstract void onUpdate(UpdateAssets assets);
    }
}
