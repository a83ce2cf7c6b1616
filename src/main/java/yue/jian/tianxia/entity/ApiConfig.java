package yue.jian.tianxia.entity;

public class ApiConfig {

    //    服务器地址
public static final String baseUrl = "http://203.0.113.10/m/";
    // 用户注册
    public static final String register = "api/doRegister";
    // 登录
    public static final String login = "api/dologin";
    //    修改密码
    public static final String modifyPw = "api/updatePsw";
    //    注销
    public static final String delAccount = "api/delAccount";

    // 会员修改
    public static final String modifyVip = "api/updateVip";
    /**
     * 获取配置信息
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    /**
     * 获取价格
     */
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";
}
