/*
 * Contract for the worker graph: injects a DownloadFileWorker or hands out the ApiService
 * directly.
 */
package com.norbebex.african100startups.di.component;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.domain.workers.DownloadFileWorker;

public interface WorkerComponent {

  void inject(DownloadFileWorker worker);

  ApiService getApiService();
}
