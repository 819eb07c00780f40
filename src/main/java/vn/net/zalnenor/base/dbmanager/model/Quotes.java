/*
 * ActiveAndroid row for one quote with a tags string and two int columns, favorite and is_view.
 * DatabaseManager picks one row at random, and toString returns only the content text.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Quotes")
public class Quotes extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;

    @Column(name = "content")
    public String content;

    @Column(name = "tags")
    public String tags;

    @Column(name = "favorite")
    public int favorite;

    @Column(name = "is_view")
    public int is_view;

    @Override
    public String toString() {
        return this.content;
    }
}
