/*
 * Keeps the app's fixed web addresses and prompt texts as string constants. The settings screen
 * and the privacy dialog pass these addresses to a web page screen and show the texts.
 */
package com.welbero.config;

public final class Constants {

    /* URL部分 */
    public static final String DEVICE_LINK = "https://item.taobao.com/item.htm?id=100000000000"; //设备获取链接
    public static final String USER_INFO_LIST = "http://info.example/permission/list/monitor.html"; //个人信息列表
    public static final String SDK_INFO_LIST = "http://info.example/SDKsharelist/all.html"; //SDK共享清单
    public static final String PRIVACY_POLICY_URL_OPPO = "http://policy.example/privacy/app/oppo.html"; //隐私政策OPPO
    public static final String PRIVACY_POLICY_URL_VIVO = "http://policy.example/privacy/app/vivo.html"; //隐私政策VIVO
    public static final String USER_PROTOCOL_URL_OPPO = "http://policy.example/agreement/app/oppo.html"; //服务协议OPPO
    public static final String USER_PROTOCOL_URL_VIVO = "http://policy.example/agreement/app/vivo.html"; //服务协议VIVO

    //复位键提示内容
    public static final String LINK_HINT_CONTENT =
            "1、请确保设备与手机的距离小于1米\n" +
            "2、请确保设备已正常通电开机\n" +
            "3、如未听到语音提示，请长按设备复位键重置摄像头\n" +
            "4、不同设备的复位键有所不同，具体请参考设备说明书";
    /**
     * UserPrivacyDialog colours and links the characters at offsets 23 to 28 as the agreement
     * title and 30 to 35 as the policy title, in this string and in the next one. Both strings put
     * 《用户协议》 and 《隐私政策》 at exactly those offsets, so changing any text before them moves the links
     * off the titles.
     */
    public static final String PRIVACY_POLICY_CONTENT = "感谢使用我们的产品！请在使用本产品前，仔细阅读《用户协议》与《隐私政策》，帮助您了解我们收集、使用您个人信息的情况。我们会遵循上述政策协议内容，经过您的授权同意后才会使用收集使用信息。";
    public static final String PRIVACY_POLICY_CONTENT2 = "点击“同意并继续”，即代表您已阅读、理解并接受《用户协议》与《隐私政策》的全部内容。";
}
