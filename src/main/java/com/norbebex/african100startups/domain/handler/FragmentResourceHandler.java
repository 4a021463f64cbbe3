/*
 * Routes a Resource to one of four hooks by its status. It hands over the FragmentManager so
 * subclasses can show or hide dialogs, and the root view for messages. Subclasses supply every
 * hook; handleResource is the entry point and calls at most one hook per call.
 */
package com.norbebex.african100startups.domain.handler;

import android.app.FragmentManager;
import android.view.View;

import com.norbebex.african100startups.data.network.base.Resource;

public abstract class FragmentResourceHandler<T> {

    public void handleResource(Resource<T> resource , FragmentManager fragmentManager , View root) {
        switch (resource.status) {
            case SUCCESS:
                onSuccess(resource.data , fragmentManager);
                break;
            case ERROR:
                onError(resource.message,fragmentManager , root);
                break;
            case LOADING:
                onLoading(fragmentManager);
                break;
            case CONNECTION_ERROR:
                // The last case needs no break; a null status throws NullPointerException at the
                // switch.
                onConnectionError(fragmentManager, root);
        }
    }

    public abstract void onLoading(FragmentManager fragmentManager);

    protected abstract void onSuccess(T data , FragmentManager fragmentManager);
    protected abstract void onError(String message , FragmentManager fragmentManager , View root);
    protected abstract void onConnectionError(FragmentManager fragmentManager, View root);
}
