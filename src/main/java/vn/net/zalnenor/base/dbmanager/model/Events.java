/*
 * ActiveAndroid row for a timed event holding an hour, a minute, an edays string and an enable
 * flag. Only rows with enable equal to 1 are returned by DatabaseManager.getEnableEvents.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Events")
public class Events extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;

    @Column(name = "ehour")
    public int ehour;

    @Column(name = "eminute")
    public int eminute;

    @Column(name = "edays")
    public String edays;

    @Column(name = "enable")
    public int enable;

    public Events() {
        super();
    }

    public Events(Integer Id, int ehour, int eminute, String edays, int enable) {
        super();

        this.Id = Id;
        this.ehour = ehour;
        this.eminute = eminute;
        this.edays = edays;
        this.enable = enable;
    }

    @Override
    public String toString() {
        // The empty string forces string joining instead of integer addition, so 7 and 5 give
        // "75", not 12. Minutes are not zero-padded, so 1:15 and 11:05 both give "115".
        return this.ehour + "" + this.eminute;
    }
}
