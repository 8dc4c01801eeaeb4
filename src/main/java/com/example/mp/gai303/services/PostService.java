/*
 * Runs a service that owns a SocketConnect, reacts to EventBus MessageEvents by title, and also
 * manages an MQTT client; on Android O and later it runs in the foreground. An MQTT session starts
 * on a "QMTT连接" event, or when a "GetMQTTToken" event delivers a token while no client is
 * connected. The token is kept in the "qmtttoken" preference and sent as the password. Incoming
 * MQTT messages become EventBus posts, and a token-expiry message requests a new token and
 * disconnects, which the next token event turns into a reconnect.
 */
package com.example.mp.gai303.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.example.mp.gai303.R;
import com.example.mp.gai303.activitys.LoginActivity;
import com.example.mp.gai303.application.MainApplication;
import com.example.mp.gai303.beans.MQTTTokenBean;
import com.example.mp.gai303.http.Api;
import com.example.mp.gai303.sockets.PostEventBus;
import com.example.mp.gai303.sockets.SocketConnect;
import com.example.mp.gai303.utils.HMPTopic;
import com.example.mp.gai303.utils.MD5Util;
import com.example.mp.gai303.utils.MessageEvent;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.util.LogUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public class PostService extends Service {

    /**
     * Opened in onCreate and closed either in onDestroy or on a "stopService" event.
     */
    SocketConnect socketConnect;
    private Handler handler;
    /**
     * Null until the first startMQTTService call, and replaced by a new instance on every call
     * after that. subscribeToTopic and unsubscribeToTopic check it for null and for a live
     * connection before using it.
     */
    private MqttAndroidClient mqttAndroidClient;
    public static String serverUri = "ssl://INSTANCE_ID.mqtt.aliyuncs.com";//阿里云的MQTT, a setting like Api.SERVER_HOST
    final String groupId = "GID_hyl";
    final String topic = "hyl/user/lottery/"+"6";
    /**
     * QoS 0 gives at-most-once delivery for every subscription made here.
     */
    final int    qosLevel   = 0;
    /**
     * Applied last in startMQTTService, so it overrides the earlier setCleanSession(false). With a
     * clean session the broker keeps no subscriptions between connections.
     */
    final Boolean cleanSession = true;
    /**
     * Read from the "qmtttoken" preference at each connect and sent as the MQTT password. It is
     * empty if no token has been stored yet.
     */
    private String secretKey;
    MqttConnectOptions mqttConnectOptions;
    private String accessKey = "Token|ACCESS_KEY_ID|INSTANCE_ID";




    public PostService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O, a service must call startForeground with a notification that belongs to
        // a channel. The channel is therefore created first and the notification is bound to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager)

                    getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = new

                    NotificationChannel("access_log_channel", "channel_1",

                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(this)

                    .setChannelId("access_log_channel")

                    .setSmallIcon(R.drawable.logo)

                    .setContentTitle(getString(R.string.app_name))

                    .build();
                  startForeground(1, notification);



        }
        // The toast cases use this main-looper handler so their toasts show on the UI thread,
        // whichever thread posted the event.
        handler = new Handler(Looper.getMainLooper());
        EventBus.getDefault().register(this);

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

    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps new events from reaching a socket that is about to be closed.
        EventBus.getDefault().unregister(this);
        socketConnect.disconnect();
        super.onDestroy();
    }

    @Subscribe
    public  void onMessageEvent(final MessageEvent event) {
        // A null title makes the string switch throw, and titles not listed here are ignored.
        switch (event.title) {
            case "GoPost":
                new Thread(new Runnable() {
                    @Override
                    public void run() {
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

            // Starts a new client unconditionally, even when one is already connected.
            case "QMTT连接":
                startMQTTService();
                break;
            case "GetMQTTToken":

                // If the message is null, Gson returns null, and a missing data object also fails,
                // so the chained getters throw before any token is stored.
                MQTTTokenBean mqttTokenBean=new Gson().fromJson(event.message,MQTTTokenBean.class);
                PrefUtils.putString(this,"qmtttoken",mqttTokenBean.getData().getAliToken());
                // Reconnects only when no usable client exists, which is the state stop() leaves
                // after a token expiry. A live connection keeps its current credentials, even
                // though the new token is already saved.
                if(mqttAndroidClient == null || !mqttAndroidClient.isConnected()) {
                    start();//未连接时启动MQTT连接
                }
                break;

            //                        MQTT单例订阅主题
            case "QMTT订阅":
                subscribeToTopic(event.message);
                break;

            //                        MQTT单例取消订阅
            case "QMTT取消订阅":
                unsubscribeToTopic(event.message);
                break;

        }
    }
    /**
     * The client id is groupId, "@@@" and the MD5 of the login name, device serial, app version
     * and a random integer from 1 to 1000 (Math.random() of 0.5 gives 501), so each call produces
     * a fresh id. The id is stored in "clientid" and read back for the new client, and the
     * connection is then opened asynchronously with the stored token.
     */
    public void startMQTTService() {


//    注意clientId设计成【GroupID@@@DeviceId】的格式
        //DeviceId必须保证在同一GroupID下唯一,[^a-zA-Z0-9_\.\-]有如下特殊字符，需要设备自己处理下。%只能单独出现
        PrefUtils.putString(this,"clientid",groupId + "@@@" + MD5Util.getMD5Str(PrefUtils.getString(this,"loginname","")+getSerialNumber()+MainApplication.VER+(int)(Math.random()*1000+1)));

        secretKey=PrefUtils.getString(this,"qmtttoken","");


        mqttAndroidClient = new MqttAndroidClient(getApplicationContext(), serverUri, PrefUtils.getString(this,"clientid",""));

        mqttAndroidClient.setCallback(new MqttCallbackExtended() {

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {

                if(reconnect) {
                    LogUtils.e( "Reconnected to : " + serverURI);

                } else {
                    LogUtils.e( "Connected to: " + serverURI);
                }
            }
            @Override
            public void connectionLost(Throwable cause) {
                LogUtils.e("The Connection was lost.");
                LogUtils.e("MQTT失败信息-->");

            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                Log.e("接收的消息Incoming message: ", new String(message.getPayload()));
                // token过期通知：重新获取token并断开当前连接
                if(new String(message.getPayload()).indexOf("expireTime")!=-1&&new String(message.getPayload()).indexOf("type")!=-1){
                    // A payload containing both "expireTime" and "type" counts as a token-expiry
                    // notice. A new token is requested under Api.GETMQTTTOKEN and the client is
                    // disconnected and closed, after which the next "GetMQTTToken" event
                    // reconnects.
                    new PostEventBus().toPost(Api.GETMQTTTOKEN,"");
                    stop();
                }
                new HMPTopic(new String(message.getPayload())).post() ;

            }
            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }

        });
        mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(false);
        mqttConnectOptions.setUserName(accessKey);
        mqttConnectOptions.setPassword(secretKey.toCharArray());

        mqttConnectOptions.setCleanSession(cleanSession);
//单位为秒
        mqttConnectOptions.setKeepAliveInterval(30);
        //设置启动断开重连
        mqttConnectOptions.setAutomaticReconnect(true);

        mqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);

        try {
            mqttAndroidClient.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                    // Buffering is configured only after a successful connect, so it governs
                    // messages published during later disconnections.
                    DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();

                    disconnectedBufferOptions.setBufferEnabled(true);
//断线时缓冲区最多积压100条消息
                    disconnectedBufferOptions.setBufferSize(100);
                    disconnectedBufferOptions.setPersistBuffer(false);
                    // Because deleteOldest is false, once 100 messages are queued further
                    // publishes fail instead of evicting the oldest. The queue is held in memory
                    // only.
                    disconnectedBufferOptions.setDeleteOldestMessages(false);
                    mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
                    // The session is clean, so subscriptions are lost on each new connection and
                    // the saved "gpjf" topic is subscribed again here. An empty preference means
                    // no subscription is made.
                    if(!PrefUtils.getString(PostService.this,"gpjf","").equals("")){
                        subscribeToTopic("hyl/user/lottery/"+PrefUtils.getString(PostService.this,"gpjf",""));
                    }


                }
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    // A failed first connect is only logged. Automatic reconnect applies only
                    // after a connection has succeeded, so another start is needed.
                    LogUtils.e("QMTT连接失败: " + serverUri);
                    LogUtils.e(e.toString());
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    //    订阅
    public void subscribeToTopic(final String topic) {


        // While the client is missing or disconnected this does nothing, so topics requested
        // before the connection completes are dropped.
        if(mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            try {
                // The topic is subscribed twice. This call only logs the outcome at qosLevel, and
                // the call below adds the listener that forwards messages to EventBus.
                mqttAndroidClient.subscribe(topic, qosLevel, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {

                        Log.e("订阅成功：",topic);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e("订阅失败：", throwable.toString());
                    }
                });
                mqttAndroidClient.subscribe(topic, qosLevel, new IMqttMessageListener() {
                    @Override
                    public void messageArrived(String topic, MqttMessage message) throws Exception {
                        Log.e("Message: " + topic + " : ", new String(message.getPayload()));
                        // The EventBus title comes from HMPTopic.titleOf for the topic, and the
                        // body is the raw payload decoded with the platform charset.
                        EventBus.getDefault().post(new MessageEvent(new HMPTopic().titleOf(topic),new String(message.getPayload())));

                    }
                });


            } catch (MqttException ex) {
                LogUtils.e("Exception whilst subscribing");
                ex.printStackTrace();
            }
        }
    }
    public void unsubscribeToTopic(final String topic) {

        // Like subscribeToTopic, this does nothing unless a connected client exists.
        if(mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            try {
                mqttAndroidClient.unsubscribe(topic, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {

                        Log.e("取消订阅成功",topic);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        Log.e("取消订阅失败：", throwable.toString());
                    }
                });

            } catch (MqttException ex) {
                LogUtils.e("Exception whilst subscribing");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Above Android N it reads Build.SERIAL. On N and earlier it calls the hidden
     * SystemProperties.get through reflection for "ro.serialno". Any failure is logged and yields
     * an empty string, so the client-id hash then lacks the serial.
     */
    public static String getSerialNumber() {
        String serialNumber =  "";
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                serialNumber = Build.SERIAL;
            } else{
                Class<?> c =Class.forName("android.os.SystemProperties");
                Method get =c.getMethod("get", String.class);
                serialNumber = (String)get.invoke(c, "ro.serialno");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("e", "读取设备序列号异常：" + e.toString());
        }
        return serialNumber;
    }


    /**
     * Catches and prints any exception from startMQTTService so it does not reach EventBus. The
     * "QMTT连接" case calls startMQTTService without this guard.
     */
    public void start(){

        try{
            startMQTTService();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Disconnects, then closes the current client. It is called only from messageArrived, where a
     * client exists; a null client would throw a NullPointerException that is not caught here.
     */
    public void stop(){
        try {
            mqttAndroidClient.disconnect();//断开连接
            mqttAndroidClient.close();//关闭客户端

        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

}
