/*
 * Holds one unfinished recharge, its time and amount, as strings exactly as given.
 */
package weiwancheng_cz_data;

/**
 * 一条未完成的充值：充值时间和金额，都按字符串保存。
 */
public class weiwangcheng_cz_data {
    /**
     * No setters exist, so both values stay as passed to the constructor.
     */
    private String times;
    private String money;

    public weiwangcheng_cz_data(String times, String money) {
        this.times = times;
        this.money = money;
    }

    public String getTimes() {
        return times;
    }

    public String getMoney() {
        return money;
    }
}
