/*
 * ActiveAndroid row for one exercise slot in a level's day. level and day_no place the slot, ex_id
 * identifies the exercise, and no_ex orders it within the day. status is 0 until DatabaseManager
 * marks it 1.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Days")
public class Days extends Model implements Serializable {
    @Column(name = "level")
    public int level;

    @Column(name = "day_no")
    public Integer day_no;

    @Column(name = "ex_id")
    public int ex_id;

    @Column(name = "no_ex")
    public int no_ex;

    @Column(name = "count_ex")
    public int count_ex;

    @Column(name = "status")
    public int status;

    /* Status
        0: Dang  thuc hien
        1: Da hoan thanh
    */
}
