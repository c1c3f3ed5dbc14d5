package com.melvelia.main.ui.fragment;

import com.melvelia.main.ui.fragment.main.customer.EmptyTransferInFragment;

/**
 * What TransferInActivity shows in place of the transfer form while the user has no bank card.
 */
public class PlaceholderFragment extends EmptyTransferInFragment {
}
