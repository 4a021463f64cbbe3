/*
 * Shows one information item's title and HTML details. The item travels as a parcelable in the
 * arguments. It is read in onCreate, where a view event carrying its id goes to analytics. It is
 * drawn in onActivityCreated, once ButterKnife has bound the two text views. Resuming records a
 * screen view, and the title and nav id returned to the base class both point at the information
 * navigation entry.
 */
package com.norbebex.african100startups.presentation.main.information;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Information;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;

public class InformationDetailsFragment extends BaseMainFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.details_tv)
    TextView detailsTv;

    private Information information;

    Unbinder unbinder;

    public static InformationDetailsFragment newInstance(Information information) {
        Bundle args = new Bundle();
        args.putParcelable("informationKey", information);
        InformationDetailsFragment fragment = new InformationDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before any view exists, so the analytics call just below already has
        // the item's id.
        information = getArguments().getParcelable("informationKey");

        ICAnalytics.getInstance().trackValueEvent("view_information", information.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleTv.setText(information.getTitle());

        // From API 24 the flagged overload is used, and compact mode separates block elements with
        // a single line break. Older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            detailsTv.setText(Html.fromHtml(information.getDetails(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            detailsTv.setText(Html.fromHtml(information.getDetails()));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("information_details");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_information);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_information;
    }
}
