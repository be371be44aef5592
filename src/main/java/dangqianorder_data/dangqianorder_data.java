/*
 * Carries one record of ten string values, all filled by a single constructor call and afterwards
 * read or replaced one at a time through getters and setters. Nothing is parsed, checked or
 * converted, so nulls and empty strings pass through unchanged and any format is left to the code
 * that supplies or shows the values.
 */
package dangqianorder_data;

 public class dangqianorder_data {
	/**
	 * All ten fields are private Strings, so this class does no numeric or date handling, and a
	 * caller needing arithmetic or ordering must parse the text itself.
	 */
	private String dangqianorderbianhao;
	private String dangqiancarnum;
	private String dangqiandays;
    private String xiadan_time;
    private String dingcherenyuan;
    private String dianhua;
    private String order_zhuangtai;
	private String chuxingriqi;
	private String driver_biaohao;
	private String yufujine;


	/**
	 * The ten parameters share one type, so arguments passed in the wrong order still compile;
	 * they are stored in the listed order, for example the third argument lands in dangqiandays
	 * and the tenth in yufujine.
	 */
	public dangqianorder_data(String dangqianorderbianhao,String dangqiancarnum,String dangqiandays,String xiadan_time,String dingcherenyuan,String dianhua,String order_zhuangtai,String chuxingriqi,String driver_biaohao,String yufujine) {
		this.dangqianorderbianhao = dangqianorderbianhao;
		this.dangqiancarnum = dangqiancarnum;
		this.dangqiandays = dangqiandays;
		this.xiadan_time = xiadan_time;
	    this.dingcherenyuan = dingcherenyuan;
	    this.dianhua = dianhua;
	    this.order_zhuangtai =order_zhuangtai;
	    this.chuxingriqi =chuxingriqi;
	    this.driver_biaohao =driver_biaohao;
	    this.yufujine =yufujine;
	}

	/**
	 * The accessors below do not follow the field order, and each setter overwrites its field with
	 * no check, so a null stored here stays null until set again.
	 */
	public String getDianhua() {
		return dianhua;
	}

	public void setDianhua(String dianhua) {
		this.dianhua = dianhua;
	}

	public String getXiadan_time() {
		return xiadan_time;
	}

	public void setXiadan_time(String xiadan_time) {
		this.xiadan_time = xiadan_time;
	}

	public String getDingcherenyuan() {
		return dingcherenyuan;
	}

	public void setDingcherenyuan(String dingcherenyuan) {
		this.dingcherenyuan = dingcherenyuan;
	}

	public String getOrder_zhuangtai() {
		return order_zhuangtai;
	}

	public void setOrder_zhuangtai(String order_zhuangtai) {
		this.order_zhuangtai = order_zhuangtai;
	}

	public String getChuxingriqi() {
		return chuxingriqi;
	}

	public void setChuxingriqi(String chuxingriqi) {
		this.chuxingriqi = chuxingriqi;
	}

	public String getDriver_biaohao() {
		return driver_biaohao;
	}

	public void setDriver_biaohao(String driver_biaohao) {
		this.driver_biaohao = driver_biaohao;
	}

	public String getYufujine() {
		return yufujine;
	}

	public void setYufujine(String yufujine) {
		this.yufujine = yufujine;
	}

	public String getDangqianorderbianhao() {
		return dangqianorderbianhao;
	}

	public void setDangqianorderbianhao(String dangqianorderbianhao) {
		this.dangqianorderbianhao = dangqianorderbianhao;
	}

	public String getDangqiancarnum() {
		return dangqiancarnum;
	}

	public void setDangqiancarnum(String dangqiancarnum) {
		this.dangqiancarnum = dangqiancarnum;
	}

	public String getDangqiandays() {
		return dangqiandays;
	}

	public void setDangqiandays(String dangqiandays) {
		this.dangqiandays = dangqiandays;
	}

}
