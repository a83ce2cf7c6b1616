/*
 * Holds the two server roots and the endpoint paths. The roots can be overridden through JVM
 * system properties, which are read once when the class loads. Both default roots end in a slash
 * and the paths start without one, so plain concatenation yields a single separator.
 */
package yue.jian.tianxia.entity;

public class ApiConfig {

    //    服务器地址 (system property api.baseUrl)
public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");
    // 杂志接口地址 (system property magazine.url)
    public static final String magazineUrl = System.getProperty("magazine.url", "https://app2020.zazhimi.net/api/");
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
