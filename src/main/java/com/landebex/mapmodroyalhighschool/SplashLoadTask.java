/*
 * Waits three seconds on a background thread, then opens MainActivity from the splash activity
 * held by the listener.
 */
package com.landebex.mapmodroyalhighschool;

import android.content.Intent;
import android.os.AsyncTask;

import com.landebex.mapmodroyalhighschool.main.MainActivity;

final class SplashLoadTask extends AsyncTask<String, Void, String> {
    private SplashClickListener listener;

    SplashLoadTask(SplashClickListener listener) {
        this.listener = listener;
    }

    private static String simulateLoad() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the method still returns done.
            e.printStackTrace();
        }
        return "done";
    }

    @Override
    protected final String doInBackground(String... params) {
        return simulateLoad();
    }

    @Override
    protected final void onPostExecute(String status) {
        // onPostExecute runs on the main thread, and AsyncTask skips it if the task was cancelled.
        if (status.equals("done")) {
            Intent intent = new Intent(listener.activity, MainActivity.class);
            listener.activity.startActivity(intent);
        }
    }
}
