/*
 * Holds one item of the content list that the GetContent call returns, filled by Gson from the
 * server's JSON. BaseRequest sets Gson's UPPER_CAMEL_CASE naming policy, so each field maps to a
 * JSON key with its first letter upper-cased. For example, FitemName reads key "FitemName" and
 * IsNew reads "IsNew". The getters and setters only copy fields and add no checks.
 */
package vn.net.zalnenor.base.api.entity;

public class GetContentEntity extends BaseEntity {

    private int FItemId;
    private int FItemCateId;
    private String FitemName;
    private String FitemImage;
    private String Note1;
    private String Note2;
    private String Note3;
    private boolean IsNew;

    public int getFItemId() {
        return FItemId;
    }

    public void setFItemId(int FItemId) {
        this.FItemId = FItemId;
    }

    public int getFItemCateId() {
        return FItemCateId;
    }

    public void setFItemCateId(int FItemCateId) {
        this.FItemCateId = FItemCateId;
    }

    public String getFitemName() {
        return FitemName;
    }

    public void setFitemName(String FitemName) {
        this.FitemName = FitemName;
    }

    public String getFitemImage() {
        return FitemImage;
    }

    public void setFitemImage(String FitemImage) {
        this.FitemImage = FitemImage;
    }

    public String getNote1() {
        return Note1;
    }

    public void setNote1(String Note1) {
        this.Note1 = Note1;
    }

    public String getNote2() {
        return Note2;
    }

    public void setNote2(String Note2) {
        this.Note2 = Note2;
    }

    public String getNote3() {
        return Note3;
    }

    public void setNote3(String Note3) {
        this.Note3 = Note3;
    }

    public boolean isNew() {
        return IsNew;
    }

    /**
     * Gson writes the IsNew field directly by reflection, so these accessor names do not change
     * which JSON key fills it.
     */
    public void setNew(boolean New) {
        IsNew = New;
    }
}
