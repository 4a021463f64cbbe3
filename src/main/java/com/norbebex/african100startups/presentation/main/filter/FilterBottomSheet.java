/*
 * Bottom-sheet dialog that shows a titled multi-select list of filter items and reports the chosen
 * ones when it is dismissed. newInstance puts the items and title in the arguments and keeps the
 * listener in a plain field. onAttach, which runs before onCreate, fetches Picasso so onCreate can
 * build the adapter with it. onViewCreated binds the views and attaches the adapter; any
 * dismissal, through the done button or otherwise, passes adapter.getSelectedItems to the
 * listener.
 */
package com.norbebex.african100startups.presentation.main.filter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FilterBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.filters_recycler_view) RecyclerView recyclerView;

    Picasso picasso;

    private Unbinder unbinder;
    private ArrayList<FilterItem> items;
    private FilterAdapter adapter;
    /**
     * Held only in a field, not in the arguments, so a fragment rebuilt by the system has a null
     * listener and onDismiss reports nothing.
     */
    private FilterBottomSheet.FilterSelectionListener listener;

    public interface FilterSelectionListener {
        void onFiltersSelected(List<FilterItem> items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is accepted; anything else throws.
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("parent not instanceof Activity");
        }
        Activity parent = (Activity) context;
        A1SApp app = A1SApp.getApp(parent);
        picasso = app.getAppComponent().getPicasso();
    }

    public static FilterBottomSheet newInstance(ArrayList<FilterItem> items,
                                                FilterSelectionListener listener, String title) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("FILTER_ITEMS_KEY", items);
        args.putString("titleKey", title);

        FilterBottomSheet fragment = new FilterBottomSheet();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getArguments().getParcelableArrayList("FILTER_ITEMS_KEY");

        // The adapter is built once per fragment instance, so a recreated view keeps the same
        // items and selection.
        if (adapter == null) {
            adapter = new FilterAdapter(picasso);
            adapter.setItems(items);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        titleTv.setText(getArguments().getString("titleKey"));

        // New rows animate in over 400 ms through the default item animator.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        android.support.v7.widget.DefaultItemAnimator itemAnimator = new android.support.v7.widget.DefaultItemAnimator();
        itemAnimator.setAddDuration(400);
        recyclerView.setItemAnimator(itemAnimator);
    }

    @OnClick(R.id.done_btn) public void onDoneClick() {
        // Dismissing triggers onDismiss, which is where the selection is reported.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the adapter and its selection stay with the fragment.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onFiltersSelected(adapter.getSelectedItems());
        }
    }
}
