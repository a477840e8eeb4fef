/*
 * Holds one vehicle model's name and the count attached to it; number is a boxed Integer, so it
 * reads null, not zero, before setNumber.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

public class VehicleModelDistributionResult {

    private String modelName;

    private Integer number;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

}
