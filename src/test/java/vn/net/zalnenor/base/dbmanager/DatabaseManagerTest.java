/*
 * Robolectric tests that call DatabaseManager's static queries and updates on the database opened
 * with the app. Each test starts from the seeded state, for example with no completed days on
 * level 2 and one seeded extreme for weight and fat. The checks cover seeded exercises, day levels
 * and plans, how completing and resetting days changes the counts, and that DailyData is looked up
 * by its date with the slashes removed. They also check that a new Events row gets an id on save
 * and can be deleted.
 */
package vn.net.zalnenor.base.dbmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.net.zalnenor.base.MyApplication;
import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.dbmanager.model.DayLevel;
import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.Events;
import vn.net.zalnenor.base.dbmanager.model.Exercises;
import vn.net.zalnenor.base.dbmanager.model.StartDays;

/** The data layer as MyApplication opens it: seeded tables and the updates the screens make. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void applicationStartsOnTheSeededDatabase() {
        // Confirms that the application Robolectric started is MyApplication, the class the
        // database relies on.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        List<Exercises> exercises = DatabaseManager.getAllExcercises();
        assertEquals(8, exercises.size());
        for (int i = 0; i < 8; i++) {
            // The eight exercises come back in id order, 1 to 8.
            assertEquals(i + 1, exercises.get(i).Id);
        }
        assertEquals("Elbow Plank", DatabaseManager.getExercisesWithId(1).full_name);
        List<DayLevel> days = DatabaseManager.getDayLevelWithLevelID(3);
        assertEquals(30, days.size());
        for (int i = 0; i < 30; i++) {
            // Integer.valueOf keeps this call on assertEquals(Object, Object), since day_no is an
            // Integer.
            assertEquals(Integer.valueOf(i + 1), days.get(i).day_no);
        }
        List<Days> plan = DatabaseManager.getDayWithLevelId(1);
        assertEquals(30, plan.size());
        // The plan grows: day 30 has more exercises than day 1.
        assertTrue(plan.get(29).count_ex > plan.get(0).count_ex);
        // A level with no start date holds year 0 in the seed.
        assertEquals(0, DatabaseManager.getStartDayOfLevel(6).year);
        assertEquals(3, DatabaseManager.getAllFoodsWithType(4).size());
        assertNotNull(DatabaseManager.getRandomQuote().content);
    }

    @Test
    public void progressUpdatesChangeTheCounts() {
        assertEquals(0, DatabaseManager.countCompleteDayWithLevelID(2));
        DatabaseManager.completeLevelOfLevelAndDay(2, 1);
        DatabaseManager.completeLevelOfLevelAndDay(2, 2);
        DatabaseManager.completeLevelOfLevelAndDay(2, 3);
        assertEquals(3, DatabaseManager.countCompleteDayWithLevelID(2));
        // Completing days of level 2 leaves level 1 untouched.
        assertEquals(0, DatabaseManager.countCompleteDayWithLevelID(1));

        DatabaseManager.completeDayWithLevelIDAndDayAndEx(2, 3, 2);
        assertEquals(1, DatabaseManager.countCompleteExWithLevelIdAndDayNo(2, 3));
        DatabaseManager.completeDayWithLevelIDAndDayAndEx(2, 4, 7);
        assertEquals(0, DatabaseManager.countCompleteExWithLevelIdAndDayNo(2, 4));

        DatabaseManager.resetDaysOfLevelIdAndDayNo(2, 2);
        // The count drops from 3 to 1, not 2, so resetting day 2 also cleared day 3 and kept only
        // day 1.
        assertEquals(1, DatabaseManager.countCompleteDayWithLevelID(2));
        // The exercise completed on day 3 was cleared by the same reset.
        assertEquals(0, DatabaseManager.countCompleteExWithLevelIdAndDayNo(2, 3));

        StartDays start = DatabaseManager.getStartDayOfLevel(2);
        start.year = 2026;
        start.save();
        // Saving the loaded StartDays writes back to the same row rather than adding one.
        assertEquals(2026, DatabaseManager.getStartDayOfLevel(2).year);
        DatabaseManager.resetLevelOfLevelId(2);
        assertEquals(0, DatabaseManager.countCompleteDayWithLevelID(2));
        // Resetting the level clears its completed days and sets its start year back to 0.
        assertEquals(0, DatabaseManager.getStartDayOfLevel(2).year);
    }

    @Test
    public void dailyDataIsKeptOneRowPerDate() {
        assertEquals(60, DatabaseManager.getMaxWeight(), 0.001);
        assertEquals(30, DatabaseManager.getMinWeight(), 0.001);
        assertEquals(5, DatabaseManager.getMaxFat(), 0.001);

        new DailyData("2026/12/01", 3, 64, 20).save();
        new DailyData("2026/12/02", 4, 0, 10).save();
        // The lookup key is the saved date with its slashes removed, so "2026/12/01" becomes
        // "20261201".
        DailyData first = DatabaseManager.getDaylyDataWithId("20261201");
        assertEquals(64, first.getWeight(), 0.001);
        first.setWeight(48);
        first.save();
        // Saving the changed row kept two rows, so a date maps to one row.
        assertEquals(2, DatabaseManager.getListAllDailyDatas().size());
        assertEquals(48, DatabaseManager.getDaylyDataWithId("20261201").getWeight(), 0.001);

        assertEquals(60, DatabaseManager.getMaxWeight(), 0.001);
        assertEquals(36, DatabaseManager.getMinWeight(), 0.001);
        assertEquals(25, DatabaseManager.getMaxFat(), 0.001);
        // A date with no row gives null.
        assertNull(DatabaseManager.getDaylyDataWithId("20261203"));
    }

    @Test
    public void newEventGetsAnIdAndCanBeDeleted() {
        // The id is left null, so save inserts the event and stores the new row id in its Id
        // field.
        Events event = new Events(null, 7, 5, "true,false,false,false,false,false,true", 1);
        event.save();
        assertNotNull(event.Id);
        assertEquals(7, DatabaseManager.getEventWithId(event.Id).ehour);
        assertEquals(1, DatabaseManager.getEnableEvents().size());
        DatabaseManager.getEventWithId(event.Id).delete();
        // Deleting the only event leaves none, which shows no other events are seeded.
        assertTrue(DatabaseManager.getAllEvents().isEmpty());
    }
}
