/*
 * Static ActiveAndroid queries over the local tables: exercises, per-level plans, start days,
 * daily weight records, events, foods, quotes and photos. A plan has a Days row per exercise slot
 * and a DayLevel row per day. Progress lives in a status column that is set to 1 when done. One
 * method marks an exercise row, another marks the day, and the two count methods let a caller
 * compare a day's total rows with its completed ones. The reset methods put status back to 0, and
 * resetLevelOfLevelId also zeroes that level's StartDays row.
 */
package vn.net.zalnenor.base.dbmanager;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.dbmanager.model.DayLevel;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.Events;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.dbmanager.model.Foods;
import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.dbmanager.model.Quotes;
import vn.net.zalnenor.base.dbmanager.model.StartDays;

public final class DatabaseManager {

    /**
     * Bang Exercises
     **/
    public static List<Exercises> getAllExcercises() {
        // Returns every exercise, sorted by Id ascending.
        return new Select()
                .from(Exercises.class)
                .orderBy("Id ASC")
                .execute();
    }

    public static Exercises getExercisesWithId(int idEx) {
        // Looks up by the Id column; executeSingle gives null when no row matches.
        return new Select().from(Exercises.class).where("Id = ?", idEx).executeSingle();
    }

    /**
     * Bang Days
     **/
    public static List<Days> getDayWithLevelId(int levelId) {
        // Orders by day_no and then no_ex, so all day 1 rows come before day 2, and rows within a
        // day follow their order number.
        return new Select().from(Days.class).where("level = ?", levelId).orderBy("day_no, no_ex").execute();
    }

    public static List<Days> getDayWithLevelIDAndDay(int levelId, int indexOfDay) {
        // Returns every exercise row of one day. For example, level 2 and day 3 give the clause
        // level = 2 AND day_no = 3. There is no orderBy, so row order is whatever the database
        // returns.
        return new Select().from(Days.class).where("level = " + levelId + " AND day_no = " + indexOfDay).execute();
    }

    /**
     * Matches on ex_id, not no_ex, so if a day lists the same exercise twice, both rows are marked
     * done.
     */
    public static void completeDayWithLevelIDAndDayAndEx(int levelId, int indexOfDay, int indexOfEx) {
        new Update(Days.class)
                .set("status = 1")
                .where("level = " + levelId + " AND day_no = " + indexOfDay + " AND ex_id = " + indexOfEx)
                .execute();
    }

    public static int countExWithLevelIdAndDayNo(int levelId, int indexOfDay) {
        // Total rows for one day. This equals countCompleteExWithLevelIdAndDayNo's result exactly
        // when every row of that day has status 1.
        return new Select().from(Days.class).where("level = " + levelId + " AND day_no = " + indexOfDay).execute().size();
    }

    public static int countCompleteExWithLevelIdAndDayNo(int levelId, int indexOfDay) {
        return new Select().from(Days.class).where("level = " + levelId + " AND day_no = " + indexOfDay + " AND status = 1").execute().size();
    }

    public static void resetDaysOfLevelIdAndDayNo(int levelId, int indexOfDay) {
        // Clears status for the given day and every later day of the level, in both Days and
        // DayLevel. For example, day 5 resets days 5, 6, 7 and onward, while days 1 to 4 keep
        // their progress.
        new Update(Days.class)
                .set("status = 0")
                .where("level = " + levelId + " AND day_no >= " + indexOfDay)
                .execute();
        new Update(DayLevel.class)
                .set("status = 0")
                .where("level = " + levelId + " AND day_no >= " + indexOfDay)
                .execute();
    }

    /**
     * Bang Day Level
     **/
    public static List<DayLevel> getDayLevelWithLevelID(int levelId) {
        // There is no orderBy, so day order depends on what the database returns.
        return new Select().from(DayLevel.class).where("level = ?", levelId).execute();
    }

    public static int countCompleteDayWithLevelID(int levelId) {
        // Counts the DayLevel rows of the level whose status is 1.
        return new Select().from(DayLevel.class).where("level = " + levelId + " AND status = 1").execute().size();
    }

    public static void resetLevelOfLevelId(int levelId) {
        // Resets in three steps. Every exercise row of the level goes back to status 0, then every
        // day row, and finally the StartDays row gets year, month and day set to 0.
        new Update(Days.class)
                .set("status = 0")
                .where("level = " + levelId)
                .execute();
        new Update(DayLevel.class)
                .set("status = 0")
                .where("level = " + levelId)
                .execute();
        // StartDays rows use the level number as their Id, the same key getStartDayOfLevel looks
        // up.
        new Update(StartDays.class)
                .set("year = 0, month = 0, day = 0")
                .where("Id = " + levelId)
                .execute();
    }

