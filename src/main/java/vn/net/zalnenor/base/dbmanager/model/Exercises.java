/*
 * ActiveAndroid row describing one exercise: a short name and a full name, an image_name with
 * count_images, and a video_id. DatabaseManager lists these by Id or fetches one by Id.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Exercises")
public class Exercises extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;

    @Column(name = "name")
    public String name;
    @Column(name = "full_name")
    public String full_name;

    @Column(name = "image_name")
    public String image_name;
    @Column(name = "count_images")
    public int count_images;
    @Column(name = "video_id")
    public String video_id;

    public Exercises() {
        super();
    }

    public Exercises(int Id, String name, String full_name, String image_name, int count_images, String video_id) {
        super();

        this.Id = Id;
        this.name = name;
        this.full_name = full_name;
        this.image_name = image_name;
        this.count_images = count_images;
        this.video_id = video_id;
    }

    @Override
    public String toString() {
        // Prefixes the short name, so an exercise named Squat prints as "Name: Squat".
        return "Name: " + name;
    }

}
