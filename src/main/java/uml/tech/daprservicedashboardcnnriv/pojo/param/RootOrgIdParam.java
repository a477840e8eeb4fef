/*
 * Base request parameter holding a nullable Long organization id, which subclasses such as
 * ThisMonthParam inherit.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.param;

/**
 * @Description: 请求参数父类
 */

public class RootOrgIdParam {
    /**
     * 车企组织id
     */
    private Long rootOrgId;

    public Long getRootOrgId() {
        return rootOrgId;
    }

    public void setRootOrgId(Long rootOrgId) {
        this.rootOrgId = rootOrgId;
    }
}
