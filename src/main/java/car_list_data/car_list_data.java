/*
 * Holds one car's descriptive data as strings, the same seven values car_list_alldata starts with
 * but without any pricing fields. The constructor sets them all, and getter and setter pairs read
 * or replace each one; no value is converted or validated.
 */
package car_list_data;

public class car_list_data {
    /**
     * Package-level access lets code in car_list_data use these fields directly, bypassing the
     * accessors.
     */
    String car_img;// 图片
    String car_num;//车牌号
    String car_class;//车辆类别，乘车和货车
    String car_brand;//品牌
    String Color;//颜色
    String car_seat;//座位数
    String car_pailiang;//汽车排量

    /**
     * Values are kept in argument order without checks, so a null argument leaves that field null
     * until a setter replaces it.
     */
    public car_list_data(String car_img, String car_num, String car_class, String car_brand, String color, String car_seat, String car_pailiang) {
        this.car_img = car_img;
        this.car_num = car_num;
        this.car_class = car_class;
        this.car_brand=car_brand;
        this.Color=color;
        this.car_seat=car_seat;
        this.car_pailiang=car_pailiang;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCar_class() {
        return car_class;
    }

    public void setCar_class(String car_class) {
        this.car_class = car_class;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_seat() {
        return car_seat;
    }

    public void setCar_seat(String car_seat) {
        this.car_seat = car_seat;
    }

    public String getCar_pailiang() {
        return car_pailiang;
    }

    public void setCar_pailiang(String car_pailiang) {
        this.car_pailiang = car_pailiang;
    }
}
