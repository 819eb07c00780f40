/*
 * ActiveAndroid row for a stored photo with a name, an image_path, a description and a
 * java.util.Date datetime. DatabaseManager lists photos with the highest Id first and can return
 * just that first one.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "Photos")
public class Photos extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;

    @Column(name = "name")
    public String name;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "datetime")
    public Date datetime;

    @Column(name = "description")
    public String description;

}
