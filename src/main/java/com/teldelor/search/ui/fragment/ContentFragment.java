/*
 * A plain support Fragment that only inflates item_match_ft and returns it, without attaching it
 * to the container and without any state of its own.
 */
package com.teldelor.search.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldelor.search.R;

public class ContentFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_match_ft, container, false);
    }
}
