/*
 * Pairs a Double amount with a unit label so a figure travels together with its unit; both fields
 * start null.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

public class UnitTotal {

    private Double total;

    private String unit;

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
