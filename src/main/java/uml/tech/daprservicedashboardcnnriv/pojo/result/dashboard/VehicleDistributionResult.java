/*
 * Holds one area's name and the count attached to it; number is a boxed Integer, so it reads null
 * rather than zero until set.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

public class VehicleDistributionResult {

    private String areaName;

    private Integer number;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

}
