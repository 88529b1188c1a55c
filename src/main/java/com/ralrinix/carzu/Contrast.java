/*
 * Holds the app's fixed server addresses, storage key names and API endpoint strings. Each
 * endpoint is API_URLS plus a path, so login becomes API_URLS followed by user/login. API_URLS
 * spells out the host itself instead of building on BASE_URL, so a host change must edit both
 * strings.
 */
package com.ralrinix.carzu;

/**
 * Interface fields are implicitly public static final. Because these are compile-time constant
 * strings, classes that use them copy the values in when compiled, so any change needs those
 * classes rebuilt too.
 */
public interface Contrast {
    //服务器地址
    String BASE_URL = "https://rental.example";
    //接口地址
    String API_URLS = "https://rental.example/api/";
    //uid
    String UID = "UID";
    //登陆状态
    String TOKEN = "TOKEN";
    //手机号码
    String MOBILE = "MOBILE";
    //用户信息
    String USER_INFO = "USER_INFO";
    /**
     * 登录
     */
    String login = API_URLS + "user/login";
    /**
     * 注册
     */
    String register = API_URLS + "user/register";
    /**
     * 发送验证码
     */
    String sendCode = API_URLS + "user/sendCode";
    /**
     * 上传图片
     */
    String upload_file = API_URLS + "user/uploadImage";
    /**
     * 用户信息
     */
    String user_info = API_URLS + "user/memberInfo";
    /**
     * 修改密码
     */
    String find_pwd = API_URLS + "user/updatePassword";
    /**
     * 城市列表
     */
    String getCity = API_URLS + "areas/city";
    /**
     * 区县列表
     */
    String getDistrict = API_URLS + "areas/county";
    /**
     * 修改个人信息
     */
    String update_user_info = API_URLS + "user/updateUserInfo";
    /**
     * 全部类型
     */
    String getProType = API_URLS + "product/getprotype";
    /**
     * 车的列表
     */
    String getProList = API_URLS + "product/prolist";
    /**
     * 商品详情
     */
    String getProInfo = API_URLS + "product/detail";
    /**
     * 下单
     */
    String addOrder = API_URLS + "order/addmyorder";
    /**
     * 续车
     */
    String xu_order = API_URLS + "order/xuaddmyorder";
    /**
     * 还车
     */
    String huanCar = API_URLS + "order/editmyorder";
    /**
     * 订单列表
     */
    String orderList = API_URLS + "order/index";
    /**
     * 订单详情
     */
    String orderDetail = API_URLS + "order/detail";
    /**
     * 支付订单
     */
    String pay_order = API_URLS + "user/payGoodsOrder";
}
