/*
 * Holds a single Long count, which is null until setTotal is called.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

public class Total {

    private Long total;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

}
