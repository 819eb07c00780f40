package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * The start date of a level, keyed by the level id; year 0 means not started. month is 0-based,
 * as in Calendar.
 */
@Table(name = "StartDays")
public class StartDays extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;

    @Column(name = "year")
    public int year;

    /**
     * 0-based, January is 0, so it passes to Calendar as it is.
     */
    @Column(name = "month")
    public int month;

    @Column(name = "day")
    public int day;
}
