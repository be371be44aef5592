/*
 * Keeps app-wide values for the running process: six strings and three lists that any component
 * can read and replace through getters and setters on the Application instance. onCreate blanks
 * the strings and initialises xUtils3 before calling the superclass. The lists are created with
 * the instance, and the setters store the caller's list object itself rather than a copy.
 */
package myapp;

import android.app.Application;

import car_list_data.car_list_alldata;
import car_list_data.car_list_data;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/*
 * 继承与安卓基本类的 application  为在application 中存储全局变量如 token ，host 等 变量对象
 */
public class myapp_2 extends Application {
	/**
	 * These strings are null from construction until onCreate assigns them.
	 */
	private String host;
	private String token;
	private String user_name;
	private String days;
	private String Car_Img;
    private String Handler;
    /**
     * The lists exist from construction, so their getters return null only after a setter has
     * stored null.
     */
    private List<car_list_data> car_list_alldatas=new ArrayList<car_list_data>(); //存储车辆列表信息的json
	private List<car_list_alldata> item_data=new ArrayList<car_list_alldata>();//车辆图片和车辆名称的list
	private List<car_list_alldata> car_allmsg=new ArrayList<car_list_alldata>();//车辆所有的信息拿来传递过来

	@Override
	public void onCreate() {
		// Each string starts empty rather than null, so readers can call methods on it before
		// anything has been set.
		host ="";
		token= "";
		user_name="";
		days = "";
		Handler= "";
        Car_Img="";
		// 初始化xUtils3
		x.Ext.init(this);


		super.onCreate();
	}


	/**
	 * Returns the live list, so adding or clearing entries changes what every other reader sees.
	 */
	public List<car_list_alldata> getCar_allmsg() {
		return car_allmsg;
	}

	public void setCar_allmsg(List<car_list_alldata> car_allmsg) {
		this.car_allmsg = car_allmsg;
	}

	public List<car_list_alldata> getItem_data() {
		return item_data;
	}

	public void setItem_data(List<car_list_alldata> item_data) {
		this.item_data = item_data;
	}

	public List<car_list_data> getCar_list_alldatas() {
		return car_list_alldatas;
	}

	public void setCar_list_alldatas(List<car_list_data> car_list_alldatas) {
		this.car_list_alldatas = car_list_alldatas;
	}

	public String getHandler() {
		return Handler;
	}

	/**
	 * This stores a String in the field named Handler, which has no link to android.os.Handler.
	 */
	public void setHandler(String handler) {
		Handler = handler;
	}

	public String getCar_Img() {
		return Car_Img;
	}

	public void setCar_Img(String car_Img) {
		Car_Img = car_Img;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
