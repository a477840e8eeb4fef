package uml.tech.daprservicedashboardcnnriv.util;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprHttp;
import io.dapr.client.domain.HttpExtension;
import io.dapr.utils.TypeRef;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Dapr工具包  根据dapr来调用可进行微服务间的相互调用
 *
 */
@Component
public class DaprUtil {

    final
    DaprClient client;

    public DaprUtil(DaprClient client) {
        this.client = client;
    }

    /**
     * 进行微服务调用
     *
     * @param appId      微服务名
     * @param methodName url地址
     * @param body       参数
     * @param headers    根据情况 如果校验token的情况应该传过去
     * @param type       返回正文的类型
     * @return 返回正文
     */
    public <T> T invokeMethod(String appId, String methodName, Object body, Map<String, String> headers, TypeRef<T> type) {
        // 去掉 accept-encoding 请求头
        headers.remove("accept-encoding");
        // Always sends POST. The caller's headers map is changed in place just above, so it must
        // be non-null and mutable.
        HttpExtension post = new HttpExtension(DaprHttp.HttpMethods.POST, null, headers);
        // block() holds this thread until the reply or an error arrives.
        return client.invokeMethod(appId, methodName, body, post, null, type).block();
    }

}
