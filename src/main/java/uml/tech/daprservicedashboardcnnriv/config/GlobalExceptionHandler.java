/*
 * Turns any exception that escapes a controller into a Result body instead of an error page, and
 * logs the exception first.
 */
package uml.tech.daprservicedashboardcnnriv.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.daprservicedashboardcnnriv.pojo.result.Result;

@RestControllerAdvice
public class GlobalExceptionHandler {
    Log log = LogFactory.get();

    /**
     * 异常处理
     *
     * @param e 异常
     * @return Result
     */
    @ExceptionHandler(Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    public Result handler(Exception e) {
        log.error(e);
        Result result = new Result();
        // The HTTP status stays 200 because of the annotation above, so callers must read 503 from
        // the body's status field, with the exception message beside it.
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        result.setMessage(e.getMessage());
        return result;
    }
}
