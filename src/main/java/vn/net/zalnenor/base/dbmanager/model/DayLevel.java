/*
 * ActiveAndroid row for one day of a level. Its status is set to 1 by completeLevelOfLevelAndDay
 * and back to 0 by the DatabaseManager reset methods.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "DayLevel")
public class DayLevel extends Model implements Serializable {
    @Column(name = "level")
    public int level;

    @Column(name = "day_no")
    public Integer day_no;

    @Column(name = "status")
    public int status;
}
