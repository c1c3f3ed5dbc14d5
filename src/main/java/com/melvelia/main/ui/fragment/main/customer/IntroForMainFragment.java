/*
 * Promotion card fragment: it reads a serializable promotion from the "Promotions" argument, fills
 * two text lines and a button label from it, and makes the whole card open the promotion's link
 * through the app's web view URL handling. With no promotion, the layout's default texts stay and
 * the card gets no click action.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.webview.ActivityWebViewClient;

public class IntroForMainFragment extends BaseFragment {

    @BindView(R.id.text1)
    TextView mTextView1;

    @BindView(R.id.text2)
    TextView mTextView2;

    @BindView(R.id.button)
    Button mButton;

    @BindView(R.id.root)
    LinearLayout rootLinearLayout;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_intro_for_main, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A missing key returns null; a value of another class would throw ClassCastException on
        // this cast.
        UpdateAssets.DataBean.PromotionsBean obj = (UpdateAssets.DataBean.PromotionsBean)getArguments().getSerializable("Promotions");
        if(obj != null) {
            mTextView1.setText(obj.title);
            mTextView2.setText(obj.desc);
            mButton.setText(obj.buttonText);
            // Route the promotion link through the app's web view URL handling
            rootLinearLayout.setOnClickListener(v -> new ActivityWebViewClient(getActivity())
                    .shouldOverrideUrlLoading(null, AppUrls.absoluteUrl(obj.buttonLink)));
        }

        return view;
    }


}
