/*
 * Generic response envelope holding a status code, a message and a typed payload. The status
 * starts at 200 from HttpStatus.OK, so a Result that never calls setStatus reports success, while
 * message and data stay null until set.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result;

import org.springframework.http.HttpStatus;

/**
 * @Description: 统一返回值
 */

public class Result<T> {

    /**
     * 状态码
     */
    private Integer status = HttpStatus.OK.value();

    /**
     * 提示信息
     */
    private String message;

    /**
     * 返回数据
     */
    private T data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
