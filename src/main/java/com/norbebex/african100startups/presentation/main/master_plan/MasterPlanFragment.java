/*
 * Shows one large zoomable image loaded from the server inside the main navigation. onCreate sets
 * up the image viewer's Glide loader. onCreateView inflates the layout and binds the view field.
 * onActivityCreated then attaches a progress pie and starts the load, so the binding must exist
 * before the image is requested. onDestroyView releases the binding, and each resume logs a
 * "master_plan" profile event for analytics.
 */
package com.norbebex.african100startups.presentation.main.master_plan;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.util.ServerAddress;

public class MasterPlanFragment extends BaseMainFragment {

    @BindView(R.id.mBigImage)
    BigImageView mBigImage;
    /**
     * Holds the binding returned by ButterKnife.bind so that onDestroyView can clear the view
     * field it set.
     */
    Unbinder binder;

    /**
     * Attaches an empty argument bundle; no arguments are read back in this class.
     */
    public static MasterPlanFragment newInstance() {
        Bundle bundle = new Bundle();
        MasterPlanFragment fragment = new MasterPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("master_plan");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, because showImage in onActivityCreated depends on the
        // viewer's loader being set up; the loader gets the application context rather than the
        // activity.
        BigImageViewer.initialize(GlideImageLoader.with(getContext().getApplicationContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_master_plan, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBigImage.setProgressIndicator(new ProgressPieIndicator());
        // The path is appended directly to ServerAddress.URL, so that constant must end with a
        // separator for the result to be a valid URL.
        String url = ServerAddress.URL + "event_app/uploads/masterplan.jpg";
        mBigImage.showImage(Uri.parse(url));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.master_plan);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_master_plan;
    }
}
