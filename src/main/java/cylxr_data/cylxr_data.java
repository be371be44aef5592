/*
 * Plain holder for a name string and a phone string, set together by the constructor and read or
 * replaced one at a time.
 */
package cylxr_data;

public class cylxr_data  { 
	/**
	 * These fields have package access, so other classes in this package can read or change them
	 * directly without going through the setters.
	 */
	String lxr_name;
	String lxr_phone;

    public cylxr_data(String lxr_name,String lxr_phone ) {
		this.lxr_name = lxr_name;
		this.lxr_phone =lxr_phone;
	}

	public String getLxr_name() {
		return lxr_name;
	}

	public void setLxr_name(String lxr_name) {
		this.lxr_name = lxr_name;
	}

	public String getLxr_phone() {
		return lxr_phone;
	}

	public void setLxr_phone(String lxr_phone) {
		this.lxr_phone = lxr_phone;
	} 

}
