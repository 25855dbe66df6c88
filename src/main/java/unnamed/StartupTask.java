/*
 * Sends the install's registration on a new thread. It builds a JSON body with the given name and
 * the package, then posts it through ApiRequest, whose callback runs on that same thread. Success
 * and failure are only logged; nothing is stored or retried.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first-launch task: registers this install with the catalog server (POST
 * "startup_45/" + AppConfig.urlSuffix with the app's name and package) on a worker thread.
 */
public class StartupTask {
    public final Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    public void execute(final String appName) {
        // ApiRequest.send blocks, hence the worker thread. Each call to execute starts its own
        // thread and sends its own request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject body = new JSONObject();
                try {
                    body.put("app_name", appName);
                    body.put("package", context.getPackageName());
                } catch (JSONException e) {
                    // The checked exception becomes an unchecked one, which ends this worker
                    // thread before any request is sent.
                    throw new IllegalStateException(e);
                }
                ApiRequest.send(body.toString(), "startup_45/" + AppConfig.urlSuffix, true, new ApiRequest.Callback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        DebugLog.log("StartupTask", "registered: " + response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        DebugLog.log("StartupTask", "failed " + code + ": " + msg);
                    }
                });
            }
        }).start();
    }
}