    public static void completeLevelOfLevelAndDay(int levelId, int dayNo) {
        // Marks only the DayLevel row; the Days exercise rows are set separately by
        // completeDayWithLevelIDAndDayAndEx.
        new Update(DayLevel.class)
                .set("status = 1")
                .where("level = " + levelId + " AND day_no = " + dayNo)
                .execute();
    }

    /**
     * Bang DailyData
     **/
    public static List<DailyData> getListAllDailyDatas() {
        return new Select()
                .from(DailyData.class)
                .execute();
    }

    public static DailyData getDaylyDataWithId(String dataId) {
        // dataId is matched against key_date, which is the compact yyyyMMdd string that
        // DailyData.setDate builds.
        return new Select().from(DailyData.class).where("key_date = ?", dataId).executeSingle();
    }

    public static double getMaxWeight() {
        // Takes the single row with the highest mumy_weight.
        DailyData daily_data = new Select()
                .from(DailyData.class)
                .orderBy("mumy_weight DESC")
                .executeSingle();
        // Raises the top weight by 25%, so a highest weight of 80 gives 100.0; an empty table
        // gives 60.
        return ((daily_data != null) ? daily_data.getWeight() * 1.25 : 60);
    }


    public static double getMinWeight() {
        // Skips rows with weight 0 or less, so an unset weight never becomes the minimum.
        DailyData daily_data = new Select()
                .from(DailyData.class)
                .orderBy("mumy_weight ASC")
                .where("mumy_weight > 0")
                .executeSingle();
        // Lowers the smallest positive weight by 25%, so 60 gives 45.0; 30 is returned when no row
        // has a positive weight.
        return ((daily_data != null) ? daily_data.getWeight() * 0.75 : 30);
    }

    /**
     * getFat() returns baby_weight, so this is the highest fat plus 25%; 5 when the table
     * is empty.
     */
    public static double getMaxFat() {
        DailyData daily_data = new Select()
                .from(DailyData.class)
                .orderBy("baby_weight DESC")
                .executeSingle();
        return ((daily_data != null) ? daily_data.getFat() * 1.25 : 5);
    }

    /**
     * Bang Events
     **/
    public static List<Events> getAllEvents() {
        // Sorted by hour and then minute, so an event at 7:05 comes before 7:30, which comes
        // before 8:00.
        return new Select()
                .from(Events.class)
                .orderBy("ehour, eminute")
                .execute();
    }

    public static List<Events> getEnableEvents() {
        // Returns only events whose enable column is 1, in no set order.
        return new Select()
                .from(Events.class)
                .where("enable = 1")
                .execute();
    }

    public static Events getEventWithId(int eventId) {
        return new Select().from(Events.class).where("Id = ?", eventId).executeSingle();
    }

    /**
     * Bang Start Days
     **/
    public static StartDays getStartDayOfLevel(int levelId) {
        // The Id here is the level number; the result is null if the level has no StartDays row.
        return new Select().from(StartDays.class).where("Id = ?", levelId).executeSingle();
    }

    /**
     * Bang Foods
     **/
    public static List<Foods> getAllFoodsWithType(int type) {
        // Returns the foods of one type, ordered by Id.
        return new Select()
                .from(Foods.class)
                .where("type = ?", type)
                .orderBy("Id")
                .execute();
    }

    public static Foods getFoodsWithId(int idFood) {
        return new Select().from(Foods.class).where("Id = ?", idFood).executeSingle();
    }

    /**
     * Bang Quotes
     **/
    public static Quotes getRandomQuote() {
        // ORDER BY RANDOM() shuffles the rows in SQLite and executeSingle keeps the first, so each
        // call can return a different quote. The result is null on an empty table.
        return new Select()
                .from(Quotes.class)
                .orderBy("RANDOM()")
                .executeSingle();
    }

    /**
     * Bang Photos
     **/
    public static List<Photos> getAllPhotos() {
        // Returns all photos with the highest Id first.
        return new Select()
                .from(Photos.class)
                .orderBy("Id DESC")
                .execute();
    }

    public static Photos getTheLastPhoto() {
        // Uses the same order as getAllPhotos but keeps only the first row, giving the photo with
        // the highest Id, or null when there are none.
        return new Select()
                .from(Photos.class)
                .orderBy("Id DESC")
                .executeSingle();
    }
}
