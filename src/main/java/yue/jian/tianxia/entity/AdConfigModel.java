/*
 * Response envelope holding a status code, a message and a string-to-string map payload. It also
 * carries the code values callers compare against: 200 for success, 0 for failure and 1 for an
 * account already registered.
 */
package yue.jian.tianxia.entity;

import java.util.Map;

public class AdConfigModel {
    private int code;
    private String msg;
    private Map<String, String> obj;

    public static final int USEREXISTCODE = 1;//账号已注册码
    public static final int SUCCESSCODE = 200;//成功码
    public static final int ERRORCODE = 0;//返回0的话失败，错误码

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
