/*
 * Result holder pairing a normal count with a fault count in one response. Both fields are
 * nullable Integers that stay null until set, not zero.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

public class OverstepEmissionResult {

    private Integer normalNumber;

    private Integer faultNumber;

    public Integer getNormalNumber() {
        return normalNumber;
    }

    public void setNormalNumber(Integer normalNumber) {
        this.normalNumber = normalNumber;
    }

    public Integer getFaultNumber() {
        return faultNumber;
    }

    public void setFaultNumber(Integer faultNumber) {
        this.faultNumber = faultNumber;
    }

}
