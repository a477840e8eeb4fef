package uml.tech.daprservicedashboardcnnriv.util;

import java.util.Map;

import uml.tech.daprservicedashboardcnnriv.pojo.param.RootOrgIdParam;

/**
 * 常量
 *
 */
public class Constant {

    /**
     * 当前登录的车企组织id 的请求头
     */
    public static final String ROOT_ORG_ID = "rootorgid";

    /**
     * 从公共请求头中取出当前登录的企业, 放入参数
     *
     * @param headers 公共请求头
     * @param param   参数
     */
    public static void addHeader(Map<String, String> headers, RootOrgIdParam param) {
        // A missing or non-numeric rootorgid header makes Long.valueOf throw
        // NumberFormatException; the lookup uses the lowercase name exactly.
        param.setRootOrgId(Long.valueOf(headers.get(ROOT_ORG_ID)));
    }
}
