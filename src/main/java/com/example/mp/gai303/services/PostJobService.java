/*
 * Runs as a scheduled job that opens a SocketConnect to Api.SERVER_HOST on port Api.DK and acts on
 * EventBus MessageEvents by title: it sends text, shows toasts, toggles the socket's logged-in
 * flag, stops, or returns the user to LoginActivity. Registration and connection happen in
 * onStartJob and are undone in onStopJob, so events are handled only between those two calls.
 */
package com.example.mp.gai303.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.mp.gai303.activitys.LoginActivity;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.SocketConnect;
import com.example.mp.gai303.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostJobService extends JobService {
    SocketConnect socketConnect;
    private Handler handler;
    @Override
    public boolean onStartJob(JobParameters params) {
        // EventBus delivers events on the thread that posted them, while toasts must be shown on
        // the main thread, so the toast cases go through this main-looper handler.
        handler = new Handler(Looper.getMainLooper());
        // EventBus throws if the same subscriber is registered twice, so a second onStartJob
        // without an onStopJob in between fails here.
        EventBus.getDefault().register(this);

         // All six callbacks are empty, so connection, receive and error notifications get no
         // reaction in this service.
         socketConnect = new SocketConnect(this, Api.SERVER_HOST, Api.DK, new SocketConnect.Callback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onReceived(byte[] data) {

            }

            @Override
            public void onSend() {

            }

            @Override
            public void onReconnected() {

            }

            @Override
            public void onError(String msg) {

            }
        });
          socketConnect.connect();

        // Returning true tells the scheduler that the work continues after this method returns,
        // which keeps the job alive while the socket stays open.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        EventBus.getDefault().unregister(this);
        socketConnect.disconnect();
        // Returning false asks the scheduler not to reschedule the job once it is stopped.
        return false;
    }

    @Subscribe
    public  void onMessageEvent(final MessageEvent event) {
        switch (event.title) {
            case "GoPost":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The send runs on its own thread, so the socket write never blocks the
                        // thread that posted the event.
                        socketConnect.send(event.message);
                    }
                }).start();
                break;
            case "stopService":
                socketConnect.disconnect();
                stopSelf();
                break;
            case "stopdialog":

                handler.post(new Runnable() {
                    public void run() {

                        Toast.makeText(getApplicationContext(), event.message,Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case "toToast":
                handler.post(new Runnable() {
                    public void run() {

                        Toast.makeText(getApplicationContext(),event.message,Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case "nobb":
                // Only the exact string "1" marks the socket as logged in. Any other value clears
                // the flag, and a null message throws.
                if(event.message.equals("1")) {
                    socketConnect.setLoggedIn(true);
                }
                else {
                    socketConnect.setLoggedIn(false);
                }
                break;
            case "重复登录":
                Intent intent = new Intent(getApplicationContext(),LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

}
