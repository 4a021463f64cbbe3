package com.norbebex.african100startups.domain.workers;

import com.norbebex.african100startups.data.api.ApiService;

// Sets the injected API service on a download worker.
public final class WorkerInjector {

    public static void injectApiService(DownloadFileWorker worker, ApiService apiService) {
        worker.apiService = apiService;
    }
}
