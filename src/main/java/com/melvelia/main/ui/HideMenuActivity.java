/*
 * Debug screen listing buttons in a vertical RecyclerView whose adapter is HideMenuAdapter.
 * ButtonHolder wraps a single Button as an item view. NumberClickListener toasts the clicked
 * view's tag.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.melvelia.main.R;

/**
 * The hidden debug menu: a list of numbered buttons; a tap shows the number pressed.
 */
public class HideMenuActivity extends BaseActivity {
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hide_menu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new HideMenuAdapter(this));
    }

    /**
     * The Button itself is the whole item view; no other views are held.
     */
    static class ButtonHolder extends RecyclerView.ViewHolder {
        ButtonHolder(Button button) {
            super(button);
        }
    }

    class NumberClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // String.valueOf shows the text "null" when a button has no tag.
            Toast.makeText(HideMenuActivity.this, String.valueOf(v.getTag()), Toast.LENGTH_SHORT).show();
        }
    }
}
