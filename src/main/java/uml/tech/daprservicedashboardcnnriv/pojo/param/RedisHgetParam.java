/*
 * Request parameter for a Redis hash lookup, carrying the key of the hash and the field to read
 * from it; both stay null until set.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.param;

/**
 * @Description: redis hget 请求参数
 */

public class RedisHgetParam {
    /**
     * 哈希的 key
     */
    private String key;

    /**
     * 哈希的 field
     */
    private String field;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }
}
