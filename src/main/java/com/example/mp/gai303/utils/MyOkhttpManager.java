/*
 * Abstract base for app server calls made through MyOkHttp. post merges login values read from
 * PrefUtils with the caller's params and can show a progress dialog; get sends only the URL. Both
 * parse the reply into CodeBoy and branch on its code: 200 goes to Success, 2003 fetches a new
 * token and resends, 2005 checks the token (post) or launches the held intent (get), and any other
 * code goes to Another. Subclasses implement Success and Another. Network failures end in
 * checkConnection, which shows the user a toast.
 */
package com.example.mp.gai303.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.mp.gai303.beans.CodeBoy;
import com.example.mp.gai303.http.Api;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public abstract class MyOkhttpManager {
    /**
     * Shared by every post on this instance and never cleared, so keys from an earlier call stay
     * in later requests unless they are overwritten.
     */
    Map<String,String> map=new HashMap<>();    //sp的数据
    Context context;
    Intent intent;
    DIYDialog diyDialog;
    /**
     * Sent with every post and every token check.
     */
    String soft_id="401";  //软件id
    /**
     * When false, post neither shows nor ends the progress dialog.
     */
    boolean isdialog=true;
    /**
     * Static so that one Toast is reused across all instances.
     */
    private static Toast sixflyToast;
    /**
     * Counts failed attempts for the one retried endpoint and is reset when that endpoint
     * succeeds.
     */
    int retryCount=0;
    public MyOkhttpManager(Context context, Intent intent) {
        this.context = context;
        this.intent=intent;
        diyDialog=new DIYDialog(context);
    }
    public MyOkhttpManager(Context context, Intent intent,boolean isdialog) {
        this.context = context;
        this.intent=intent;
        diyDialog=new DIYDialog(context);
        this.isdialog=isdialog;
    }


    public  MyOkhttpManager post(Map<String,String>params, final String url){
        if(isdialog){
            diyDialog.showProgressDialog();
        }

        // Missing token and username become empty strings, and choose_id (key gpjf) falls back to
        // "1".
        map.put("token", PrefUtils.getString(context,"token",""));
        map.put("phone","1");
        map.put("soft_id",soft_id);
        map.put("choose_id", PrefUtils.getString(context,"gpjf","1"));
        map.put("username",PrefUtils.getString(context,"loginname",""));
        //加入或者覆盖
        if(params!=null)
        map.putAll(params);
        // A fresh client per call; it is passed on to the subclass callbacks.
        final MyOkHttp myOkHttp=new MyOkHttp();
        myOkHttp.post().url(url)
                .params(map)
                .tag(context)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                      // Only this endpoint is retried, so only its success resets the counter.
                      if(url.equals("http://203.0.113.10/tp/public/newPlay")){
                          retryCount=0;    //这是连接成功
                      }
                        Log.e(url,response);
                        if(isdialog){
                            diyDialog.endDialog();
                        }

                        // Every reply is expected to be JSON with a code field.
                        CodeBoy codeBoy=new Gson().fromJson(response,CodeBoy.class);
                        switch (codeBoy.getCode()){
                            case 200:
                                Success(codeBoy,response,myOkHttp);
                                break;
                            case 2003:
                                // getTokenPost gets a callback whose dosomething resends the
                                // already merged map to the same URL.
                                new SpalashToken(){
                                    @Override
                                    public void dosomething() {
                                        post(map,url);
                                    }
                                }.getTokenPost(context);
                                break;
                            case 2005:
                                affirmToken(codeBoy);
                                break;
                            default:
                                Another(codeBoy,response,myOkHttp);
                                break;
                        }

                    }
                    @Override
                    public void onFailure(int statusCode, String response) {
                        Log.e("请求失败",response);
                        // 重试最多4次
                        if(retryCount<=3&&url.equals("http://203.0.113.10/tp/public/newPlay")){
                            retryCount++;
                            post(params,url);
                        }else {
                            checkConnection();
                        }

                        if(isdialog){
                            diyDialog.endDialog();
                        }

                    }
                });
        return null;
    }



    public   abstract void Success(CodeBoy codeBoy, String response, MyOkHttp myOkHttp);
    public   abstract void Another(CodeBoy codeBoy, String response, MyOkHttp myOkHttp);


    /**
     * Unlike post, adds no stored credentials, shows no dialog and never retries.
     */
    public void get(final String url){
        final MyOkHttp myOkHttp=new MyOkHttp();
        myOkHttp.get().url(url).tag(context).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
              CodeBoy codeBoy=new Gson().fromJson(response,CodeBoy.class);
                switch (codeBoy.getCode()){
                    case 200:
                        Success(codeBoy,response,myOkHttp);
                        break;
                    case 2003:
                        new SpalashToken(){
                            @Override
                            public void dosomething() {
                                get(url);
                            }
                        }.getTokenPost(context);
                        break;
                    case 2005:
                        // NEW_TASK lets a context that is not an Activity start the intent, and
                        // CLEAR_TASK drops the old back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        break;
                    default:
                        Another(codeBoy,response,myOkHttp);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                Log.e("请求失败",response);
                checkConnection();
            }
        });

    }




    /**
     * Reusing the Toast means a rapid second message replaces the text instead of queueing. The
     * application context keeps the static Toast from holding an Activity.
     */
    public static void showToast(Context context,String msg){
        if(sixflyToast==null){
            sixflyToast=Toast.makeText(context.getApplicationContext(),msg,Toast.LENGTH_SHORT);
        }else{
            sixflyToast.setText(msg);
            sixflyToast.setDuration(Toast.LENGTH_SHORT);
        }
        sixflyToast.show();
    }



    /**
     * Sends the stored credentials to Api.CHECKTOKENS. On failure it ends the dialog and runs the
     * connectivity probe.
     */
    private void affirmToken(final CodeBoy codeBoy) {
        new MyOkHttp().post().url(Api.CHECKTOKENS)
                .tag(this)
                .addParam("soft_id", soft_id)
                .addParam("username", PrefUtils.getString(context,"loginname",""))
                .addParam("token", PrefUtils.getString(context,"token",""))
                .addParam("phone","1")
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {

                    }
                    @Override
                    public void onFailure(int statusCode, String response) {
                        Log.e("请求失败",response);
                        if(isdialog){
                            diyDialog.endDialog();
                        }
                        checkConnection();

                    }
                });

    }


  // 判断是网络不可用还是服务器不可达，并提示用户
  public void checkConnection(){
      // A reply from this outside endpoint means the device is online, so the app server must be
      // unreachable. A failure means there is no network.
      new MyOkHttp().post().tag(this)
              .url("http://php.weather.sina.com.cn/iframe/index/w_cl.php?code=js&day=0&city=&dfc=1&charset=utf-8")
              .enqueue(new RawResponseHandler() {
                  @Override
                  public void onSuccess(int statusCode, String response) {
                      showToast(context,"无法连接到服务器，请联系客服人员");
                  }
                  @Override
                  public void onFailure(int statusCode, String response) {
                      showToast(context,"无法连接到网络,请检查网络设置");
                  }
              });

  }
}
