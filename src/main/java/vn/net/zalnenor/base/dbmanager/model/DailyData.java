/*
 * ActiveAndroid row for one day's record, keyed by key_date, a yyyyMMdd string, and holding
 * weight, fat and week day. The slash-separated date in mDate is not a column. setDate derives
 * key_date from it and setKeyDate rebuilds it, so the two fields stay in step only through those
 * setters. DatabaseManager reads this table by key_date and sorts it by the weight columns.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

import vn.net.zalnenor.base.utility.StringUtility;

/**
 * The id attribute names the table's id column key_date, the same name used by the mKeyDate
 * column.
 */
@Table(name = "DailyData", id = "key_date")
public class DailyData extends Model implements Serializable {

    @Column(name = "key_date")
    public String mKeyDate;

    @Column(name = "mumy_weight")
    public double mWeight;

    @Column(name = "baby_weight")
    public double mFat;

    @Column(name = "week_day")
    public int mWeekDay;

    /**
     * Not annotated as a column, so it is not stored. It stays null on a loaded row until
     * setKeyDate fills it.
     */
    public String mDate;

    public DailyData() {
        super();
    }

    /**
     * weight is kept in the mumy_weight column and fat in baby_weight.
     */
    public DailyData(String date, int weekDay, double weight, double fat) {
        super();
        setDate(date);
        setWeekDay(weekDay);
        setWeight(weight);
        setFat(fat);
    }

    public String getDate() {
        return this.mDate;
    }

    public void setDate(String mDate) {
        // Spaces are removed first, and a null argument throws a NullPointerException here.
        this.mDate = mDate.replaceAll(" ", "");
        if (!StringUtility.isEmpty(this.mDate)){
            // Needs a yyyy?MM?dd shape of at least 10 chars, e.g. "2020/03/07" gives "20200307".
            // Slices the stripped copy, so spaces around the separators do not shift the positions.
            this.mKeyDate = this.mDate.substring(0, 4) +
                    this.mDate.substring(5, 7) + this.mDate.substring(8, 10);
        } else {
            // An empty date yields an empty key instead of a substring failure.
            this.mKeyDate = "";
        }
    }

    public void setKeyDate(String mKeyDate) {
        this.mKeyDate = mKeyDate;
        // The inverse of setDate: it needs at least 8 characters and inserts slashes, turning
        // yyyyMMdd into yyyy/MM/dd. Shorter input throws StringIndexOutOfBoundsException.
        this.mDate = mKeyDate.substring(0, 4) + "/" + mKeyDate.substring(4, 6) +
                "/" + mKeyDate.substring(6, 8);
    }

    public String getKeyDate() {
        return this.mKeyDate;
    }

    public int getWeekDay() {
        return this.mWeekDay;
    }

    public void setWeekDay(int mWeekDay) {
        this.mWeekDay = mWeekDay;
    }

    public double getWeight() {
        return this.mWeight;
    }

    public void setWeight(double mWeight) {
        this.mWeight = mWeight;
    }

    /**
     * Reads the baby_weight column.
     */
    public double getFat() {
        return this.mFat;
    }

    public void setFat(double mFat) {
        this.mFat = mFat;
    }
}
