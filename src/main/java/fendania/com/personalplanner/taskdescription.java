/*
 * Holds one task row for the lists: the task text, a display time such as "3:05", a dd/MM/yyyy
 * date, the "true" or "false" notify flag and the AM/PM text, all set by the constructor. The row
 * id is set afterwards.
 */
package fendania.com.personalplanner;

public class taskdescription {

    String task;
    String time,notifyme;
    String fulldate;
    String AmPm;
    /**
     * The constructor does not set these, so they stay 0 unless their setters are called.
     */
    int hoursofday,minutes;
    /**
     * The database row id, which MainActivity sets from column 0 after construction.
     */
    int id;
    public taskdescription(String task, String time, String fulldate, String notifyme, String amPm) {
        this.task=task;
        this.time=time;
        this.fulldate=fulldate;
        this.notifyme=notifyme;
        this.AmPm=amPm;
    }

    public String getNotifyme() {
        return notifyme;
    }

    public void setNotifyme(String notifyme) {
        this.notifyme = notifyme;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getHoursofday() {
        return hoursofday;
    }

    public void setHoursofday(int hoursofday) {
        this.hoursofday = hoursofday;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getAmPm() {
        return AmPm;
    }

    public void setAmPm(String amPm) {
        AmPm = amPm;
    }
    public String getFulldate() {
        return fulldate;
    }

    public void setFulldate(String fulldate) {
        this.fulldate = fulldate;
    }
}
