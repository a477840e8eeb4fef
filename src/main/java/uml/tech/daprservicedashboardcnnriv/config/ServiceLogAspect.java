/*
 * Wraps every method of the controller package in debug logging of its signature, its arguments as
 * JSON and its return value as JSON.
 */
package uml.tech.daprservicedashboardcnnriv.config;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class ServiceLogAspect {
    Log log = LogFactory.get();

    /**
     * Used only for the return-value log, so dates in results print as year-month-day
     * hours:minutes:seconds, while arguments use the default JSON settings.
     */
    JSONConfig jsonConfig = JSONConfig.create().setDateFormat("yyyy-MM-dd HH:mm:ss");

    @Around(value = "execution(* uml.tech.daprservicedashboardcnnriv.controller.*.*(..))")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        Object[] args = proceedingJoinPoint.getArgs();
        log.debug("调用 {} 参数 {}", proceedingJoinPoint.getSignature().toString(), JSONUtil.toJsonStr(args));

        // If the call throws, the exception passes through without being logged here and the
        // return log is skipped.
        Object proceed = proceedingJoinPoint.proceed(args);
        log.debug("返回 {}", JSONUtil.toJsonStr(proceed, jsonConfig));
        return proceed;
    }
}
