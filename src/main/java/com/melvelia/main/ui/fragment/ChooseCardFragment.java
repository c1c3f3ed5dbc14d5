/*
 * Shows the card-picking list inside TransferInActivity. The view comes from fragment_choose_card
 * through the base class; it then gets a vertical layout manager and an adapter over the host's
 * bankCard.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.melvelia.main.R;
import com.melvelia.main.ui.TransferInActivity;

public class ChooseCardFragment extends BaseFragment {

    @Bind(R.id.list) public RecyclerView recyclerView;

    public TransferInActivity getTransferInActivity() {
        // The cast fails if any other activity hosts this fragment.
        return (TransferInActivity) getActivity();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_choose_card, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ChooseCardFragment$InnerAdapter adapter = new
                ChooseCardFragment$InnerAdapter(getActivity(), getTransferInActivity().bankCard);
        recyclerView.setAdapter(adapter);

        return v;
    }
}
