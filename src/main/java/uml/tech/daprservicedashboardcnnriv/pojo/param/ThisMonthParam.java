/*
 * Request parameter that adds a flag string to the inherited organization id. Bean Validation
 * rejects it when empty or when its numeric value is outside 0 to 1.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.param;

import javax.validation.constraints.NotEmpty;

import org.hibernate.validator.constraints.Range;

/**
 * @Description: 当月 请求参数
 */

public class ThisMonthParam extends RootOrgIdParam {

    /**
     * 是否是当月（取值 0 或 1）
     */
    @Range(min = 0, max = 1)
    @NotEmpty
    private String isThisMonth;

    public String getIsThisMonth() {
        return isThisMonth;
    }

    /**
     * These checks run only when a validator inspects the object, not in this setter.
     */
    public void setIsThisMonth(String isThisMonth) {
        this.isThisMonth = isThisMonth;
    }


}
