/*
 * Downloads an agenda PDF as a background WorkManager job and reports progress through one
 * notification with id 0. doWork posts an indeterminate notification. fetchAgendaPdf then runs the
 * request synchronously and hands the body to writeResponseBody, which streams it into the public
 * Downloads folder and refreshes the notification as bytes arrive. After the copy, showCompletion
 * replaces the notification with one that opens the file. An IOException in the fetch or copy sets
 * downloadFailed, which doWork turns into a retry, and any other finish reports success.
 */
package com.norbebex.african100startups.domain.workers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.di.component.DaggerWorkerComponent;
import com.norbebex.african100startups.di.component.module.AppModule;
import com.norbebex.african100startups.model.DownloadProgress;
import com.norbebex.african100startups.util.ServerAddress;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class DownloadFileWorker extends Worker {
    /**
     * Whole megabytes of the content length, truncated. The copy loop writes it and updateProgress
     * reads it for the "x/y MB" text.
     */
    private int totalMb;
    /**
     * Set only when the fetch or copy throws IOException; a null body leaves it false, so that
     * case reports success.
     */
    private boolean downloadFailed;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Inject
    ApiService apiService;

    public DownloadFileWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);

        // Injection runs in the constructor so that apiService is set before WorkManager calls
        // doWork.
        DaggerWorkerComponent.builder().appModule(new AppModule(getApplicationContext())).build().inject(this);
    }



    @Override
    public Result doWork() {

        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is kept in a field and reused, so later progress and completion calls update
        // this same notification.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Africa2018Chanel")
                .setSmallIcon(R.drawable.notifications_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle("Download")
                .setContentText("Downloading Agenda PDF")
                .setOngoing(true)
                .setProgress(0, 0, true)
                .setAutoCancel(true);

        notificationManager.notify(0, notificationBuilder.build());
        fetchAgendaPdf();

        return downloadFailed ? Result.retry() : Result.success();
    }



    private void fetchAgendaPdf(){

        // The call is executed synchronously, which works here because a Worker's doWork already
        // runs off the main thread.
        Call<ResponseBody> call = apiService.downloadFile(ServerAddress.URL + "event_app/uploads/agenda_pdf.pdf");

        try {

            ResponseBody body = call.execute().body();
            // A missing body removes the notification and returns without marking failure.
            if (body == null) {
                notificationManager.cancel(0);
                return;
            }
            writeResponseBody(body);

        } catch (IOException e) {
            downloadFailed = true;
            notificationManager.cancel(0);
        }

    }

    private void writeResponseBody(ResponseBody responseBody) throws IOException {

        // Reads of 4096 bytes are drawn from an 8192-byte buffered stream.
        byte[] buff = new byte[4096];
        long contentLength = responseBody.contentLength();
        InputStream is = new BufferedInputStream(responseBody.byteStream(), 8192);
        // FileOutputStream truncates an existing file, so each run overwrites the previous copy of
        // the same name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Africa2018_Agenda.pdf");
        // Nested try/finally blocks close the output first and always close the input, even if
        // opening the file throws.
        try {
            OutputStream os = new FileOutputStream(file);
            try {

                int len;
                long total = 0;
                long startTime = System.currentTimeMillis();
                int timeCount = 1;

                while ((len = is.read(buff)) != -1){

                    total += len;
                    // Example: a contentLength of 3,145,728 gives totalMb 3. After 1,572,864
                    // bytes, current rounds 1.5 up to 2 and progress is 1,572,864*100/3,145,728 =
                    // 50.
                    totalMb = (int) (contentLength / Math.pow(1024, 2));
                    double current = Math.round(total / Math.pow(1024, 2));

                    // Multiplying by 100 before dividing keeps the whole-percent result from
                    // truncating to zero.
                    int progress = (int) ((total * 100) / contentLength);

                    long currentTime = System.currentTimeMillis() - startTime;

                    DownloadProgress download = new DownloadProgress();
                    download.setTotalFileSize(totalMb);

                    // files under one MB get an indeterminate progress bar
                    if (totalMb == 0){
                        notificationBuilder.setProgress(0, 0, true);
                        notificationManager.notify(0, notificationBuilder.build());
                    }

                    // refresh the progress at most once per second
                    if (currentTime > 1000 * timeCount) {

                        download.setCurrentFileSize((int) current);
                        download.setProgress(progress);
                        // current rounds to zero below 524,288 bytes, so no numeric progress shows
                        // until half a megabyte has arrived.
                        if (download.getCurrentFileSize() > 0){
                            updateProgress(download);

                        }
                        // The threshold rises by only one second per update, so after a long stall
                        // several reads in a row each trigger an update until the count catches
                        // up.
                        timeCount++;
                    }
                    os.write(buff, 0, len);
                }

                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
        // Runs only after both streams close without an exception. An IOException skips it and
        // propagates to fetchAgendaPdf.
        showCompletion(file);
    }

    private void updateProgress(DownloadProgress progress){
        // A max of 100 with indeterminate false switches the bar to a determinate percentage.
        notificationBuilder.setProgress(100, progress.getProgress(), false);
        notificationBuilder.setContentText("Downloading Agenda PDF " + progress.getCurrentFileSize() + "/" + totalMb + " MB");
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void showCompletion(File file){
        DownloadProgress progress = new DownloadProgress();
        progress.setProgress(100);

        Intent target = new Intent(Intent.ACTION_VIEW);
        // getUriForFile needs this authority to match a declared FileProvider and the file to lie
        // under one of its configured paths, otherwise it throws IllegalArgumentException.
        target.setDataAndType(FileProvider.getUriForFile(getApplicationContext(),
                getApplicationContext().getPackageName() + ".my.package.name.provider", file),
                "application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The read grant lets the receiving viewer app open the content URI.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                target, 0);

        notificationManager.cancel(0);

        notificationBuilder.setContentIntent(contentIntent);
        // Clearing ongoing makes the finished notification dismissable, and progress (0, 0, false)
        // removes the bar.
        notificationBuilder.setOngoing(false);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("Agenda PDF Downloaded");
        notificationManager.notify(0, notificationBuilder.build());
    }
}
