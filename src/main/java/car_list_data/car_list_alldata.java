/*
 * Holds one car's listing as plain strings: the seven car fields also found in car_list_data plus
 * rijia, shiyouhao and fee_day. The constructor sets all ten at once, and each value then has its
 * own getter and setter. Nothing is parsed, checked or derived, so numeric-looking values such as
 * seats, displacement and prices stay text for callers to convert.
 */
package car_list_data;

public class car_list_alldata {
    /**
     * Fields have package access, so classes in car_list_data can read or change them without
     * going through the accessors.
     */
    String car_img;// 图片
    String car_num;//车牌号
    String car_class;//车辆类别，乘车和货车
    String car_brand;//品牌
    String Color;//颜色
    String car_seat;//座位数
    String car_pailiang;//汽车排量
    String rijia;//日计费
    String shiyouhao;
    String fee_day;//另一种计费价格
    /**
     * Arguments are stored by position with no null check or conversion; the color parameter fills
     * the capitalized Color field, which getColor and setColor use.
     */
    public car_list_alldata(String car_img, String car_num, String car_class, String car_brand, String color, String car_seat, String car_pailiang,String rijia,String shiyouhao,String fee_day) {
        this.car_img = car_img;
        this.car_num = car_num;
        this.car_class = car_class;
        this.car_brand=car_brand;
        this.Color=color;
        this.car_seat=car_seat;
        this.car_pailiang=car_pailiang;
        this.rijia=rijia;
        this.shiyouhao=shiyouhao;
        this.fee_day=fee_day;
    }

    public String getFee_day() {
        return fee_day;
    }

    public void setFee_day(String fee_day) {
        this.fee_day = fee_day;
    }

    public String getShiyouhao() {
        return shiyouhao;
    }

    public void setShiyouhao(String shiyouhao) {
        this.shiyouhao = shiyouhao;
    }

    public String getRijia() {
        return rijia;
    }

    public void setRijia(String rijia) {
        this.rijia = rijia;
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
