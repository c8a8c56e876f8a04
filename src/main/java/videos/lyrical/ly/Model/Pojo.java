/*
 * Holds one list entry: a display name shown by Adapterdetail and the stored video URL passed on
 * tap.
 */
package videos.lyrical.ly.Model;

public class Pojo {

	String productname;
	
	String storedata;

	public void setStoredata(String storedata) {
		this.storedata = storedata;
	}
	public String getStoredata() {
		return storedata;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductname() {
		return productname;
	}

	
}
