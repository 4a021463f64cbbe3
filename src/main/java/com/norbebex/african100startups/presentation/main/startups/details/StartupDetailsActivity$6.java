package com.norbebex.african100startups.presentation.main.startups.details;

import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;

/**
 * Observer for one rating submission. It stores the rating for resubmission and passes each
 * resource to the handler along with the activity's fragment manager and content view.
 */
class StartupDetailsActivity$6 implements Observer<Resource<Object>> {

    final StartupDetailsActivity activity;
    final double rating;
    FragmentResultHandler<Object> callback;

    StartupDetailsActivity$6(StartupDetailsActivity activity, double rating){
        this.activity = activity;
        this.rating = rating;
        callback = new StartupDetailsActivity$6$1(this);
    }

    // submits the same rating again, observed by this same callback
    final void retry() {
        activity.viewModel.rateStartup(activity.startup.getId(), rating)
                .observe(activity, this);
    }

    @Override
    public void onChanged(Resource<Object> resource) {
        // Every emitted resource, including any from a retry, goes through the same handler
        // instance.
        callback.handleResource(resource, activity.getFragmentManager(), activity.findViewById(R.id.content_view));
    }

}
