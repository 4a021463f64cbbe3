/*
 * Routes a Resource to one of three hooks by its status, passing only a root view; a LOADING
 * status calls none of them.
 */
package com.norbebex.african100startups.domain.handler;

import android.view.View;

import com.norbebex.african100startups.data.network.base.Resource;

public abstract class ViewResourceHandler<T> {

    public void handleResource(Resource<T> resource , View root) {
        switch (resource.status) {
            case SUCCESS:
                onSuccess(resource.data);
                break;
            case ERROR:
                onError(resource.message , root);
                break;
            case CONNECTION_ERROR:
                // A null status throws NullPointerException at the switch.
                onConnectionError(root);
        }
    }

    protected abstract void onConnectionError(View view);
    protected abstract void onSuccess(T data);
    protected abstract void onError(String message , View root);
}
