/*
 * Result holder for one Date with four Integer counts, one for each alarm level from one to four.
 * Each count is a nullable wrapper, so an unset level stays null rather than zero, and code
 * summing the levels must handle that.
 */
package uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard;

import java.util.Date;

public class VehicleFaultResult {

    /**
     * The setter and getter pass the same mutable Date reference, so changing that object later
     * also changes this result.
     */
    private Date time;

    private Integer alarmLevelOne;

    private Integer alarmLevelTwo;

    private Integer alarmLevelThree;

    private Integer alarmLevelFour;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Integer getAlarmLevelOne() {
        return alarmLevelOne;
    }

    public void setAlarmLevelOne(Integer alarmLevelOne) {
        this.alarmLevelOne = alarmLevelOne;
    }

    public Integer getAlarmLevelTwo() {
        return alarmLevelTwo;
    }

    public void setAlarmLevelTwo(Integer alarmLevelTwo) {
        this.alarmLevelTwo = alarmLevelTwo;
    }

    public Integer getAlarmLevelThree() {
        return alarmLevelThree;
    }

    public void setAlarmLevelThree(Integer alarmLevelThree) {
        this.alarmLevelThree = alarmLevelThree;
    }

    public Integer getAlarmLevelFour() {
        return alarmLevelFour;
    }

    public void setAlarmLevelFour(Integer alarmLevelFour) {
        this.alarmLevelFour = alarmLevelFour;
    }

}
