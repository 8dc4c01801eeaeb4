/*
 * Holds the connection endpoint and the request names that the rest of the app shares. SERVER_HOST
 * and DK are the host and port that both socket services pass to SocketConnect, and the remaining
 * strings name server operations. Every field is public static and not final, so any code may
 * reassign them at runtime.
 */
package com.example.mp.gai303.http;

public class Api {

    public static  String SERVER_HOST ="203.0.113.10";
    public static  int DK=SERVER_HOST.equals("203.0.113.10")?10250:61000;

    public static  String VERSION ="version";//APP版本
    public static  String SOFTWAREAD ="softwareAd";//启动登录引导页广告功能

    public static  String VERSION2 ="version2";//APP版本2
    public static  String PHONEREG ="phonereg";//验证手机号码是否存在
    public static  String AD ="ad";//启动引导页
    public static  String SOFTAD ="softad";//登录注册页面
    public static  String PWD ="pwd";//登录密码验证码


    public static  String LOGIN ="LoginMQTT";//登录
    public static  String REGSMS ="regsms";//短信验证码
    public static  String GONGGAO ="HomePageXW";//新闻公告
    public static  String ZHMM ="RetrievePassWordForPhone";//找回密码


    public static  String NEWPLAY ="newPlay";//跳转自动生成方案用
    public static  String NEWGETLOTTERYID ="newGetLotteryId";//获取彩种id，开奖期号，开奖时间
    public static  String NEWGETLOTTERYID2 ="newGetLotteryId2";//获取彩种id，开奖期号，开奖时间
    public static  String GETPLANNER ="newGetPlanner";//获取方案
    public static  String GETPLANINFOR ="GetPlanInfoMQTT";//获取选号
    /**
     * GETPLANINFOR and GETPLANINFOR2 hold the identical string, so code that compares request
     * names cannot tell them apart.
     */
    public static  String GETPLANINFOR2 ="GetPlanInfoMQTT";//获取选号
    public static  String NEWEDITLOTTERYID ="newEditLotteryId";//修改账户彩种
    public static  String RECHARGECODE ="rechargeCode";//购买积分
    public static  String BUYRECHANGECODE ="buyRechangeCodeType";//结算积分
    public static  String SELECTSCOREEX ="selectScoreEx";//查询积分
    public static  String HISTORYPLAY ="historyPlay";//过往方案
    public static  String CHECKTOKENS ="checktokens";//验证token
    public static  String GETIMGLIST ="getimglist";//获取月份上传图片的列表
    public static  String MEBERTIME ="membertime";//我的会员
    public static  String QUNXINXI ="postAdminQun";//上传群信息
    public static  String QUNTAOCAN ="foundQunList";//查询所有群套餐
    public static  String KAITONGSHENGJI ="exchangeQun";//开通或升级群
    public static  String NEWREG ="newReg";//注册
    public static  String XGREG ="editPermissions";//修改权限
    public static  String ONLINE ="managementOnline";//在线管理
    public static  String ONLINE2 ="managementOnline2";//在线管理
    public static  String QGG ="updateProclamation";//群公告
    public static  String DELETEMEMBER ="batchDelete";//批量删人
    public static  String ABOUTUS ="aboutUs";//关于我们
    public static  String QQ ="customerServiceQQ";//客服qq
    public static  String QUITLOGIN ="quitLogin";//退出登录
    public static  String GUNOG ="GetUserNumberOfGroup";//群内用户数量
    public static  String YILOU ="OmissionAnalysis";//彩种遗漏分析
    public static  String HOT ="Popularity";//彩种冷热分析
    public static  String UPLOADPAY ="uploadPay";//上传付款截图
    public static  String MYTEAM ="myteam";//我的团队
    public static  String RETURNINTEGRAL ="returnIntegral";//返积分
    public static  String WITHDRAWAL ="withdrawal";//提现
    public static  String WITHDRAWALINFORS ="withdrawalInfors";//提现信息
    public static  String USERINFOEDIT ="userinfoEdit";//修改用户信息
    public static  String FANXIAN ="SubordinateUserReturnRecord";//返现扣款流水
    public static  String LOOKUSER ="LockUserPlayInfo";//查询下级玩法
    public static  String GETSUBORDINATEUSER ="GetSubordinateUser";//查询下级用户
    /**
     * PostService uses the same text as an EventBus title. It posts this name through PostEventBus
     * when an MQTT token expires, and it handles a "GetMQTTToken" event by storing the new token
     * and reconnecting.
     */
    public static  String GETMQTTTOKEN ="GetMQTTToken";//获取MQTT token

}
