/*
 * Holds the table and column names shared by the database helper, so its SQL text and
 * ContentValues keys name the same columns.
 */
package fendania.com.personalplanner;

public class todoscontract {

    public abstract static class newtodos{
        public static final String TABLE_NAME="newtaskdiscp";
        public static final String TASK="task";
        public static final String HOURS_OF_DAY="hours_of_day";
        public static final String MIN="min";
        public static final String NOTIFY_ME="notifyme";
        public static final String TASK_DATE="fulldate";
        public static final String AM_PM="am_pm";
        /**
         * Matches the id column that CREATE_QUERY writes literally; it is the table's
         * autoincrement key.
         */
        public static final String ID="id";

    }
}
