/*
 * Result holder for one Date with an Integer work count and Double totals for time, area and
 * mileage. Every field is a nullable wrapper and starts as null.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

import java.util.Date;

public class VehicleWorkResult {

    /**
     * The same Date reference is stored and returned, so later changes to it show here.
     */
    private Date time;

    private Integer workNumber;

    private Double workTime;

    private Double workArea;

    private Double workMilage;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Integer getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(Integer workNumber) {
        this.workNumber = workNumber;
    }

    public Double getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Double workTime) {
        this.workTime = workTime;
    }

    public Double getWorkArea() {
        return workArea;
    }

    public void setWorkArea(Double workArea) {
        this.workArea = workArea;
    }

    public Double getWorkMilage() {
        return workMilage;
    }

    public void setWorkMilage(Double workMilage) {
        this.workMilage = workMilage;
    }

}
