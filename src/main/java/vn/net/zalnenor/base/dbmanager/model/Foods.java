/*
 * ActiveAndroid row for one food entry. It holds a name, serves, three time fields, ingredients,
 * instructions and a description, all stored as text. It also has an int type that
 * DatabaseManager.getAllFoodsWithType filters on, with results ordered by Id.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Foods")
public class Foods extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;

    @Column(name = "name")
    public String name;

    @Column(name = "serves")
    public String serves;

    /**
     * The time fields are Strings, so any units or format come from the stored text and nothing
     * here parses them.
     */
    @Column(name = "prep_time")
    public String prep_time;

    @Column(name = "cook_time")
    public String cook_time;

    @Column(name = "total_time")
    public String total_time;

    @Column(name = "ingredients")
    public String ingredients;

    @Column(name = "instructions")
    public String instructions;

    @Column(name = "description")
    public String description;

    @Column(name = "type")
    public int type;

    public Foods() {
        super();
    }

    /**
     * Copies each argument into the field of the same name; Id and type are the only int
     * parameters.
     */
    public Foods(int Id, String name,
                 String serves,
                 String prep_time,
                 String cook_time,
                 String total_time,
                 String ingredients,
                 String instructions,
                 String description,
                 int type) {
        super();

        this.Id = Id;
        this.name = name;
        this.serves = serves;
        this.prep_time = prep_time;
        this.cook_time = cook_time;
        this.total_time = total_time;
        this.ingredients = ingredients;
        this.instructions = instructions;
        this.description = description;
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the name with a "Name: " prefix, without the other columns.
        return "Name: " + name;
    }
}
